/*
 * Creates SoundController instances for Dagger from a SoundManager and a SettingsRepository, each
 * drawn from its own provider when get() runs. create() wraps the two providers, and newInstance()
 * does the plain constructor call.
 */
package com.ralnolor.mentalmath.domain.sound;

import com.ralnolor.mentalmath.data.repository.SettingsRepository;
import com.ralnolor.mentalmath.data.sound.SoundManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SoundController_Factory implements Factory<SoundController> {
  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private SoundController_Factory(Provider<SoundManager> soundManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.soundManagerProvider = soundManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SoundController get() {
    // Providers are resolved when this call runs, not when the factory is built. The sound manager
    // and settings repository used are whatever the providers return at that moment.
    return newInstance(soundManagerProvider.get(), settingsRepositoryProvider.get());
  }

  public static SoundController_Factory create(Provider<SoundManager> soundManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SoundController_Factory(soundManagerProvider, settingsRepositoryProvider);
  }

  public static SoundController newInstance(SoundManager soundManager,
      SettingsRepository settingsRepository) {
    return new SoundController(soundManager, settingsRepository);
  }
}
