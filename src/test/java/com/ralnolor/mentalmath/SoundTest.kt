/*
 * Launches the real activity, pulls the SoundPool out of the game view model by reflection, and
 * asks the Robolectric shadow which raw resources were played. A CORRECT sound requested before
 * sound is switched on must leave no trace. Once the stored setting is switched on, a WRONG sound
 * must reach the pool.
 */
package com.ralnolor.mentalmath

import android.media.SoundPool
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ralnolor.mentalmath.data.repository.SettingsRepository
import com.ralnolor.mentalmath.domain.sound.SoundType
import com.ralnolor.mentalmath.presentation.viewmodel.GameViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Sound feedback plays through the app's SoundController and SoundManager only while it is enabled. */
@RunWith(AndroidJUnit4::class)
class SoundTest {
    /**
     * Reads a private field declared directly on the receiver's class; an unknown name throws, and
     * a null value fails at the non-null assertion.
     */
    private fun Any.field(name: String): Any =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!

    @Test
    fun gameSoundsPlayOnlyWhileSoundIsEnabled() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var game: GameViewModel
            scenario.onActivity { game = ViewModelProvider(it)[GameViewModel::class.java] }
            val pool = game.field("soundController").field("soundManager").field("soundPool") as SoundPool

            game.playSound(SoundType.CORRECT)
            assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.correct1))

            scenario.onActivity { activity ->
                val settings = SettingsRepository(activity)
                // The flag is changed through the stored settings rather than the view model, so
                // the test relies on the game picking the change up by itself.
                runBlocking { settings.updateSettings(settings.settingsFlow.first().copy(isSoundEnabled = true)) }
            }
            val deadline = System.currentTimeMillis() + 10_000
            // The change arrives asynchronously, so each pass runs pending main-looper work and
            // retries WRONG, for at most ten seconds of wall time.
            while (!shadowOf(pool).wasResourcePlayed(R.raw.wrong1) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                game.playSound(SoundType.WRONG)
                Thread.sleep(20)
            }
            assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.wrong1))
            assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.correct1))
        }
    }
}
