/*
 * Holds SettingsViewModel's fully qualified name as the lazy key string for the KeyModule key-set
 * entry, and a typed field that keeps that class referenced.
 */
package com.ralnolor.mentalmath.presentation.viewmodel.settings;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.ralnolor.mentalmath.presentation.viewmodel.settings.SettingsViewModel";

  static SettingsViewModel keepFieldType;
}
