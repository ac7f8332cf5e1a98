/*
 * Supplies, as a Dagger Factory, the constant true that KeyModule contributes for
 * StatisticsViewModel; get() and provide() both delegate to KeyModule.provide().
 */
package com.ralnolor.mentalmath.presentation.viewmodel.statistics;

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
   * The holder creates the single shared instance on the first create() call, and JVM class
   * initialization makes that creation happen only once.
   */
  private static final class InstanceHolder {
    static final StatisticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatisticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
