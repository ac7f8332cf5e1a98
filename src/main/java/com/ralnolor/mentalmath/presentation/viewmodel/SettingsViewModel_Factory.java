/*
 * Builds SettingsViewModel for Dagger from a SettingsRepository and a GameRecordRepository, each
 * held as a provider. get() resolves both and hands them to newInstance. create() is the only way
 * to make the factory, because its constructor is private.
 */
package com.ralnolor.mentalmath.presentation.viewmodel;

import com.ralnolor.mentalmath.data.repository.GameRecordRepository;
import com.ralnolor.mentalmath.data.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SettingsRepository> repositoryProvider;

  private final Provider<GameRecordRepository> gameRecordRepositoryProvider;

  private SettingsViewModel_Factory(Provider<SettingsRepository> repositoryProvider,
      Provider<GameRecordRepository> gameRecordRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gameRecordRepositoryProvider = gameRecordRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The settings repository is resolved before the game record repository, matching the
    // constructor's parameter order. Each call builds a new view model.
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
