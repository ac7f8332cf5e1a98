/*
 * Hilt module in the singleton component that builds the Room database from a packaged asset,
 * hands out the four DAOs through the database's accessors, and combines those DAOs into one
 * repository. Hilt resolves them in dependency order: database, then DAOs, then repository. Only
 * the repository is scoped @Singleton, so it is built once and keeps the DAO instances it first
 * received.
 */
package com.ralnolor.mentalmath.data.module

import android.content.Context

import androidx.room.Room

import com.ralnolor.mentalmath.data.dao.AdditionTaskDao
import com.ralnolor.mentalmath.data.dao.DivisionTaskDao
import com.ralnolor.mentalmath.data.dao.MultiplicationTaskDao
import com.ralnolor.mentalmath.data.dao.SubtractionTaskDao
import com.ralnolor.mentalmath.data.db.MathTaskDatabase
import com.ralnolor.mentalmath.data.repository.MathTaskRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MathTaskDatabaseModule {
    
    // The database is prepopulated from the bundled asset file.
    @Provides
    fun provideMathTaskDatabase(@ApplicationContext context: Context): MathTaskDatabase {
        // The database file and its asset share the name math_tasks.db, and the asset's schema
        // must match MathTaskDatabase or Room fails on open.
        return Room.databaseBuilder(
            context.applicationContext,
            MathTaskDatabase::class.java,
            "math_tasks.db"
        )
        .createFromAsset("math_tasks.db")
        .build()
    }
    
    /**
     * Each DAO provider delegates to the database from provideMathTaskDatabase.
     */
    @Provides
    fun provideAdditionTaskDao(database: MathTaskDatabase): AdditionTaskDao {
        return database.additionTaskDao()
    }
    
    @Provides
    fun provideSubtractionTaskDao(database: MathTaskDatabase): SubtractionTaskDao {
        return database.subtractionTaskDao()
    }
    
    @Provides
    fun provideMultiplicationTaskDao(database: MathTaskDatabase): MultiplicationTaskDao {
        return database.multiplicationTaskDao()
    }
    
    @Provides
    fun provideDivisionTaskDao(database: MathTaskDatabase): DivisionTaskDao {
        return database.divisionTaskDao()
    }
    
    @Provides
    @Singleton
    fun provideMathTaskRepository(
        additionTaskDao: AdditionTaskDao,
        subtractionTaskDao: SubtractionTaskDao,
        multiplicationTaskDao: MultiplicationTaskDao,
        divisionTaskDao: DivisionTaskDao
    ): MathTaskRepository {
        // Named arguments keep each DAO bound to its matching parameter even if the constructor
        // order changes.
        return MathTaskRepository(
            additionTaskDao = additionTaskDao,
            subtractionTaskDao = subtractionTaskDao,
            multiplicationTaskDao = multiplicationTaskDao,
            divisionTaskDao = divisionTaskDao
        )
    }
}
