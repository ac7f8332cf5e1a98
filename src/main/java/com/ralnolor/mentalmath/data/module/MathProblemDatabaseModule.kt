/*
 * Hilt module that opens math_problems.db, seeded from the app's bundled asset of the same name,
 * exposes one DAO per arithmetic operation from it, and builds a singleton MathProblemRepository
 * from all four DAOs. The repository receives the DAOs in addition, subtraction, multiplication,
 * division order, matching its constructor parameters.
 */
package com.ralnolor.mentalmath.data.module

import android.content.Context
import androidx.room.Room
import com.ralnolor.mentalmath.data.dao.AdditionProblemDao
import com.ralnolor.mentalmath.data.dao.DivisionProblemDao
import com.ralnolor.mentalmath.data.dao.MultiplicationProblemDao
import com.ralnolor.mentalmath.data.dao.SubtractionProblemDao
import com.ralnolor.mentalmath.data.db.MathProblemDatabase
import com.ralnolor.mentalmath.data.repository.MathProblemRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module providing the math problem database dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object MathProblemDatabaseModule {

    @Provides
    fun provideMathProblemDatabase(@ApplicationContext context: Context): MathProblemDatabase {
        // On first open, when no math_problems.db file exists yet, Room copies the asset into
        // place instead of creating empty tables, so the asset's schema must match the entity
        // definitions. Using the application context keeps the database from holding an activity.
        return Room.databaseBuilder(
            context.applicationContext,
            MathProblemDatabase::class.java,
            "math_problems.db"
        ).createFromAsset("math_problems.db").build()
    }

    /**
     * Each DAO provider simply returns the DAO from the database that Hilt passes in.
     */
    @Provides
    fun provideAdditionProblemDao(database: MathProblemDatabase): AdditionProblemDao {
        return database.additionProblemDao()
    }

    @Provides
    fun provideSubtractionProblemDao(database: MathProblemDatabase): SubtractionProblemDao {
        return database.subtractionProblemDao()
    }

    @Provides
    fun provideMultiplicationProblemDao(database: MathProblemDatabase): MultiplicationProblemDao {
        return database.multiplicationProblemDao()
    }

    @Provides
    fun provideDivisionProblemDao(database: MathProblemDatabase): DivisionProblemDao {
        return database.divisionProblemDao()
    }

    @Provides
    @Singleton
    fun provideMathProblemRepository(
        additionProblemDao: AdditionProblemDao,
        subtractionProblemDao: SubtractionProblemDao,
        multiplicationProblemDao: MultiplicationProblemDao,
        divisionProblemDao: DivisionProblemDao
    ): MathProblemRepository {
        return MathProblemRepository(
            additionProblemDao,
            subtractionProblemDao,
            multiplicationProblemDao,
            divisionProblemDao
        )
    }
}
