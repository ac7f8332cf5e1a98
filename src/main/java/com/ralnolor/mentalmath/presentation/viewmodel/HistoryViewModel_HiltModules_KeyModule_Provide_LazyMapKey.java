package com.ralnolor.mentalmath.presentation.viewmodel;

public final class HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The same key string as the binds entry. Both must name HistoryViewModel exactly.
   */
  public static String lazyClassKeyName = "com.ralnolor.mentalmath.presentation.viewmodel.HistoryViewModel";

  // Keeps the key class referenced so shrinking does not remove it.
  static HistoryViewModel keepFieldType;
}
