/*
 * Builds StatisticsViewModel instances for Dagger from one provider of the game record repository.
 * create() stores the provider, get() resolves it on each call, and newInstance() passes the value
 * to the constructor.
 */
package com.ralnolor.mentalmath.presentation.viewmodel.statistics;

import com.ralnolor.mentalmath.data.repository.GameRecordRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StatisticsViewModel_Factory implements Factory<StatisticsViewModel> {
  private final Provider<GameRecordRepository> gameRecordRepositoryProvider;

  private StatisticsViewModel_Factory(
      Provider<GameRecordRepository> gameRecordRepositoryProvider) {
    this.gameRecordRepositoryProvider = gameRecordRepositoryProvider;
  }

  /**
   * The provider is asked again on every call, so its scope decides whether view models share one
   * repository.
   */
  @Override
  public StatisticsViewModel get() {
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
