package com.ralnolor.mentalmath.presentation.viewmodel;

public final class ResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The same key string as the binds entry. Both must name ResultViewModel exactly.
   */
  public static String lazyClassKeyName = "com.ralnolor.mentalmath.presentation.viewmodel.ResultViewModel";

  // Keeps the key class referenced so shrinking does not remove it.
  static ResultViewModel keepFieldType;
}
