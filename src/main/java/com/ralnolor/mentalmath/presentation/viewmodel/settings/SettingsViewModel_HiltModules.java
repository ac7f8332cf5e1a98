/*
 * Registers SettingsViewModel in Hilt's view-model map through two modules keyed by the same
 * class. BindsModule maps the class key to the SettingsViewModel binding itself. KeyModule adds
 * that key to the key set with a constant true, so the key can be listed without building the view
 * model.
 */
package com.ralnolor.mentalmath.presentation.viewmodel.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
