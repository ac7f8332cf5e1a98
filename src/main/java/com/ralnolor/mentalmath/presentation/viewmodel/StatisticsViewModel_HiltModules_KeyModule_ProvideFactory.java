/*
 * Supplies the true value for the StatisticsViewModel key set entry by delegating to
 * KeyModule.provide. create hands out one shared instance.
 */
package com.ralnolor.mentalmath.presentation.viewmodel;

import dagger.internal.Factory;

public final class StatisticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StatisticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StatisticsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is built only when create first loads this holder, and Java class
   * initialization makes that thread safe.
   */
  private static final class InstanceHolder {
    static final StatisticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatisticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
