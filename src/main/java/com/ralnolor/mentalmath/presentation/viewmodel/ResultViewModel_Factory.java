/*
 * Creates ResultViewModel for Dagger, which needs only a GameRecordRepository. The private
 * constructor keeps the provider, create() is the public way to get a factory, and newInstance()
 * builds the view model directly.
 */
package com.ralnolor.mentalmath.presentation.viewmodel;

import com.ralnolor.mentalmath.data.repository.GameRecordRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResultViewModel_Factory implements Factory<ResultViewModel> {
  private final Provider<GameRecordRepository> gameRecordRepositoryProvider;

  private ResultViewModel_Factory(Provider<GameRecordRepository> gameRecordRepositoryProvider) {
    this.gameRecordRepositoryProvider = gameRecordRepositoryProvider;
  }

  @Override
  public ResultViewModel get() {
    // The provider is resolved on each call, so each get() returns a new ResultViewModel.
    return newInstance(gameRecordRepositoryProvider.get());
  }

  public static ResultViewModel_Factory create(
      Provider<GameRecordRepository> gameRecordRepositoryProvider) {
    return new ResultViewModel_Factory(gameRecordRepositoryProvider);
  }

  public static ResultViewModel newInstance(GameRecordRepository gameRecordRepository) {
    return new ResultViewModel(gameRecordRepository);
  }
}
