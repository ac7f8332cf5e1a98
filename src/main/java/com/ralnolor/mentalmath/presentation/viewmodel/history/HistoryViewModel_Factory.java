/*
 * Builds HistoryViewModel instances for Dagger from one provider of the game record repository.
 * create() stores the provider, get() resolves it on each call, and newInstance() passes the value
 * to the constructor.
 */
package com.ralnolor.mentalmath.presentation.viewmodel.history;

import com.ralnolor.mentalmath.data.repository.GameRecordRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<GameRecordRepository> gameRecordRepositoryProvider;

  private HistoryViewModel_Factory(Provider<GameRecordRepository> gameRecordRepositoryProvider) {
    this.gameRecordRepositoryProvider = gameRecordRepositoryProvider;
  }

  /**
   * The provider is asked again on every call, so its scope decides whether view models share a
   * repository.
   */
  @Override
  public HistoryViewModel get() {
    return newInstance(gameRecordRepositoryProvider.get());
  }

  public static HistoryViewModel_Factory create(
      Provider<GameRecordRepository> gameRecordRepositoryProvider) {
    return new HistoryViewModel_Factory(gameRecordRepositoryProvider);
  }

  public static HistoryViewModel newInstance(GameRecordRepository gameRecordRepository) {
    return new HistoryViewModel(gameRecordRepository);
  }
}
