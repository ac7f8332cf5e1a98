/*
 * Exposes ResultViewModel's KeyModule.provide() as a Dagger Factory<Boolean>. Both get() and the
 * static provide() return true, and create() always returns one shared instance from a lazily
 * loaded holder class.
 */
package com.ralnolor.mentalmath.presentation.viewmodel;

import dagger.internal.Factory;

public final class ResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResultViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
