/*
 * Builds GameRecordRepository instances for Dagger. get() pulls a GameRecordDao from the stored
 * provider and passes it to newInstance, which calls the repository constructor.
 */
package com.ralnolor.mentalmath.data.repository;

import com.ralnolor.mentalmath.data.dao.GameRecordDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GameRecordRepository_Factory implements Factory<GameRecordRepository> {
  private final Provider<GameRecordDao> gameRecordDaoProvider;

  private GameRecordRepository_Factory(Provider<GameRecordDao> gameRecordDaoProvider) {
    this.gameRecordDaoProvider = gameRecordDaoProvider;
  }

  @Override
  public GameRecordRepository get() {
    // Each call constructs a new repository. Whether the DAO is shared depends on the provider
    // given to create.
    return newInstance(gameRecordDaoProvider.get());
  }

  public static GameRecordRepository_Factory create(
      Provider<GameRecordDao> gameRecordDaoProvider) {
    return new GameRecordRepository_Factory(gameRecordDaoProvider);
  }

  public static GameRecordRepository newInstance(GameRecordDao gameRecordDao) {
    return new GameRecordRepository(gameRecordDao);
  }
}
