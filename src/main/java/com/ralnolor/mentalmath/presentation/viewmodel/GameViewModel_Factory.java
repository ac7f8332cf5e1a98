/*
 * Builds GameViewModel for Dagger from four dependencies: the math problem repository, the game
 * record repository, the sound controller and a SavedStateHandle. The factory stores one provider
 * for each dependency. get() resolves them all and hands them to newInstance. create() is the
 * public entry point, because the constructor is private.
 */
package com.ralnolor.mentalmath.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralnolor.mentalmath.data.repository.GameRecordRepository;
import com.ralnolor.mentalmath.data.repository.MathProblemRepository;
import com.ralnolor.mentalmath.domain.sound.SoundController;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GameViewModel_Factory implements Factory<GameViewModel> {
  private final Provider<MathProblemRepository> mathProblemRepositoryProvider;

  private final Provider<GameRecordRepository> gameRecordRepositoryProvider;

  private final Provider<SoundController> soundControllerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private GameViewModel_Factory(Provider<MathProblemRepository> mathProblemRepositoryProvider,
      Provider<GameRecordRepository> gameRecordRepositoryProvider,
      Provider<SoundController> soundControllerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.mathProblemRepositoryProvider = mathProblemRepositoryProvider;
    this.gameRecordRepositoryProvider = gameRecordRepositoryProvider;
    this.soundControllerProvider = soundControllerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GameViewModel get() {
    // Each call resolves all four providers in argument order and constructs a separate
    // GameViewModel. Any sharing of one view model across calls must happen in the caller.
    return newInstance(mathProblemRepositoryProvider.get(), gameRecordRepositoryProvider.get(), soundControllerProvider.get(), savedStateHandleProvider.get());
  }

  public static GameViewModel_Factory create(
      Provider<MathProblemRepository> mathProblemRepositoryProvider,
      Provider<GameRecordRepository> gameRecordRepositoryProvider,
      Provider<SoundController> soundControllerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GameViewModel_Factory(mathProblemRepositoryProvider, gameRecordRepositoryProvider, soundControllerProvider, savedStateHandleProvider);
  }

  /**
   * Constructs directly with no provider lookups. The argument order must match the GameViewModel
   * constructor.
   */
  public static GameViewModel newInstance(MathProblemRepository mathProblemRepository,
      GameRecordRepository gameRecordRepository, SoundController soundController,
      SavedStateHandle savedStateHandle) {
    return new GameViewModel(mathProblemRepository, gameRecordRepository, soundController, savedStateHandle);
  }
}
