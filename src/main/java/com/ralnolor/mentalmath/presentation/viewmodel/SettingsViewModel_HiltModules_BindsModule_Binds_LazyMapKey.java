package com.ralnolor.mentalmath.presentation.viewmodel;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal SettingsViewModel's full class name, which keys the binding map.
   */
  public static String lazyClassKeyName = "com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel";

  // Keeps the key class referenced so shrinking does not remove it.
  static SettingsViewModel keepFieldType;
}
