/*
 * Exercises the settings screen's side sheets from a launcher start: the best-scores sheet, the
 * theme, layout and input-direction rows of the menu, and its links out of the app. Each test
 * launches MainActivity through ActivityScenario, waits for the Start text, and gets view models
 * from the activity so calls on them act on what the screens show. waitFor idles Robolectric's
 * main looper on every poll so coroutine results land. Checks read the screen's semantics tree and
 * the settings DataStore file, and one renders the window to a bitmap to test the theme's colours.
 */
package com.ralnolor.mentalmath

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.view.drawToBitmap
import androidx.datastore.dataStoreFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ralnolor.mentalmath.data.datastore.SettingsStateSerializer
import com.ralnolor.mentalmath.data.datastore.toSettingsState
import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.domain.settings.AppLocale
import com.ralnolor.mentalmath.domain.settings.ThemeMode
import com.ralnolor.mentalmath.presentation.component.result.summary.formatScore
import com.ralnolor.mentalmath.presentation.viewmodel.GameViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The settings screen's side sheets, from the app's start: best scores and the menu. */
@RunWith(AndroidJUnit4::class)
class MenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<MentalMath>()

    private fun text(id: Int) = app.getString(id)

    /** Waits for [condition], running what coroutines have posted to the main thread meanwhile. */
    private fun waitFor(condition: () -> Boolean) =
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun waitForText(s: String) = waitFor { compose.onAllNodesWithText(s).fetchSemanticsNodes().isNotEmpty() }

    /**
     * onActivity runs its block on the main thread before returning, so the lateinit is set before
     * it is read.
     */
    private inline fun <reified T : ViewModel> ActivityScenario<MainActivity>.viewModel(): T {
        lateinit var viewModel: T
        onActivity { viewModel = ViewModelProvider(it)[T::class.java] }
        return viewModel
    }

    /** MainActivity as the launcher starts it, once the settings screen shows. */
    private fun launch(): ActivityScenario<MainActivity> =
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).also {
            waitForText(text(R.string.start))
        }

    private fun openMenu() {
        compose.onNodeWithContentDescription("menu").performClick()
        compose.waitForIdle()
    }

    /**
     * A key's top edge in root coordinates; a smaller value is higher on screen, which tells the
     * two keypad layouts apart.
     */
    private fun top(s: String) = compose.onNode(hasText(s) and isButton).fetchSemanticsNode().boundsInRoot.top

    private val isButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    @Test
    fun bestScoresListTheCurrentSettingsBestFirstAndOpenTheirResult() {
        launch().use { scenario ->
            val settings = scenario.viewModel<SettingsViewModel>()
            // The defaults with addition on: count mode, limit 2, addition 2-4.
            val current = GameRecord(isModeEnabled = true, modeLimit = 2, additionRangeStart = 2, additionRangeEnd = 4)
            val low = current.copy(totalAnswers = 20, correctAnswers = 15, activeScore = 123.45f, seed = 111_111)
            val high = current.copy(totalAnswers = 20, correctAnswers = 20, activeScore = 678.9f, seed = 222_222)
            // Subtraction on too: other settings, though its addition range is the same.
            val other = high.copy(subtractionRangeStart = 2, subtractionRangeEnd = 4, activeScore = 999.99f, seed = 333_333)
            // The records go in through the repository directly, without playing games.
            runBlocking { listOf(low, high, other).forEach { settings.gameRecordRepository.insertGameRecord(it) } }

            // Turning on addition makes the current settings match the low and high records.
            compose.onAllNodesWithContentDescription("Mode")[1].performClick()
            // The test waits for hasGamesWithScore before tapping share, which opens the
            // best-scores sheet.
            waitFor { settings.hasGamesWithScore.value }
            compose.onNodeWithContentDescription("share").performClick()
            waitForText(text(R.string.top_ten_scores))
            // Two scores, low and high, match; the third record's settings differ.
            waitFor { settings.bestGameScores.value.size == 2 }
            compose.waitForIdle()

            // Each row is found by its formatted score; the best, 678.9, must sit above 123.45.
            val rows = listOf(high, low).map { compose.onNode(hasText(formatScore(it.activeScore))).fetchSemanticsNode().boundsInRoot.top }
            assertTrue("best first: $rows", rows[0] < rows[1])
            compose.onNodeWithText(formatScore(other.activeScore)).assertDoesNotExist()

            // Tapping a row opens that game's result, identified by its seed, and not the other
            // game's.
            compose.onNodeWithText(formatScore(low.activeScore)).performClick()
            waitForText(AppLocale.format(text(R.string.seed), low.seed))
            compose.onNodeWithText(AppLocale.format(text(R.string.seed), high.seed)).assertDoesNotExist()
        }
    }

    /**
     * Native graphics mode makes drawToBitmap render real pixels, so colours can be read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun themeRowCyclesDarkLightSystemAndThemesTheApp() {
        launch().use { scenario ->
            val settings = scenario.viewModel<SettingsViewModel>()
            // The stored settings are read straight from the DataStore file to prove each change
            // was written, not just held in memory.
            val file = app.dataStoreFile("settings.pb")
            // A read error gives null, for example while the file is still missing, so waitFor
            // just tries again.
            fun stored() = try {
                runBlocking { file.inputStream().use { SettingsStateSerializer.readFrom(it) } }.toSettingsState().themeMode
            } catch (e: java.io.IOException) {
                null
            }
            /** The brightness of a background pixel at the left edge, midway down the screen. */
            fun background(): Int {
                var pixel = 0
                scenario.onActivity {
                    val screen = it.window.decorView.drawToBitmap()
                    // The pixel sits 1/50 of the width in from the left at half height, for
                    // example x 21 on a 1080-wide screen, where the background shows.
                    pixel = screen.getPixel(screen.width / 50, screen.height / 2)
                }
                // The mean of the red, green and blue channels, each 0-255: above 200 counts as
                // light, below 50 as dark.
                return (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3
            }
            // At launch the app draws a light background.
            assertTrue(background() > 200)

            // Each triple is the row's text before the tap, its text after, and the mode then
            // expected, cycling system, dark, light and back to system.
            listOf(
                Triple(R.string.system_mode, R.string.dark_mode, ThemeMode.DARK),
                Triple(R.string.dark_mode, R.string.light_mode, ThemeMode.LIGHT),
                Triple(R.string.light_mode, R.string.system_mode, ThemeMode.SYSTEM),
            ).forEach { (shown, next, mode) ->
                openMenu()
                // The menu scrolls, so the row is brought into view before it is tapped.
                compose.onNodeWithText(text(shown)).performScrollTo().performClick()
                waitForText(text(next))
                assertEquals(mode, settings.settingsState.value.themeMode)
                waitFor { stored() == mode }
                // Closed as the scrim closes it, so the screen behind shows uncovered.
                settings.toggleMenuOpen()
                compose.waitForIdle()
                val brightness = background()
                // Only DARK must be dark; LIGHT and SYSTEM must both render light, as at launch.
                assertTrue("$mode: $brightness", if (mode == ThemeMode.DARK) brightness < 50 else brightness > 200)
            }
        }
    }

    @Test
    fun inputDefaultsFromTheMenuApplyToTheNextGame() {
        launch().use { scenario ->
            val game = scenario.viewModel<GameViewModel>()
            compose.onAllNodesWithContentDescription("Mode")[1].performClick()
            fun play() {
                compose.onNodeWithText(text(R.string.start)).performClick()
                waitFor { compose.onAllNodes(hasContentDescription("Enter")).fetchSemanticsNodes().isNotEmpty() }
            }

            // The defaults: horizontal, phone pad (1 above 7), left to right.
            play()
            game.gameState.value.let { assertFalse("$it", it.isVerticalForm || it.isRightToLeft) }
            // The phone-pad layout puts 1 above 7.
            assertTrue(top("1") < top("7"))
            compose.onNodeWithContentDescription("close").performClick()
            waitForText(text(R.string.start))

            openMenu()
            // Each tap flips one input default, and the row's text switches to the other choice.
            listOf(
                R.string.horizontal to R.string.vertical,
                R.string.phone_pad to R.string.number_pad,
                R.string.left_to_right to R.string.right_to_left,
            ).forEach { (shown, next) ->
                compose.onNodeWithText(text(shown)).performScrollTo().performClick()
                waitForText(text(next))
            }
            // Closed from the view model, as the scrim does, so the next tap reaches Start.
            scenario.viewModel<SettingsViewModel>().toggleMenuOpen()
            compose.waitForIdle()

            play()
            game.gameState.value.let { assertTrue("$it", it.isVerticalForm && it.isRightToLeft) }
            // The number-pad layout puts 7 above 1; both other defaults changed too.
            assertTrue(top("7") < top("1"))
        }
    }

    @Test
    fun outsideLinksStartTheirIntentsOrToastWhenNothingHandlesThem() {
        // Each row pairs a content description, the intent action and data it should start, and
        // the message it should toast when nothing handles that intent.
        val rows = listOf(
            Triple("App Logo", Intent.ACTION_VIEW, "https://code.example/app/releases/tag/v27") to R.string.no_browser,
            Triple("Language", Settings.ACTION_APP_LOCALE_SETTINGS, "package:${app.packageName}") to R.string.unknown_error,
            Triple("About", Intent.ACTION_VIEW, "https://app-site.example") to R.string.no_browser,
            Triple("Feedback", Intent.ACTION_SEND, null) to R.string.no_mail,
            Triple("Recommend", Intent.ACTION_VIEW, "market://details?id=${app.packageName}") to R.string.no_app_store,
            Triple("Donate", Intent.ACTION_VIEW, "https://donate.example/app") to R.string.no_browser,
        )
        launch().use {
            openMenu()
            fun click(row: String) = compose.onNodeWithContentDescription(row).performScrollTo().performClick()
            rows.forEach { (intent, _) ->
                val (row, action, data) = intent
                click(row)
                // Robolectric records started activities without running them; nextStartedActivity
                // returns and removes the oldest one.
                val started = shadowOf(app).nextStartedActivity
                assertEquals(row, action, started?.action)
                assertEquals(row, data, started.dataString)
            }
            // Every row started exactly one intent, leaving none queued.
            assertNull(shadowOf(app).nextStartedActivity)

            // From here startActivity throws ActivityNotFoundException when no activity resolves
            // the intent, so each row must fall back to its toast.
            shadowOf(app).checkActivities(true)
            rows.forEach { (intent, error) ->
                click(intent.first)
                assertEquals(intent.first, text(error), ShadowToast.getTextOfLatestToast())
                // Clearing toasts keeps each row's message from being read by the next check.
                ShadowToast.reset()
            }
        }
    }
}
