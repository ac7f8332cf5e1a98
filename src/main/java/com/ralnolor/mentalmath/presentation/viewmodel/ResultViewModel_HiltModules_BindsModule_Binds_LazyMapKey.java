package com.ralnolor.mentalmath.presentation.viewmodel;

public final class ResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal ResultViewModel's full class name, which keys the binding map.
   */
  public static String lazyClassKeyName = "com.ralnolor.mentalmath.presentation.viewmodel.ResultViewModel";

  // Keeps the key class referenced so shrinking does not remove it.
  static ResultViewModel keepFieldType;
}
