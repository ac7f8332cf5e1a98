package com.ralnolor.mentalmath.presentation.viewmodel;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The same key string as the binds entry. Both must name SettingsViewModel exactly.
   */
  public static String lazyClassKeyName = "com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel";

  // Keeps the key class referenced so shrinking does not remove it.
  static SettingsViewModel keepFieldType;
}
