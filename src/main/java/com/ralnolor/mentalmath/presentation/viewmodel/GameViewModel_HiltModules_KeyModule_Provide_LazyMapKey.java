package com.ralnolor.mentalmath.presentation.viewmodel;

public final class GameViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The same key string as the binds entry. Both must name GameViewModel exactly.
   */
  public static String lazyClassKeyName = "com.ralnolor.mentalmath.presentation.viewmodel.GameViewModel";

  // Keeps the key class referenced so shrinking does not remove it.
  static GameViewModel keepFieldType;
}
