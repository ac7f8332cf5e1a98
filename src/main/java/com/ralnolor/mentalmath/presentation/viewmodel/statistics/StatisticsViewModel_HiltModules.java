/*
 * Registers StatisticsViewModel in Hilt's view-model map through two modules keyed by the same
 * class. BindsModule maps the class key to the StatisticsViewModel binding itself. KeyModule adds
 * that key to the key set with a constant true, so the key can be listed without building the view
 * model.
 */
package com.ralnolor.mentalmath.presentation.viewmodel.statistics;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StatisticsViewModel_HiltModules {
  private StatisticsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StatisticsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StatisticsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StatisticsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
