/*
 * Hilt module supplying one application-wide SoundManager built from the application context.
 */
package com.ralnolor.mentalmath.data.module

import android.content.Context
import com.ralnolor.mentalmath.data.sound.SoundManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module providing sound-related dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object SoundModule {

    /**
     * Singleton scope gives every injection point the same SoundManager instead of a new one each
     * time.
     */
    @Provides
    @Singleton
    fun provideSoundManager(@ApplicationContext context: Context): SoundManager {
        return SoundManager(context)
    }
}
