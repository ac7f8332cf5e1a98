/*
 * Plays sounds only when the user has them enabled. A background collector copies the settings
 * flow's sound flag into a field, and play checks that field before passing the sound to the sound
 * manager.
 */
package com.ralnolor.mentalmath.domain.sound

import com.ralnolor.mentalmath.data.repository.SettingsRepository
import com.ralnolor.mentalmath.data.sound.SoundManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class SoundController @Inject constructor(
    private val soundManager: SoundManager,
    settingsRepository: SettingsRepository
) {
    /**
     * Starts false, so every sound is silent until the first settings value arrives.
     */
    private var soundEnabled = false

    init {
        CoroutineScope(Dispatchers.IO).launch {
            settingsRepository.settingsFlow.collect { settings ->
                soundEnabled = settings.isSoundEnabled
            }
        }
    }

    fun play(sound: SoundType) {
        if (soundEnabled) {
            soundManager.play(sound)
        }
    }
}
