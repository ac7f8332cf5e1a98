/*
 * Holds HistoryViewModel's fully qualified name as the lazy key string for the BindsModule map
 * entry, and a typed field that keeps that class referenced.
 */
package com.ralnolor.mentalmath.presentation.viewmodel.history;

public final class HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ralnolor.mentalmath.presentation.viewmodel.history.HistoryViewModel";

  static HistoryViewModel keepFieldType;
}
