/*
 * Builds GameViewModel instances for Dagger from three providers, one per constructor dependency.
 * create() stores the providers once, and each get() call resolves all three providers again and
 * hands the values to newInstance(). newInstance() makes the constructor call, so its argument
 * order must match GameViewModel's constructor: task repository, then record repository, then
 * saved state handle.
 */
package com.ralnolor.mentalmath.presentation.viewmodel.game;

import androidx.lifecycle.SavedStateHandle;

import com.ralnolor.mentalmath.data.repository.GameRecordRepository;
import com.ralnolor.mentalmath.data.repository.MathTaskRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GameViewModel_Factory implements Factory<GameViewModel> {
  private final Provider<MathTaskRepository> mathTaskRepositoryProvider;

  private final Provider<GameRecordRepository> gameRecordRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private GameViewModel_Factory(
      Provider<MathTaskRepository> mathTaskRepositoryProvider,
      Provider<GameRecordRepository> gameRecordRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.mathTaskRepositoryProvider = mathTaskRepositoryProvider;
    this.gameRecordRepositoryProvider = gameRecordRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Every call asks each provider again, so whether two view models share a repository depends on
   * how that provider is scoped, not on this factory.
   */
  @Override
  public GameViewModel get() {
    return newInstance(mathTaskRepositoryProvider.get(), gameRecordRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static GameViewModel_Factory create(
      Provider<MathTaskRepository> mathTaskRepositoryProvider,
      Provider<GameRecordRepository> gameRecordRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GameViewModel_Factory(mathTaskRepositoryProvider, gameRecordRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a view model without creating a
   * factory first.
   */
  public static GameViewModel newInstance(MathTaskRepository mathTaskRepository,
      GameRecordRepository gameRecordRepository, SavedStateHandle savedStateHandle) {
    return new GameViewModel(mathTaskRepository, gameRecordRepository, savedStateHandle);
  }
}
