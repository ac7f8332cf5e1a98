/*
 * Builds StatisticsViewModel instances for Dagger. create wraps a provider of
 * GameRecordRepository, and each get call asks that provider for a repository and passes it to
 * newInstance, which calls the constructor.
 */
package com.ralnolor.mentalmath.presentation.viewmodel;

import com.ralnolor.mentalmath.data.repository.GameRecordRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StatisticsViewModel_Factory implements Factory<StatisticsViewModel> {
  private final Provider<GameRecordRepository> gameRecordRepositoryProvider;

  private StatisticsViewModel_Factory(Provider<GameRecordRepository> gameRecordRepositoryProvider) {
    this.gameRecordRepositoryProvider = gameRecordRepositoryProvider;
  }

  @Override
  public StatisticsViewModel get() {
    // The repository is fetched at call time rather than when the factory is made, so each get
    // returns a new view model.
    return newInstance(gameRecordRepositoryProvider.get());
  }

  public static StatisticsViewModel_Factory create(
      Provider<GameRecordRepository> gameRecordRepositoryProvider) {
    return new StatisticsViewModel_Factory(gameRecordRepositoryProvider);
  }

  public static StatisticsViewModel newInstance(GameRecordRepository gameRecordRepository) {
    return new StatisticsViewModel(gameRecordRepository);
  }
}
