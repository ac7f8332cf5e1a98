/*
 * Builds HistoryViewModel for Dagger from a single GameRecordRepository provider. create() stores
 * the provider, and get() resolves it and passes the result to newInstance, which calls the
 * constructor.
 */
package com.ralnolor.mentalmath.presentation.viewmodel;

import com.ralnolor.mentalmath.data.repository.GameRecordRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<GameRecordRepository> gameRecordRepositoryProvider;

  private HistoryViewModel_Factory(Provider<GameRecordRepository> gameRecordRepositoryProvider) {
    this.gameRecordRepositoryProvider = gameRecordRepositoryProvider;
  }

  @Override
  public HistoryViewModel get() {
    // The repository is looked up on every call, and each call yields a new HistoryViewModel.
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
