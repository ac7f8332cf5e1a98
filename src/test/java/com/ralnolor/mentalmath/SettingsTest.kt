/*
 * Launches MainActivity as the launcher would and checks the settings screen, its
 * SettingsViewModel and the settings.pb DataStore file against one another. launch waits for the
 * loaded flag and the Start button. assertScreenShows compares the slider semantics and the limit
 * label with a SettingsState. waitFor polls stored() while idling the main looper until the file
 * holds the expected state. restartedOver copies the files folder behind a ContextWrapper, so a
 * second SettingsRepository opens its own store over the written bytes, as a new process would.
 * The tests cover editing and restarting, menu Reset with random draws, and serializer round
 * trips.
 */
package com.ralnolor.mentalmath

import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.dataStoreFile
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ralnolor.mentalmath.data.datastore.SettingsStateSerializer
import com.ralnolor.mentalmath.data.datastore.toProto
import com.ralnolor.mentalmath.data.datastore.toSettingsState
import com.ralnolor.mentalmath.data.repository.SettingsRepository
import com.ralnolor.mentalmath.domain.settings.NotificationMode
import com.ralnolor.mentalmath.domain.settings.SettingsState
import com.ralnolor.mentalmath.domain.settings.ThemeMode
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Configuring a game, Reset and the random game, from the app's start. */
@RunWith(AndroidJUnit4::class)
class SettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<MentalMath>()
    /**
     * The file behind the app's settings DataStore; stored() reads it directly rather than through
     * the store.
     */
    private val settingsFile = app.dataStoreFile("settings.pb")

    /**
     * Returns the scenario with the activity's own SettingsViewModel, and only once stored
     * settings are loaded and the Start button is composed, so later assertions see loaded values.
     */
    private fun launch(): Pair<ActivityScenario<MainActivity>, SettingsViewModel> {
        val scenario = ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        lateinit var viewModel: SettingsViewModel
        // onActivity runs the block on the main thread and returns after it, so the lateinit is
        // set before the wait reads it.
        scenario.onActivity { viewModel = ViewModelProvider(it)[SettingsViewModel::class.java] }
        compose.waitUntil(10_000) {
            viewModel.isLoaded.value && compose.onAllNodesWithText(app.getString(R.string.start)).fetchSemanticsNodes().isNotEmpty()
        }
        return scenario to viewModel
    }

    /** Runs the paused main looper while waiting: DataStore runs each update's transform there. */
    private fun waitFor(condition: () -> Boolean) {
        // Polls every 20 ms for up to ten seconds; check throws IllegalStateException with "timed
        // out" once the deadline passes.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The settings file as the app's serializer reads it; null while it is absent or being replaced. */
    private fun stored(): SettingsState? = try {
        // A missing file or a half-replaced one makes the read throw an IOException, caught below
        // as null, so waitFor simply keeps polling.
        runBlocking { settingsFile.inputStream().use { SettingsStateSerializer.readFrom(it) } }.toSettingsState()
    } catch (e: IOException) {
        null
    }

    /** A context whose files are a copy of these files: what a new application over them reads. */
    private fun restartedOver(files: File): Context {
        // The nanoTime suffix gives each call its own folder, so two restarts never open a store
        // over the same file.
        val copy = File(app.cacheDir, "restart-${System.nanoTime()}").also { files.copyRecursively(it) }
        return object : ContextWrapper(app) {
            /**
             * Returning the wrapper itself means code that asks for the application context still
             * gets the copied files folder.
             */
            override fun getApplicationContext(): Context = this
            override fun getFilesDir(): File = copy
        }
    }

    /** The limit slider and the eight range thumbs, in screen order: value and enabled. */
    private fun sliders() =
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes().map {
            // Pairs each node's current position with whether it can be changed, that is, whether
            // it lacks the Disabled property.
            it.config[SemanticsProperties.ProgressBarRangeInfo].current to !it.config.contains(SemanticsProperties.Disabled)
        }

    /**
     * Index 0 is the limit slider; 1 and 2 are the addition thumbs, then 3 and 4 subtraction, 5
     * and 6 multiplication, 7 and 8 division, the order assertScreenShows expects.
     */
    private fun slider(index: Int): SemanticsNodeInteraction =
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))[index]

    private fun assertScreenShows(s: SettingsState) {
        compose.waitForIdle()
        // Each operator's two thumbs are enabled only when that operator is on, while the limit
        // slider always is; for the changed state below, addition gives (3, true), (8, true) and
        // subtraction two disabled thumbs.
        val ranges = listOf(
            s.additionRange to s.isAdditionEnabled, s.subtractionRange to s.isSubtractionEnabled,
            s.multiplicationRange to s.isMultiplicationEnabled, s.divisionRange to s.isDivisionEnabled,
        )
        assertEquals(listOf(s.limit to true) + ranges.flatMap { (r, on) -> listOf(r.first to on, r.second to on) }, sliders())
        // With isModeEnabled the label is ten times the limit, so limit 4 would show 40; otherwise
        // it is minutes, and limit 4 shows 4min.
        val limitLabel = if (s.isModeEnabled) "${s.limit.toInt() * 10}" else "${s.limit.toInt()}min"
        compose.onNodeWithText(limitLabel).assertExists()
    }

    private fun openMenuAndClick(row: String) {
        compose.onNodeWithContentDescription("menu").performClick()
        compose.waitForIdle()
        // performScrollTo brings the row into view first, so rows below the menu's visible part
        // can still be clicked.
        compose.onNodeWithContentDescription(row).performScrollTo().performClick()
        compose.waitForIdle()
    }

    @Test
    fun changesShowOnTheScreenAndSurviveActivityAndApplicationRestart() {
        // The state that the clicks and slider moves below must produce: time mode, a limit of 4,
        // addition 3 to 8 and multiplication 1 to 9 on, all other fields at their defaults.
        val changed = SettingsState(
            isModeEnabled = false, limit = 4f, additionRange = 3f to 8f, multiplicationRange = 1f to 9f,
            isAdditionEnabled = true, isMultiplicationEnabled = true,
        )
        val (scenario, viewModel) = launch()
        scenario.use {
            assertEquals(SettingsState(), viewModel.settingsState.value)
            assertScreenShows(SettingsState())

            // Mode, then the operators +, x; the buttons are all labelled "Mode".
            val buttons = compose.onAllNodesWithContentDescription("Mode")
            buttons[0].performClick()
            buttons[1].performClick()
            buttons[3].performClick()
            compose.waitForIdle()
            // SetProgress hands the value straight to the slider; index 0 is the limit.
            slider(0).performSemanticsAction(SemanticsActions.SetProgress) { it(4f) }
            // The addition end thumb (index 2) is set to 8 before the start thumb (index 1) is set
            // to 3.
            slider(2).performSemanticsAction(SemanticsActions.SetProgress) { it(8f) }
            slider(1).performSemanticsAction(SemanticsActions.SetProgress) { it(3f) }
            // Indices 5 and 6 are the multiplication thumbs.
            slider(5).performSemanticsAction(SemanticsActions.SetProgress) { it(1f) }
            slider(6).performSemanticsAction(SemanticsActions.SetProgress) { it(9f) }
            // The view model holds the new state at once, while the file is only checked later
            // with waitFor.
            assertEquals(changed, viewModel.settingsState.value)
            assertScreenShows(changed)

            // recreate destroys and rebuilds the activity; the screen must show the same values
            // afterwards.
            scenario.recreate()
            assertScreenShows(changed)

            // The write must have reached settings.pb before the files are copied below, or the
            // copy would miss it.
            waitFor { stored() == changed }
        }

        // The process keeps one DataStore per file, so a new application is a new store over a copy
        // of the written bytes; it is loaded once it holds them.
        val restarted = SettingsViewModel(SettingsRepository(restartedOver(app.filesDir)), viewModel.gameRecordRepository)
        // isLoaded turns true only after the new store has read the copied file.
        waitFor { restarted.isLoaded.value }
        assertEquals(changed, restarted.settingsState.value)
    }

    @Test
    fun resetFromTheMenuRestoresDefaultsAndRandomGameStarts() {
        val (scenario, viewModel) = launch()
        scenario.use {
            // toggleMode leaves count mode and toggleDivide turns division on, which is why the
            // expected state has isModeEnabled false and isDivisionEnabled true.
            viewModel.toggleMode()
            viewModel.updateLimit(5f)
            viewModel.toggleDivide()
            viewModel.updateDivideRange(6f..7f)
            val changed = SettingsState(isModeEnabled = false, limit = 5f, divisionRange = 6f to 7f, isDivisionEnabled = true)
            assertScreenShows(changed)
            waitFor { stored() == changed }

            // Reset asks for confirmation, and the confirmation text is clicked next.
            openMenuAndClick("Reset")
            compose.onNodeWithText(app.getString(R.string.reset_app_popup_confirmation_text)).performClick()
            assertEquals(SettingsState(), viewModel.settingsState.value)
            assertScreenShows(SettingsState())
            // Reset must also overwrite the stored file, not just the view model.
            waitFor { stored() == SettingsState() }

            // Every draw: limit 1-5, ranges within 1-9, at least one operator on.
            fun assertPlayable(s: SettingsState) {
                // The remainder check demands whole values, so a limit of 2.5 would fail even
                // though it lies in range.
                assertTrue(s.toString(), s.limit in 1f..5f && s.limit % 1f == 0f)
                listOf(s.additionRange, s.subtractionRange, s.multiplicationRange, s.divisionRange).forEach { (a, b) ->
                    assertTrue(s.toString(), a in 1f..9f && b in 1f..9f && a <= b && a % 1f == 0f && b % 1f == 0f)
                }
                assertTrue(s.toString(), s.isAdditionEnabled || s.isSubtractionEnabled || s.isMultiplicationEnabled || s.isDivisionEnabled)
            }
            // One draw could pass by chance, so a hundred draws are each checked.
            repeat(100) {
                viewModel.applyRandomSettings()
                assertPlayable(viewModel.settingsState.value)
            }
            openMenuAndClick("Random Game")
            // The game screen is recognised by its Backspace key, which shows that Random Game
            // started a game.
            compose.waitUntil(10_000) {
                compose.onAllNodesWithContentDescription("Backspace").fetchSemanticsNodes().isNotEmpty()
            }
            val drawn = viewModel.settingsState.value
            assertPlayable(drawn)
            // The drawn settings must be persisted as well.
            waitFor { stored() == drawn }
        }
    }

    /** What DataStore writes and reads back: every field, each enum value, and the first-run value. */
    @Test
    fun storedSettingsKeepEveryField() {
        // Gives every field a value, turns every operator on and makes division a one-number
        // range, 4 to 4.
        val every = SettingsState(
            isModeEnabled = false, limit = 3f, additionRange = 1f to 9f, subtractionRange = 2f to 5f,
            multiplicationRange = 3f to 7f, divisionRange = 4f to 4f, isAdditionEnabled = true,
            isSubtractionEnabled = true, isMultiplicationEnabled = true, isDivisionEnabled = true,
            themeMode = ThemeMode.DARK, notificationMode = NotificationMode.THREEDAILY, isNumpadDefault = true,
            isRightToLeftDefault = true, isSoundEnabled = true, isVerticalFormDefault = true,
            notificationModeJustChanged = NotificationMode.WEEKLY,
        )
        // Writing through a context over an empty folder makes the repository create the file from
        // nothing.
        val written = restartedOver(File(app.cacheDir, "empty").apply { mkdirs() })
        runBlocking { SettingsRepository(written).updateSettings(every) }
        // A second copy is read back, as a fresh process would read it.
        val read = runBlocking { SettingsRepository(restartedOver(written.filesDir)).settingsFlow.first() }
        // notificationModeJustChanged is read back as null, so it is not among the persisted
        // fields.
        assertEquals(every.copy(notificationModeJustChanged = null), read)

        // Each NotificationMode round-trips through serialized bytes; the theme is picked by index
        // modulo the number of themes, so each ThemeMode also appears once there are at least as
        // many notification modes.
        NotificationMode.entries.forEachIndexed { i, notificationMode ->
            val state = SettingsState(themeMode = ThemeMode.entries[i % ThemeMode.entries.size], notificationMode = notificationMode)
            val bytes = ByteArrayOutputStream().also { runBlocking { SettingsStateSerializer.writeTo(state.toProto(), it) } }
            assertEquals(state, runBlocking { SettingsStateSerializer.readFrom(bytes.toByteArray().inputStream()) }.toSettingsState())
        }
        // DataStore returns defaultValue when the file is absent, so a first run maps to the
        // default SettingsState.
        assertEquals(SettingsState(), SettingsStateSerializer.defaultValue.toSettingsState())
    }
}
