/*
 * Hilt module supplying one application-wide SettingsRepository, constructed with the application
 * context so it is not tied to any activity.
 */
package com.ralnolor.mentalmath.data.module

import android.content.Context
import com.ralnolor.mentalmath.data.repository.SettingsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module providing the settings repository dependency.
 */
@Module
@InstallIn(SingletonComponent::class)
object SettingsRepositoryModule {

    /**
     * Scoped to SingletonComponent, so all injection points share one instance.
     */
    @Provides
    @Singleton
    fun provideSettingsRepository(@ApplicationContext context: Context): SettingsRepository {
        return SettingsRepository(context)
    }
}
