package com.ralnolor.mentalmath.presentation.viewmodel;

public final class GameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal GameViewModel's full class name, which keys the binding map.
   */
  public static String lazyClassKeyName = "com.ralnolor.mentalmath.presentation.viewmodel.GameViewModel";

  // Keeps the key class referenced so shrinking does not remove it.
  static GameViewModel keepFieldType;
}
