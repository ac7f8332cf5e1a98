/*
 * Plays whole games on the real screens of MainActivity, started by createAndroidComposeRule, and
 * checks each step against GameViewModel and SettingsViewModel state. Helpers find nodes by text,
 * content description and button role, and waitUntil idles the main looper so coroutine results
 * land between polls. Keypad answers go in through clicks, while range and limit settings are set
 * directly on the view model. Time passes only when a test advances Robolectric's clock, and
 * moving the activity to CREATED and back stands for a trip to the background.
 */
package com.ralnolor.mentalmath

import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ralnolor.mentalmath.domain.game.ProblemStatus
import com.ralnolor.mentalmath.domain.settings.AppLocale
import com.ralnolor.mentalmath.presentation.viewmodel.GameViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/**
 * Games played from the app's start through the screens: keypad, result, history, abort, pause.
 * GameViewModel's timer reads System.currentTimeMillis(); instrumenting it lets Robolectric's clock
 * (ShadowSystemClock) stand for the passing of time.
 */
@RunWith(AndroidJUnit4::class)
@Config(instrumentedPackages = ["com.ralnolor.mentalmath.presentation.viewmodel.GameViewModel"])
class GameFlowTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun str(id: Int) = rule.activity.getString(id)

    /**
     * runOnIdle waits for Compose to settle, then runs on the main thread; a provider on the
     * activity yields the instance the screens use.
     */
    private inline fun <reified T : ViewModel> vm(): T =
        rule.runOnIdle { ViewModelProvider(rule.activity)[T::class.java] }

    private fun waitFor(matcher: SemanticsMatcher) =
        rule.waitUntil(10_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /** Waits for [condition], running what coroutines have posted to the main thread meanwhile. */
    private fun waitUntil(condition: () -> Boolean) =
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun count(description: String) =
        rule.onAllNodesWithContentDescription(description).fetchSemanticsNodes().size

    /**
     * Matches nodes whose semantic role is Button, separating keypad keys from the input field
     * when both show the same digit.
     */
    private val isButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    private fun press(digit: Char) = rule.onNode(hasText(digit.toString()) and isButton).performClick()

    /**
     * Going through the dispatcher runs the game screen's own back handling, which the back test
     * expects to open the quit dialog.
     */
    private fun back() = rule.runOnIdle { rule.activity.onBackPressedDispatcher.onBackPressed() }

    /** Settings loaded; the mode and operator buttons all say "Mode": 0 is the mode, 1 addition. */
    private fun settingsShown() = waitFor(hasText(str(R.string.start)))

    /**
     * The Enter key's description appears only once the game screen is showing.
     */
    private fun start() {
        rule.onNodeWithText(str(R.string.start)).performClick()
        waitFor(hasContentDescription("Enter"))
    }

    @Test
    fun countGamePlayedOnTheKeypadShowsItsResultAndStaysInHistory() {
        settingsShown()
        val settings = vm<SettingsViewModel>()
        val game = vm<GameViewModel>()
        // Turns on addition; index 1 is addition as the helper's comment says.
        rule.onAllNodesWithContentDescription("Mode")[1].performClick()
        rule.runOnIdle {
            // Pins addition to difficulty 1 and sets limit 1, which makes a count game of ten
            // problems, so the loop below plays nine and the tenth ends it.
            settings.updatePlusRange(1f..1f)
            settings.updateLimit(1f)
        }
        start()
        waitUntil { !game.isGeneratingProblem.value }

        // After each Enter the test waits until the count reaches i+1, the status reads SKIPPED
        // and no draw is running, so the next problem read is the new one.
        repeat(9) { i ->
            val problem = rule.runOnIdle { game.gameState.value }
            val answer = (problem.operand1 + problem.operand2).toString()
            if (i == 0) {
                // A wrong digit; tapping the input turns entry right to left; backspace clears it.
                press('7')
                // A clickable node showing 7 that is not a button is the input field, not the key.
                rule.onNode(hasText("7") and hasClickAction() and !isButton).performClick()
                waitFor(hasText(str(R.string.rtl_toast)))
                rule.onNodeWithContentDescription("Backspace").performClick()
                assertEquals("", rule.runOnIdle { game.gameState.value.input })
            }
            if (i == 1) {
                // The problem text with spaces around the plus is the tappable problem; tapping it
                // switches to vertical form, confirmed after the loop.
                rule.onNode(hasText("${problem.operand1} + ${problem.operand2}") and hasClickAction())
                    .performClick()
                waitFor(hasText(str(R.string.vertical_toast)))
            }
            // Right to left: each key goes in front, so the answer is typed from its last digit.
            answer.reversed().forEach { press(it) }
            // Example: answer 12 is typed as 2 then 1; with entry right to left the 1 goes in
            // front, giving 12.
            assertEquals(answer, rule.runOnIdle { game.gameState.value.input })
            rule.onNodeWithContentDescription("Enter").performClick()
            waitUntil {
                val s = game.gameState.value
                s.totalAnswers == i + 1 && s.problemStatus == ProblemStatus.SKIPPED &&
                    !game.isGeneratingProblem.value
            }
        }
        val state = rule.runOnIdle { game.gameState.value }
        // Both taps made on the first two problems stayed in force for the rest of the game.
        assertTrue(state.isRightToLeft && state.isVerticalForm)
        // The tenth is skipped with an empty input and ends the game.
        rule.onNodeWithContentDescription("Enter").performClick()

        val solved = rule.runOnIdle { game.gameState.value.solvedProblems }
        // The same checks run on the result reached by finishing the game and on the one reopened
        // from history, so both must show the same game.
        fun resultShown() {
            waitUntil { count("correct") == 9 }
            assertEquals(1, count("skipped"))
            rule.onNodeWithText(AppLocale.format(str(R.string.seed), state.seed)).assertExists()
            // Nine of ten answered right shows 90.0, formatted through AppLocale as the screen
            // formats it.
            rule.onNodeWithText(AppLocale.format("%.1f", 90f)).assertExists()
            solved.forEach {
                rule.onAllNodesWithText("${it.operand1} + ${it.operand2} = ${it.correctResult}")
                    .onFirst().assertExists()
            }
        }
        resultShown()
        rule.onNodeWithText(str(R.string.done)).performClick()
        settingsShown()

        // Menu -> history lists the game (mode "10", addition "1"); opening it shows its result,
        // whose Done leads back to history.
        rule.onNodeWithContentDescription("menu").performClick()
        rule.waitForIdle()
        rule.onNode(hasText(str(R.string.history)) and hasClickAction()).performClick()
        val entry = hasText("10") and hasText("1") and hasClickAction()
        waitFor(entry)
        rule.onNode(entry).performClick()
        resultShown()
        rule.onNodeWithText(str(R.string.done)).performClick()
        waitFor(entry)
    }

    @Test
    fun timeGameLeavesBackgroundTimeOutAndEndsByTime() {
        settingsShown()
        val game = vm<GameViewModel>()
        // Index 0 switches the mode to time and index 1 turns on addition.
        rule.onAllNodesWithContentDescription("Mode")[0].performClick()
        rule.onAllNodesWithContentDescription("Mode")[1].performClick()
        start()

        // Limit 2 minutes: 30 s of play, then 5 minutes in the background.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        // CREATED stops the activity as backgrounding does; the five minutes advanced while
        // stopped must count toward total time only.
        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5))
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        // 30 s of play plus 300 s away is 330,000 ms; the active time must leave out the 300,000
        // ms spent away.
        waitUntil { game.gameState.value.totalTime >= 330_000 }
        val s = game.gameState.value
        assertTrue("$s", s.isGameStarted && s.totalTime - s.activeTime >= 300_000)

        // The other 90 s of play end the game on the result screen.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(91))
        waitFor(hasText(str(R.string.result)))
        waitFor(hasText("2:00"))
        rule.onNodeWithText(str(R.string.done)).performClick()
        settingsShown()
    }

    @Test
    fun backAsksBeforeQuittingAndCloseQuitsAtOnce() {
        settingsShown()
        val game = vm<GameViewModel>()
        rule.onAllNodesWithContentDescription("Mode")[1].performClick()
        start()

        // The first back opens the dialog; cancelling closes it and the game is still running.
        back()
        waitFor(hasText(str(R.string.quit_game_popup_title)))
        rule.onNodeWithText(str(R.string.quit_game_popup_cancel_text)).performClick()
        rule.onNodeWithText(str(R.string.quit_game_popup_title)).assertDoesNotExist()
        assertTrue(rule.runOnIdle { game.gameState.value.isGameStarted })

        back()
        waitFor(hasText(str(R.string.quit_game_popup_title)))
        // Confirming quits to the settings screen and ends the game.
        rule.onNodeWithText(str(R.string.quit_game_popup_confirmation_text)).performClick()
        settingsShown()
        assertFalse(rule.runOnIdle { game.gameState.value.isGameStarted })

        start()
        assertTrue(rule.runOnIdle { game.gameState.value.isGameStarted })
        // The close button quits with no dialog, ending the game at once.
        rule.onNodeWithContentDescription("close").performClick()
        settingsShown()
        assertFalse(rule.runOnIdle { game.gameState.value.isGameStarted })
    }
}
