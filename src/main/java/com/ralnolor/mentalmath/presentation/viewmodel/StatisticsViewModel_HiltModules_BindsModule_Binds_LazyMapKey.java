package com.ralnolor.mentalmath.presentation.viewmodel;

/**
 * Generated class used by Dagger for the @LazyClassKey to associate a class name.
 */
public final class StatisticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Field that keeps the StatisticsViewModel type referenced for R8.
   */
  static StatisticsViewModel keepFieldType;

  /**
   * Must equal StatisticsViewModel's fully qualified name, since the lazy key is this string.
   */
  public static String lazyClassKeyName =
      "com.ralnolor.mentalmath.presentation.viewmodel.StatisticsViewModel";
}
