/*
 * Plays the share flows end to end with native graphics, which lets the result summary be drawn to
 * a PNG. Each test launches MainActivity either from the launcher intent or from an ACTION_VIEW
 * link. configure sets a count game of additions, and answerAll answers ten problems by feeding
 * digits into GameViewModel. sharedIntent takes the next chooser the app starts and unwraps its
 * ACTION_SEND. The tests check the result's share image and text, that a link game deals the
 * sender's problems in order, gives a defeat verdict and cannot be imported a second time, and
 * that a new game shared from the menu ends with the waiting verdict.
 */
package com.ralnolor.mentalmath

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.domain.game.ProblemStatus
import com.ralnolor.mentalmath.domain.game.SolvedProblem
import com.ralnolor.mentalmath.domain.settings.AppLocale
import com.ralnolor.mentalmath.domain.settings.SettingsLinkUtil
import com.ralnolor.mentalmath.domain.settings.SettingsState
import com.ralnolor.mentalmath.presentation.component.result.summary.formatScore
import com.ralnolor.mentalmath.presentation.viewmodel.GameViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.ResultViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Sharing, from the app's start: a finished game's result, a new game from the menu, and the link
 * game they start on the receiver's side. Each test method runs in a fresh application over empty
 * files, so a link that a test opens first comes to a new install.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<MentalMath>()

    /** The sender's settings: count mode, 10 problems, addition at difficulty 1. */
    private val countGame = SettingsState(limit = 1f, additionRange = 1f to 1f, isAdditionEnabled = true)

    /**
     * FileProvider keeps each authority's roots in a static cache, which outlives Robolectric's
     * application while the app's files move to a new folder for each test; a new process starts
     * with it empty.
     */
    @Before
    fun newProcess() {
        // Reflection opens the private static field; clearing the map means the authority's roots
        // are built again from this test's application the next time a URI is made.
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        (cache.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Opens a new activity scenario for each launch, so one test method can open the app twice.
     */
    private fun launch(intent: Intent) = ActivityScenario.launch<MainActivity>(intent)

    private fun launcher() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /**
     * setPackage keeps the VIEW intent inside this app, so it resolves to this app's activity.
     */
    private fun open(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)

    private fun text(id: Int) = app.getString(id)

    /** Waits for [condition], running what coroutines have posted to the main thread meanwhile. */
    private fun waitFor(condition: () -> Boolean) =
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /**
     * Waits until at least one node shows the exact text.
     */
    private fun waitForText(s: String) = waitFor {
        compose.onAllNodesWithText(s).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Fetches the activity's instance of T, the same one its screens use; onActivity runs the
     * block on the main thread before returning.
     */
    private inline fun <reified T : ViewModel> ActivityScenario<MainActivity>.viewModel(): T {
        lateinit var viewModel: T
        onActivity { viewModel = ViewModelProvider(it)[T::class.java] }
        return viewModel
    }

    /** The ACTION_SEND intent of the next chooser the app starts. */
    private fun sharedIntent(): Intent {
        // nextStartedActivity removes each intent it returns, so every call sees only activities
        // started since the previous one.
        var started: Intent? = null
        waitFor {
            started = shadowOf(app).nextStartedActivity
            started != null
        }
        // The app wraps its ACTION_SEND in a chooser; the real payload travels as EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        return started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    /** Sets the sender's settings as the settings screen does once they are loaded. */
    private fun configure(settings: SettingsViewModel) {
        // Changes are made only after the loaded flag and the Start button appear.
        waitFor { settings.isLoaded.value }
        waitForText(text(R.string.start))
        // A limit of 1 with count mode on is a ten-problem game.
        settings.updateLimit(countGame.limit)
        // toggleAddition turns addition on, and the range 1..1 that follows fixes its difficulty.
        settings.toggleAddition()
        settings.updatePlusRange(countGame.additionRange.first..countGame.additionRange.second)
    }

    /**
     * Answers each problem of a count game right, digits as the keypad enters them left to right,
     * then [enter]; returns the problems in the order they came.
     */
    private fun answerAll(game: GameViewModel, enter: () -> Unit): List<SolvedProblem> {
        // The ten repeats match countGame's ten problems; answered is also the totalAnswers
        // expected before each answer.
        repeat(10) { answered ->
            // A new problem has come when the generator is done and the status is back to
            // SKIPPED; the first one never repeats the reset state's 1 + 1.
            waitFor {
                val s = game.gameState.value
                !game.isGeneratingProblem.value && s.totalAnswers == answered &&
                    s.problemStatus == ProblemStatus.SKIPPED && (answered > 0 || s.operand1 != 1 || s.operand2 != 1)
            }
            val s = game.gameState.value
            (s.operand1 + s.operand2).toString().forEach { game.addLastDigit(it.digitToInt()) }
            // The caller decides how the answer is submitted: the on-screen key or direct
            // view-model calls.
            enter()
        }
        return game.gameState.value.solvedProblems
    }

    /**
     * Pressing the Enter key sends each answer through the screen's own submit path.
     */
    private fun playOnScreen(game: GameViewModel) =
        answerAll(game) { compose.onNodeWithContentDescription("Enter").performClick() }

    @Test
    fun sharingAFinishedGameSendsTheSummaryImageAndALink() {
        launch(launcher()).use { scenario ->
            configure(scenario.viewModel())
            compose.onNodeWithText(text(R.string.start)).performClick()
            playOnScreen(scenario.viewModel())
            waitForText(text(R.string.result))
            val result = scenario.viewModel<ResultViewModel>()
            // The wait ends once the id is no longer -1, that is once a stored record is shown,
            // and only then is it read.
            waitFor { result.lastGameRecord.value.id != -1 }
            val record = result.lastGameRecord.value

            compose.onNodeWithContentDescription("share").performClick()
            val send = sharedIntent()

            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("image/png", send.type)
            // The content URI names the FileProvider authority and the images root, pointing at
            // the cached file read below.
            assertEquals(
                "content://com.ralnolor.mentalmath.fileprovider/images/shared_image.png",
                send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString()
            )
            val png = File(app.cacheDir, "images/shared_image.png").readBytes()
            // Bytes 1 to 3 of the PNG signature are the ASCII letters PNG, so this checks that the
            // file holds a PNG image.
            assertEquals("PNG", String(png, 1, 3))
            // The expected link is built with the app's own serializer, so the test does not
            // depend on the encoding's form.
            val link = "https://share.example/app?s=${SettingsLinkUtil.serialize(record)}"
            // The challenge string is filled with the formatted score, the seed and the link, in
            // that order.
            assertEquals(
                AppLocale.format(text(R.string.share_challenge), formatScore(record.activeScore), record.seed, link),
                send.getStringExtra(Intent.EXTRA_TEXT)
            )
        }
    }

    @Test
    fun resultLinkPlaysTheSenderGameEndsWithTheVerdictAndCannotBePlayedTwice() {
        val seed = 4_242L
        val senderScore = 9_999.99f
        // A count game of ten additions at difficulty 1, with a fixed seed and a score no player
        // can reach.
        val sender = GameRecord(
            isModeEnabled = true, modeLimit = 1, additionRangeStart = 1, additionRangeEnd = 1,
            activeScore = senderScore, seed = seed
        )
        val link = "https://share.example/app?s=${SettingsLinkUtil.serialize(sender)}"

        val played: List<SolvedProblem>
        // On the fresh install, opening the link first asks whether to import the game; confirming
        // starts it.
        launch(open(link)).use { scenario ->
            waitForText(text(R.string.import_game_popup_title))
            compose.onNodeWithText(text(R.string.import_game_popup_confirmation_text)).performClick()
            played = playOnScreen(scenario.viewModel())

            // No 10-problem game scores above 6000, so the sender's 9999.99 wins.
            waitForText(text(R.string.defeat_title))
            val result = scenario.viewModel<ResultViewModel>()
            // Waits until the shown record carries the sender's seed, i.e. it is the link game's
            // record.
            waitFor { result.lastGameRecord.value.seed == seed }
            compose.onNodeWithText(text(R.string.result_popup_confirmation_text)).performClick()
            // The verdict's share text holds the player's score, the sender's score and the seed.
            assertEquals(
                AppLocale.format(
                    text(R.string.result_share_message),
                    formatScore(result.lastGameRecord.value.activeScore), formatScore(senderScore), seed
                ),
                sharedIntent().getStringExtra(Intent.EXTRA_TEXT)
            )
            // OK closes the verdict, which must then be gone from the screen.
            compose.onNodeWithText(text(R.string.ok)).performClick()
            compose.onNodeWithText(text(R.string.defeat_title)).assertDoesNotExist()
        }

        launch(open(link)).use { scenario ->
            waitForText(text(R.string.already_played_popup_title))
            compose.onNodeWithText(text(R.string.import_game_popup_title)).assertDoesNotExist()

            // The sender's own game: the Start button's steps with the sender's settings and seed.
            val game = scenario.viewModel<GameViewModel>()
            game.reset()
            game.setSettings(countGame)
            game.startGame(seed)
            // In place of Enter, each answer is added to the list, checked and counted, then a new
            // problem is generated.
            val senderProblems = answerAll(game) {
                game.addProblemToList()
                game.checkAnswerAndCount()
                game.generateNewProblem()
            }
            assertEquals(10, played.size)
            // Same seed and settings must deal the same problems in the same order; only operands
            // and operator are compared.
            assertEquals(
                senderProblems.map { Triple(it.operand1, it.operator, it.operand2) },
                played.map { Triple(it.operand1, it.operator, it.operand2) }
            )
        }
    }

    @Test
    fun newGameLinkFromTheMenuEndsWithTheWaitingVerdict() {
        // shareText is assigned inside the first scenario and read after it closes; use runs its
        // block exactly once, so the val is definitely assigned.
        val shareText: String
        launch(launcher()).use { scenario ->
            configure(scenario.viewModel())
            compose.onNodeWithContentDescription("menu").performClick()
            compose.onNodeWithText(text(R.string.share_game)).performClick()
            shareText = sharedIntent().getStringExtra(Intent.EXTRA_TEXT)!!
        }
        // The link is the first https run up to whitespace, so the message must keep the link as a
        // word of its own.
        val link = Regex("https://\\S+").find(shareText)!!.value

        launch(open(link)).use { scenario ->
            waitForText(text(R.string.import_game_popup_title))
            compose.onNodeWithText(text(R.string.import_game_popup_confirmation_text)).performClick()
            val game = scenario.viewModel<GameViewModel>()
            playOnScreen(game)
            // The link game's seed is known only once the game is played; the menu's share text
            // must already contain it along with the link.
            val seed = game.gameState.value.seed
            assertEquals(AppLocale.format(text(R.string.share_new_game), seed, link), shareText)

            // This game must end with the waiting title rather than a win or a defeat.
            waitForText(text(R.string.waiting_title))
            val result = scenario.viewModel<ResultViewModel>()
            // Waits for the record of this game's seed before reading its score.
            waitFor { result.lastGameRecord.value.seed == seed }
            compose.onNodeWithText(text(R.string.result_popup_confirmation_text)).performClick()
            // The waiting message holds only the player's score and the seed.
            assertEquals(
                AppLocale.format(
                    text(R.string.result_share_message_waiting),
                    formatScore(result.lastGameRecord.value.activeScore), seed
                ),
                sharedIntent().getStringExtra(Intent.EXTRA_TEXT)
            )
        }
    }
}
