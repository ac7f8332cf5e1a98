/*
 * Builds SettingsViewModel instances for Dagger from two providers: one for the settings
 * repository and one for the game record repository. create() stores both, and get() resolves them
 * on each call and passes them to newInstance(). The argument order in newInstance() must match
 * SettingsViewModel's constructor, settings repository first.
 */
package com.ralnolor.mentalmath.presentation.viewmodel.settings;

import com.ralnolor.mentalmath.data.repository.GameRecordRepository;
import com.ralnolor.mentalmath.data.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Supplies the SettingsRepository, despite the generic name; it is the first constructor
   * argument.
   */
  private final Provider<SettingsRepository> repositoryProvider;

  private final Provider<GameRecordRepository> gameRecordRepositoryProvider;

  private SettingsViewModel_Factory(Provider<SettingsRepository> repositoryProvider,
      Provider<GameRecordRepository> gameRecordRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gameRecordRepositoryProvider = gameRecordRepositoryProvider;
  }

  /**
   * Both providers are asked again on each call, so their scopes decide whether instances are
   * shared.
   */
  @Override
  public SettingsViewModel get() {
    return newInstance(repositoryProvider.get(), gameRecordRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<SettingsRepository> repositoryProvider,
      Provider<GameRecordRepository> gameRecordRepositoryProvider) {
    return new SettingsViewModel_Factory(repositoryProvider, gameRecordRepositoryProvider);
  }

  public static SettingsViewModel newInstance(SettingsRepository repository,
      GameRecordRepository gameRecordRepository) {
    return new SettingsViewModel(repository, gameRecordRepository);
  }
}
