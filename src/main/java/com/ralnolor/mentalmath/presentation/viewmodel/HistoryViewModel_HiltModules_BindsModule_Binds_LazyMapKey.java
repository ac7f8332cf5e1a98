package com.ralnolor.mentalmath.presentation.viewmodel;

public final class HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal HistoryViewModel's full class name, which keys the binding map.
   */
  public static String lazyClassKeyName = "com.ralnolor.mentalmath.presentation.viewmodel.HistoryViewModel";

  // Keeps the key class referenced so shrinking does not remove it.
  static HistoryViewModel keepFieldType;
}
