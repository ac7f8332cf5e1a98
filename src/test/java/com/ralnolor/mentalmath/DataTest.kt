/*
 * Drives the app's real view models inside a MainActivity launched under Robolectric, checking
 * problem drawing, the saving and listing of finished games, and the migration of a version-1
 * game-record database. Each test launches the activity from its launcher intent and fetches view
 * models with ViewModelProvider on that activity, so they are the instances the screens use.
 * Results come from coroutines, so every read of asynchronous state goes through waitUntil, which
 * idles the main looper on each poll. Game calls keep the order the screens use: reset,
 * setSettings, a typed digit, startGame, then awaitProblem before each problem is read.
 */
package com.ralnolor.mentalmath

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.data.entity.GameScore
import com.ralnolor.mentalmath.domain.game.Operation
import com.ralnolor.mentalmath.domain.game.SolvedProblem
import com.ralnolor.mentalmath.domain.settings.SettingsState
import com.ralnolor.mentalmath.presentation.viewmodel.GameViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.HistoryViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The two Room databases and the bundled problems, reached through the Hilt-built view models. */
@RunWith(AndroidJUnit4::class)
class DataTest {
    /**
     * An empty rule owns no activity; here it only supplies waitUntil, while each test launches
     * MainActivity itself through ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<MentalMath>()

    /**
     * The launcher intent starts MainActivity as the home screen would; the !! fails the test at
     * once if the package has no launch intent.
     */
    private fun launch() =
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /**
     * onActivity runs its block on the main thread before returning, so viewModel is set by the
     * time the !! reads it.
     */
    private inline fun <reified T : ViewModel> ActivityScenario<MainActivity>.viewModel(): T {
        var viewModel: T? = null
        onActivity { viewModel = ViewModelProvider(it)[T::class.java] }
        return viewModel!!
    }

    /** Waits for work on background threads, running what they post to the main thread. */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(10_000) {
        // Robolectric's main looper is paused, so tasks posted to it run only when idled; without
        // this, values posted from coroutines never arrive and the condition times out after 10 s.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /** A draw ends by clearing the input, so a digit typed before it tells when the new problem is in. */
    private fun awaitProblem(game: GameViewModel) = waitUntil {
        // Both checks are needed: the input alone can be empty before the draw starts, and the
        // flag alone can be false before the draw is queued.
        !game.isGeneratingProblem.value && game.gameState.value.input.isEmpty()
    }

    @Test
    fun eachOperationAtDifficulties1And9DrawsValidProblemsThatNeverRepeatThePreviousPair() {
        launch().use { scenario ->
            val game = scenario.viewModel<GameViewModel>()
            // Eight runs: each operation enabled alone, at the lowest and at the highest
            // difficulty.
            for (operation in Operation.entries) for (difficulty in listOf(1, 9)) {
                // Start and end are equal, so every range is pinned to exactly one difficulty, for
                // example (9f, 9f).
                val range = difficulty.toFloat() to difficulty.toFloat()
                // reset drops the previous run's game; setSettings must report true, which the
                // test requires for a single enabled operation.
                game.reset()
                assertTrue(
                    game.setSettings(
                        SettingsState(
                            additionRange = range, subtractionRange = range,
                            multiplicationRange = range, divisionRange = range,
                            isAdditionEnabled = operation == Operation.ADDITION,
                            isSubtractionEnabled = operation == Operation.SUBTRACTION,
                            isMultiplicationEnabled = operation == Operation.MULTIPLICATION,
                            isDivisionEnabled = operation == Operation.DIVISION,
                        )
                    )
                )
                // The operands held before the game starts seed the comparison, so draw 0 is also
                // checked against a previous pair.
                var previous = game.gameState.value.let { setOf(it.operand1, it.operand2) }
                // A non-empty input lets awaitProblem tell when startGame's draw has cleared it.
                game.addLastDigit(9)
                // The seed differs per run and repeats between test runs: for example ordinal 2 at
                // difficulty 9 gives 29, and ordinals times ten plus 1 or 9 never collide.
                game.startGame(operation.ordinal * 10L + difficulty)
                // The timer is paused so the clock plays no part while the 25 draws run.
                game.pauseTimer()
                // Draw 0 is the problem startGame made; later draws each type a digit first so
                // awaitProblem again has an input to wait on.
                repeat(25) { draw ->
                    if (draw > 0) {
                        game.addLastDigit(9)
                        game.generateNewProblem()
                    }
                    awaitProblem(game)
                    val state = game.gameState.value
                    val where = "$operation at $difficulty, draw $draw: ${state.operand1}, ${state.operand2}"
                    assertEquals(where, operation, state.operator)
                    // Sets make a swapped pair count as a repeat: 4 and 3 after 3 and 4 fails, as
                    // does an unchanged pair.
                    assertNotEquals(where, previous, setOf(state.operand1, state.operand2))
                    val result = when (operation) {
                        Operation.ADDITION -> state.operand1 + state.operand2
                        Operation.SUBTRACTION -> state.operand1 - state.operand2
                        Operation.MULTIPLICATION -> state.operand1 * state.operand2
                        Operation.DIVISION -> {
                            // The && stops at a zero divisor, so the assertion fails instead of
                            // the remainder throwing ArithmeticException.
                            assertTrue(where, state.operand2 != 0 && state.operand1 % state.operand2 == 0)
                            state.operand1 / state.operand2
                        }
                    }
                    // Every result must be non-negative and at most seven digits: a subtraction
                    // giving -1 or a product of 10,000,000 fails.
                    assertTrue(where, result in 0..9_999_999)
                    previous = setOf(state.operand1, state.operand2)
                }
            }
            // Leaves no started game behind in the activity's view model when the scenario closes.
            game.reset()
        }
    }

    @Test
    fun finishedGameIsSavedWithItsProblemsAndShowsInHistoryAndBestScores() {
        launch().use { scenario ->
            val settings = scenario.viewModel<SettingsViewModel>()
            val game = scenario.viewModel<GameViewModel>()
            val history = scenario.viewModel<HistoryViewModel>()
            // The toggles below act on the loaded settings, so the test waits until loading is
            // done.
            waitUntil { settings.isLoaded.value }
            // Addition and division are on, and as the saved record shows below, their ranges are
            // 2-4 while the disabled operations keep 0.
            settings.toggleAddition()
            settings.toggleDivide()
            settings.updateLimit(1f)

            // A cancelled game is stored without a score: neither history nor best scores list it.
            game.reset()
            // The settings view model's current state goes into the game; the same state later
            // picks which best scores are listed.
            assertTrue(game.setSettings(settings.settingsState.value))
            game.addLastDigit(9)
            game.startGame(11L)
            awaitProblem(game)
            game.cancelGame()

            // As Start and Enter do: ten problems (limit 1), nine answered right, the last skipped.
            game.reset()
            assertTrue(game.setSettings(settings.settingsState.value))
            game.addLastDigit(9)
            game.startGame(12L)
            // Each pass is one Enter: typed digits, the problem added to the list with that input,
            // the answer checked and counted, then either the end or a new draw.
            do {
                awaitProblem(game)
                val state = game.gameState.value
                // totalAnswers counts problems already checked, so problems 0 to 8 get the right
                // answer typed and the tenth, at 9, goes in with the empty input.
                if (state.totalAnswers < 9) {
                    // Only addition and division are enabled, so any other operator here is
                    // division.
                    val answer = if (state.operator == Operation.ADDITION) state.operand1 + state.operand2
                    else state.operand1 / state.operand2
                    // Digits are typed most significant first, one keypad press per digit, for
                    // example 12 as 1 then 2.
                    answer.toString().forEach { game.addLastDigit(it.digitToInt()) }
                }
                game.addProblemToList()
                game.checkAnswerAndCount()
                // endGame clears isGameStarted, which ends the loop after exactly ten checked
                // problems.
                if (game.gameState.value.totalAnswers == 10) game.endGame() else game.generateNewProblem()
            } while (game.gameState.value.isGameStarted)
            val played = game.gameState.value.solvedProblems
            assertEquals(10, played.size)
            // A problem counts as right when the input equals the result as text; the skipped one
            // holds an empty input.
            assertEquals(9, played.count { it.userInput == it.correctResult.toString() })

            // The record arrives asynchronously; an id above 0 means a row read from the database,
            // as Room's generated ids start at 1.
            val last = settings.gameRecordRepository.getLastGameRecord()
            waitUntil { last.value.id > 0 }
            val saved = last.value
            assertEquals(played, saved.solvedProblems)
            // The counts are compared as one list so a failure shows both.
            assertEquals(listOf(10, 9), listOf(saved.totalAnswers, saved.correctAnswers))
            assertEquals(12L, saved.seed)
            // Order is addition, subtraction, multiplication, division: the two enabled ones 2-4,
            // the disabled ones 0-0.
            assertEquals(listOf(2, 4, 0, 0, 0, 0, 2, 4), with(saved) {
                listOf(
                    additionRangeStart, additionRangeEnd, subtractionRangeStart, subtractionRangeEnd,
                    multiplicationRangeStart, multiplicationRangeEnd, divisionRangeStart, divisionRangeEnd,
                )
            })
            assertTrue(saved.activeScore > 0)

            history.loadAllGames()
            waitUntil { history.allGames.value.isNotEmpty() }
            // Only the counted game is listed; the cancelled one, saved before it, is not.
            assertEquals(listOf(saved), history.allGames.value)

            settings.loadBestGameScores()
            waitUntil { settings.bestGameScores.value.isNotEmpty() }
            // GameScore pairs a record's id with its active score.
            assertEquals(listOf(GameScore(saved.id, saved.activeScore)), settings.bestGameScores.value)
            // Other settings have no best scores.
            settings.toggleMultiplication()
            settings.loadBestGameScores()
            waitUntil { settings.bestGameScores.value.isEmpty() }
        }
    }

    @Test
    fun version1GameRecordDatabaseIsMigratedWithItsRowsKept() {
        // Positional fields in table column order: id 1, count mode on, limit 1, addition 2-4,
        // others 0, 10 answers, 8 right, 60 s active, 65 s total, scores 64 and 59, seed 77, two
        // solved problems.
        val scored = GameRecord(
            1, true, 1, 2, 4, 0, 0, 0, 0, 0, 0, 10, 8, 60_000L, 65_000L, 64f, 59f, 77L,
            listOf(SolvedProblem(12, 3, Operation.ADDITION, 15, "15"), SolvedProblem(7, 9, Operation.ADDITION, 16, "")),
        )
        // Fields not passed keep GameRecord's defaults; subtraction runs 1-5 and count mode is
        // off.
        val cancelled = GameRecord(2, false, 3, 0, 0, 1, 5, 0, 0, 0, 0, seed = 78L)
        val ranges = "additionRangeStart, additionRangeEnd, subtractionRangeStart, subtractionRangeEnd, " +
            "multiplicationRangeStart, multiplicationRangeEnd, divisionRangeStart, divisionRangeEnd"
        // The file must carry the name the app's Room database opens, so launching the app finds
        // these rows.
        val file = app.getDatabasePath("game_record.db")
        file.parentFile!!.mkdirs()
        // The version-1 table is written by hand: the same columns as the record, with solved
        // problems as text in taskResults.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL(
                "CREATE TABLE game_records (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "isModeEnabled INTEGER NOT NULL, modeLimit INTEGER NOT NULL, " +
                    ranges.split(", ").joinToString("") { "$it INTEGER NOT NULL, " } +
                    "totalAnswers INTEGER NOT NULL, correctAnswers INTEGER NOT NULL, activeTime INTEGER NOT NULL, " +
                    "totalTime INTEGER NOT NULL, activeScore REAL NOT NULL, totalScore REAL NOT NULL, " +
                    "seed INTEGER NOT NULL, taskResults TEXT NOT NULL)"
            )
            // The index name follows Room's pattern, index_ then table and column names joined by
            // underscores.
            db.execSQL(
                "CREATE INDEX index_game_records_isModeEnabled_modeLimit_${ranges.replace(", ", "_")} " +
                    "ON game_records (isModeEnabled, modeLimit, $ranges)"
            )
            // Values bind positionally in column order; the boolean goes in as 1 or 0, since
            // SQLite has no boolean type.
            for (r in listOf(scored, cancelled)) with(r) {
                db.execSQL(
                    "INSERT INTO game_records VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    arrayOf<Any>(
                        id, if (isModeEnabled) 1 else 0, modeLimit, additionRangeStart, additionRangeEnd,
                        subtractionRangeStart, subtractionRangeEnd, multiplicationRangeStart,
                        multiplicationRangeEnd, divisionRangeStart, divisionRangeEnd, totalAnswers,
                        correctAnswers, activeTime, totalTime, activeScore, totalScore, seed,
                        solvedProblems.joinToString(",", "[", "]") {
                            """{"operand1":${it.operand1},"operand2":${it.operand2},"operator":"${it.operator}",""" +
                                """"correctResult":${it.correctResult},"userInput":"${it.userInput}"}"""
                        },
                    )
                )
            }
            // Sets SQLite's user_version, which Room reads as the schema version, so the app
            // migrates from version 1 when it opens the file.
            db.version = 1
        }

        launch().use { scenario ->
            val settings = scenario.viewModel<SettingsViewModel>()
            val history = scenario.viewModel<HistoryViewModel>()
            history.loadAllGames()
            waitUntil { history.allGames.value.isNotEmpty() }
            // Only the scored row shows in history, and it reads back equal to the record written.
            assertEquals(listOf(scored), history.allGames.value)
            val repository = settings.gameRecordRepository
            // The cancelled row is loaded by id, proving it survived the migration though history
            // hides it.
            runBlocking { repository.setLoadedGameRecord(cancelled.id) }
            assertEquals(cancelled, repository.getLoadedGameRecord().value)
        }
    }
}
