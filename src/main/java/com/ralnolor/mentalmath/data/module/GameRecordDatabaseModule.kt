/*
 * Hilt module wiring the game record store: a singleton Room database named game_record.db, its
 * DAO taken from that database, and a singleton repository built on that DAO.
 */
package com.ralnolor.mentalmath.data.module

import android.content.Context
import androidx.room.Room
import com.ralnolor.mentalmath.data.dao.GameRecordDao
import com.ralnolor.mentalmath.data.db.GameRecordDatabase
import com.ralnolor.mentalmath.data.repository.GameRecordRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module providing the game record database dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object GameRecordDatabaseModule {

    @Provides
    @Singleton
    fun provideGameRecordDatabase(@ApplicationContext context: Context): GameRecordDatabase {
        // Adds the version 1 to 2 migration, because without a matching migration Room throws when
        // it opens an older file.
        return Room.databaseBuilder(
            context,
            GameRecordDatabase::class.java,
            "game_record.db"
        ).addMigrations(GameRecordMigrations.MIGRATION_1_2).build()
    }

    /**
     * Not scoped: it returns the DAO owned by the singleton database.
     */
    @Provides
    fun provideGameRecordDao(database: GameRecordDatabase): GameRecordDao {
        return database.gameRecordDao()
    }

    @Provides
    @Singleton
    fun provideGameRecordRepository(
        gameRecordDao: GameRecordDao
    ): GameRecordRepository {
        return GameRecordRepository(gameRecordDao)
    }
}
