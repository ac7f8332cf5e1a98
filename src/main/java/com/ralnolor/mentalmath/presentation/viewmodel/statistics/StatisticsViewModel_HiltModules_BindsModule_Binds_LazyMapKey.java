/*
 * Holds StatisticsViewModel's fully qualified name as the lazy key string for the BindsModule map
 * entry, and a typed field that keeps that class referenced.
 */
package com.ralnolor.mentalmath.presentation.viewmodel.statistics;

public final class StatisticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ralnolor.mentalmath.presentation.viewmodel.statistics.StatisticsViewModel";

  static StatisticsViewModel keepFieldType;
}
