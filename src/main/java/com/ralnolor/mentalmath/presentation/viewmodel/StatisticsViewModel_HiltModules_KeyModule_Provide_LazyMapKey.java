package com.ralnolor.mentalmath.presentation.viewmodel;

/**
 * Generated class used by Dagger for the @LazyClassKey to associate a class name.
 */
public final class StatisticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Field that keeps the StatisticsViewModel type referenced for R8.
   */
  static StatisticsViewModel keepFieldType;

  /**
   * Must match the BindsModule key string so both map entries share one key.
   */
  public static String lazyClassKeyName =
      "com.ralnolor.mentalmath.presentation.viewmodel.StatisticsViewModel";
}
