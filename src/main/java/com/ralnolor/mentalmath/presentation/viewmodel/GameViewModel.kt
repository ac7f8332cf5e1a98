/*
 * Runs one mental-math game session around a single GameState held in a StateFlow, and saveState
 * mirrors every change into SavedStateHandle so the state can be restored. Settings fix which
 * operators are enabled and their difficulty ranges. startGame seeds the random generator, asks
 * the problem repository for operands, and starts a timer coroutine that refreshes active and
 * total time every 100 ms. The digit methods edit the typed answer, checkAnswerAndCount scores it
 * and addProblemToList records it. endGame or cancelGame stop the timer and write a GameRecord on
 * the IO dispatcher, while lifecycle callbacks pause, resume or cancel the running game.
 */
package com.ralnolor.mentalmath.presentation.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.data.repository.GameRecordRepository
import com.ralnolor.mentalmath.data.repository.MathProblemRepository
import com.ralnolor.mentalmath.domain.game.GameState
import com.ralnolor.mentalmath.domain.game.Operation
import com.ralnolor.mentalmath.domain.game.ProblemStatus
import com.ralnolor.mentalmath.domain.game.SolvedProblem
import com.ralnolor.mentalmath.domain.settings.SettingsState
import com.ralnolor.mentalmath.domain.sound.SoundController
import com.ralnolor.mentalmath.domain.sound.SoundType
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@HiltViewModel
class GameViewModel
@Inject
constructor(
    private val mathProblemRepository: MathProblemRepository,
    private val gameRecordRepository: GameRecordRepository,
    private val soundController: SoundController,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), DefaultLifecycleObserver {

    // Handle to the running timer loop. pauseTimer cancels it, and startTimerIfNeeded relaunches
    // the loop when it is null or completed.
    private var timerJob: Job? = null

    // Restores the state stored under GAME_STATE_KEY when there is one, otherwise starts from a
    // default GameState.
    private val _gameState =
        MutableStateFlow(savedStateHandle.get<GameState>(GAME_STATE_KEY) ?: GameState())
    val gameState: StateFlow<GameState> = _gameState.asStateFlow()

    // Seeded from the clock until startGame replaces it with a generator built from the game's
    // seed, which is also kept in the state and written into the saved record.
    private var random = Random(System.currentTimeMillis())
    // Lets overlapping generateNewProblem coroutines on the IO dispatcher take turns with the
    // shared generator, so the draws for one problem are never interleaved with another's.
    private val randomMutex = Mutex()
    // Set to true on the IO thread when generation starts, and cleared on Main only after the new
    // operands have been saved.
    private val _isGeneratingProblem = MutableStateFlow(false)
    val isGeneratingProblem: StateFlow<Boolean> = _isGeneratingProblem.asStateFlow()

    // These three overrides only delegate to the defaults. Timing reacts to onPause, onResume and
    // onDestroy further down.
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun addLastDigit(number: Int) {
        if (_gameState.value.input.length < 7) {
            if (_gameState.value.input == "0") clearInput()
            saveState(_gameState.value.copy(input = gameState.value.input + number.toString()))
        }
    }

    // Prepends a digit for right-to-left entry, with no leading-zero check, so "05" can occur.
    // toIntOrNull still parses it, and addProblemToList trims it.
    fun addFirstDigit(number: Int) {
        if (_gameState.value.input.length < 7) {
            saveState(_gameState.value.copy(input = number.toString() + gameState.value.input))
        }
    }

    // Drops the leftmost character, the counterpart of removeLastDigit for right-to-left entry.
    // Empty input is left as is.
    fun removeFirstDigit() {
        if (gameState.value.input.isNotEmpty()) {
            saveState(_gameState.value.copy(input = gameState.value.input.drop(1)))
        }
    }

    fun removeLastDigit() {
        if (gameState.value.input.isNotEmpty()) {
            saveState(_gameState.value.copy(input = gameState.value.input.dropLast(1)))
        }
    }

    fun clearInput() {
        saveState(_gameState.value.copy(input = ""))
    }

    // Plays a click, flips the flag, persists it and returns the new value to the caller.
    fun toggleIsRightToLeft(): Boolean {
        playSound(SoundType.CLICK)
        val newState = !gameState.value.isRightToLeft
        saveState(_gameState.value.copy(isRightToLeft = newState))
        return newState
    }

    fun toggleIsVerticalForm(): Boolean {
        playSound(SoundType.CLICK)
        val newState = !gameState.value.isVerticalForm
        saveState(_gameState.value.copy(isVerticalForm = newState))
        return newState
    }

    // Works on IO. Under the mutex it picks one enabled operator uniformly, then an integer
    // difficulty within that operator's float range, inclusive of both ends. For example, a range
    // of (2.0, 4.0) becomes nextInt(2, 5) and yields 2, 3 or 4. At least one operator must be
    // enabled, because nextInt needs a positive bound.
    fun generateNewProblem() {
        viewModelScope.launch(Dispatchers.IO) {
            _isGeneratingProblem.value = true
            val (nextOperator, nextOperands) =
                randomMutex.withLock {
                    val randomOperator =
                        gameState.value.enabledOperators.entries.elementAt(
                            random.nextInt(gameState.value.enabledOperators.size)
                        )
                    val operator = randomOperator.key
                    val difficulty =
                        random.nextInt(
                            randomOperator.value.first.toInt(),
                            randomOperator.value.second.toInt() + 1,
                        )
                    // The current, which means previous, problem's operands are passed to the
                    // repository ordered larger then smaller. For example, operands 7 and 12 pass
                    // (12, 7).
                    val maxFirstDigit = max(gameState.value.operand1, gameState.value.operand2)
                    val maxSecondDigit = min(gameState.value.operand1, gameState.value.operand2)

                    val operands =
                        when (operator) {
                            Operation.ADDITION -> {
                                val problem =
                                    mathProblemRepository.getRandomAdditionProblemByDifficulty(
                                        difficulty,
                                        random,
                                        Pair(maxFirstDigit, maxSecondDigit),
                                    )
                                // Addition and multiplication commute, so their operands are
                                // swapped at random. Subtraction and division keep the
                                // repository's order because swapping would change the answer.
                                when (random.nextBoolean()) {
                                    true -> Pair(problem.operand1, problem.operand2)
                                    false -> Pair(problem.operand2, problem.operand1)
                                }
                            }
                            Operation.SUBTRACTION -> {
                                val problem =
                                    mathProblemRepository.getRandomSubtractionProblemByDifficulty(
                                        difficulty,
                                        random,
                                        Pair(maxFirstDigit, maxSecondDigit),
                                    )
                                Pair(problem.operand1, problem.operand2)
                            }
                            Operation.MULTIPLICATION -> {
                                val problem =
                                    mathProblemRepository
                                        .getRandomMultiplicationProblemByDifficulty(
                                            difficulty,
                                            random,
                                            Pair(maxFirstDigit, maxSecondDigit),
                                        )
                                when (random.nextBoolean()) {
                                    true -> Pair(problem.operand1, problem.operand2)
                                    false -> Pair(problem.operand2, problem.operand1)
                                }
                            }
                            Operation.DIVISION -> {
                                val problem =
                                    mathProblemRepository.getRandomDivisionProblemByDifficulty(
                                        difficulty,
                                        random,
                                        Pair(maxFirstDigit, maxSecondDigit),
                                    )
                                Pair(problem.operand1, problem.operand2)
                            }
                        }
                    operator to operands
                }
            delay(80.milliseconds)
            // The state is written on Main. Each new problem starts with SKIPPED status and empty
            // input, so an answer that is never checked is not marked correct or wrong.
            withContext(Dispatchers.Main) {
                saveState(
                    gameState.value.copy(
                        operand1 = nextOperands.first,
                        operand2 = nextOperands.second,
                        operator = nextOperator,
                        problemStatus = ProblemStatus.SKIPPED,
                        input = "",
                    )
                )
                _isGeneratingProblem.value = false
            }
        }
    }

    // Empty or non-numeric input (toIntOrNull returns null) counts as skipped, and otherwise the
    // input is compared with calculateResult. For example, "12" for 7 + 5 is CORRECT. Each call
    // adds one to totalAnswers and one to exactly one of the skipped, correct or wrong counters,
    // and plays the matching sound.
    fun checkAnswerAndCount() {
        val result = calculateResult()
        val input = gameState.value.input.toIntOrNull()
        val newGameState =
            if (input == null) {
                playSound(SoundType.SKIPPED)
                gameState.value.copy(
                    problemStatus = ProblemStatus.SKIPPED,
                    skippedAnswers = gameState.value.skippedAnswers + 1,
                    totalAnswers = gameState.value.totalAnswers + 1,
                )
            } else if (input == result) {
                playSound(SoundType.CORRECT)
                gameState.value.copy(
                    problemStatus = ProblemStatus.CORRECT,
                    correctAnswers = gameState.value.correctAnswers + 1,
                    totalAnswers = gameState.value.totalAnswers + 1,
                )
            } else {
                playSound(SoundType.WRONG)
                gameState.value.copy(
                    problemStatus = ProblemStatus.INCORRECT,
                    wrongAnswers = gameState.value.wrongAnswers + 1,
                    totalAnswers = gameState.value.totalAnswers + 1,
                )
            }
        saveState(newGameState)
    }

    // Uses integer arithmetic, so division truncates: 7 / 2 gives 3. A zero divisor yields 0
    // instead of throwing ArithmeticException.
    private fun calculateResult() =
        when (gameState.value.operator) {
            Operation.ADDITION -> gameState.value.operand1 + gameState.value.operand2
            Operation.SUBTRACTION -> gameState.value.operand1 - gameState.value.operand2
            Operation.MULTIPLICATION -> gameState.value.operand1 * gameState.value.operand2
            Operation.DIVISION ->
                if (gameState.value.operand2 != 0) {
                    gameState.value.operand1 / gameState.value.operand2
                } else {
                    0
                }
        }

    // Appends a snapshot of the current operands, the expected result and the typed input. It
    // reads the current operands, so it must run before the next problem is saved. Leading zeros
    // are stripped: "007" becomes "7", "000" becomes "0", and empty input stays empty.
    fun addProblemToList() {
        val operand1 = gameState.value.operand1
        val operand2 = gameState.value.operand2
        val operator = gameState.value.operator
        val result = calculateResult()
        val input: String =
            if (gameState.value.input.isNotEmpty()) gameState.value.input.trimStart('0').ifEmpty { "0" }
            else ""
        val newProblem =
            SolvedProblem(
                operand1 = operand1,
                operand2 = operand2,
                operator = operator,
                correctResult = result,
                userInput = input,
            )
        val newGameState =
            gameState.value.copy(solvedProblems = gameState.value.solvedProblems + newProblem)
        saveState(newGameState)
    }

    // Maps each enabled operator to its (start, end) range. If none is enabled it returns false
    // and leaves the state untouched. Otherwise it copies the mode, the limit (truncated to Int),
    // the operators and the default layout flags into the state and returns true.
    fun setSettings(settingsState: SettingsState): Boolean {
        // Update the GameState based on the user input
        val enabledOperators: Map<Operation, Pair<Float, Float>> = buildMap {
            if (settingsState.isAdditionEnabled) {
                put(Operation.ADDITION, settingsState.additionRange)
            }
            if (settingsState.isSubtractionEnabled) {
                put(Operation.SUBTRACTION, settingsState.subtractionRange)
            }
            if (settingsState.isMultiplicationEnabled) {
                put(Operation.MULTIPLICATION, settingsState.multiplicationRange)
            }
            if (settingsState.isDivisionEnabled) {
                put(Operation.DIVISION, settingsState.divisionRange)
            }
        }
        if (enabledOperators.isEmpty()) return false
        saveState(
            _gameState.value.copy(
                isModeEnabled = settingsState.isModeEnabled,
                modeLimit = settingsState.limit.toInt(),
                enabledOperators = enabledOperators,
                isRightToLeft = settingsState.isRightToLeftDefault,
                isVerticalForm = settingsState.isVerticalFormDefault,
            )
        )
        return true
    }

    fun setIsLinkGame(isLinkGame: Boolean) {
        saveState(_gameState.value.copy(isLinkGame = isLinkGame))
    }

    // The order matters here. The generator is reseeded before generateNewProblem launches, and
    // the start timestamp is set before the timer reads it. isGameStarted must be true before
    // startTimer, which otherwise returns at once.
    fun startGame(seed: Long) {
        random = Random(seed)
        generateNewProblem()
        setStartTimestamp()
        saveState(_gameState.value.copy(isGameStarted = true, seed = seed))
        startTimer()
    }

    // Score is correct² × 10 / (minutes × answers). Minutes are floored at 1/60, which is one
    // second, and answers at 1, so neither divisor is zero. For example, 20 correct out of 25 in 5
    // active minutes gives 400 × 10 / (5 × 25) = 32. The active score excludes paused time and the
    // total score includes it.
    fun saveGameRecord() {
        val activeTimeInMinutes = max(1 / 60f, _gameState.value.activeTime.toFloat() / (60 * 1000))
        val totalTimeInMinutes = max(1 / 60f, _gameState.value.totalTime.toFloat() / (60 * 1000))
        val scoreByActiveTime =
            _gameState.value.correctAnswers.toFloat().pow(2) * 10 /
                    (activeTimeInMinutes * max(1, _gameState.value.totalAnswers).toFloat())
        val scoreByTotalTime =
            _gameState.value.correctAnswers.toFloat().pow(2) * 10 /
                    (totalTimeInMinutes * max(1, _gameState.value.totalAnswers).toFloat())
        val newGameRecord =
            GameRecord(
                isModeEnabled = _gameState.value.isModeEnabled,
                modeLimit = _gameState.value.modeLimit,
                additionRangeStart = _gameState.value.enabledOperators[Operation.ADDITION]?.first?.toInt()
                    ?: 0,
                additionRangeEnd = _gameState.value.enabledOperators[Operation.ADDITION]?.second?.toInt()
                    ?: 0,
                subtractionRangeStart =
                    _gameState.value.enabledOperators[Operation.SUBTRACTION]?.first?.toInt() ?: 0,
                subtractionRangeEnd =
                    _gameState.value.enabledOperators[Operation.SUBTRACTION]?.second?.toInt() ?: 0,
                multiplicationRangeStart =
                    _gameState.value.enabledOperators[Operation.MULTIPLICATION]?.first?.toInt() ?: 0,
                multiplicationRangeEnd =
                    _gameState.value.enabledOperators[Operation.MULTIPLICATION]?.second?.toInt() ?: 0,
                divisionRangeStart =
                    _gameState.value.enabledOperators[Operation.DIVISION]?.first?.toInt() ?: 0,
                divisionRangeEnd =
                    _gameState.value.enabledOperators[Operation.DIVISION]?.second?.toInt() ?: 0,
                totalAnswers = _gameState.value.totalAnswers,
                correctAnswers = _gameState.value.correctAnswers,
                activeTime = _gameState.value.activeTime,
                totalTime = _gameState.value.totalTime,
                activeScore = scoreByActiveTime,
                totalScore = scoreByTotalTime,
                seed = _gameState.value.seed,
                solvedProblems = _gameState.value.solvedProblems,
            )
        // Inserts on IO, then stores the record with the id returned by the insert, converted to
        // Int, as the last game record.
        viewModelScope.launch(Dispatchers.IO) {
            val gameRecordId = gameRecordRepository.insertGameRecord(newGameRecord)
            gameRecordRepository.setLastGameRecord(newGameRecord.copy(id = gameRecordId.toInt()))
        }
    }

    /**
     * Save an empty game record when a game has been cancelled before it is over. No stats are
     * logged.
     */
    fun saveCancelledGameRecord() {
        // Carries only the settings and the seed, so every other field takes GameRecord's
        // defaults. Unlike saveGameRecord, it does not update the last game record.
        val newGameRecord =
            GameRecord(
                isModeEnabled = _gameState.value.isModeEnabled,
                modeLimit = _gameState.value.modeLimit,
                additionRangeStart = _gameState.value.enabledOperators[Operation.ADDITION]?.first?.toInt()
                    ?: 0,
                additionRangeEnd = _gameState.value.enabledOperators[Operation.ADDITION]?.second?.toInt()
                    ?: 0,
                subtractionRangeStart =
                    _gameState.value.enabledOperators[Operation.SUBTRACTION]?.first?.toInt() ?: 0,
                subtractionRangeEnd =
                    _gameState.value.enabledOperators[Operation.SUBTRACTION]?.second?.toInt() ?: 0,
                multiplicationRangeStart =
                    _gameState.value.enabledOperators[Operation.MULTIPLICATION]?.first?.toInt() ?: 0,
                multiplicationRangeEnd =
                    _gameState.value.enabledOperators[Operation.MULTIPLICATION]?.second?.toInt() ?: 0,
                divisionRangeStart =
                    _gameState.value.enabledOperators[Operation.DIVISION]?.first?.toInt() ?: 0,
                divisionRangeEnd =
                    _gameState.value.enabledOperators[Operation.DIVISION]?.second?.toInt() ?: 0,
                seed = _gameState.value.seed,
            )
        viewModelScope.launch(Dispatchers.IO) { gameRecordRepository.insertGameRecord(newGameRecord) }
    }

    // Replaces the whole state, including settings and counters, with a default GameState, and
    // persists it.
    fun reset() {
        saveState(GameState())
    }

    // Also clears the stored records through the repository on IO.
    fun resetGameData() {
        reset()
        viewModelScope.launch(Dispatchers.IO) { gameRecordRepository.reset() }
    }

    fun setStartTimestamp() {
        saveState(gameState.value.copy(startTimeStamp = System.currentTimeMillis()))
    }

    // Each 100 ms tick recomputes the times from the wall clock instead of adding up ticks, so
    // late ticks cause no drift. For example, a start 10,000 ms ago with 3,000 ms paused gives
    // totalTime 10,000 and activeTime 7,000. The loop ends once isTimerRunning is false or the job
    // is cancelled.
    fun startTimer() {
        if (!_gameState.value.isGameStarted) return
        saveState(_gameState.value.copy(isTimerRunning = true))
        timerJob =
            viewModelScope.launch(Dispatchers.Main) {
                while (gameState.value.isTimerRunning) {
                    val totalTime = System.currentTimeMillis() - gameState.value.startTimeStamp
                    saveState(
                        gameState.value.copy(
                            activeTime = totalTime - gameState.value.totalPauseDuration,
                            totalTime = totalTime,
                        )
                    )
                    delay(100.milliseconds)
                }
            }
    }

    // Acts only while a started game's timer is running, so a repeated pause never overwrites
    // pausedAt. Clearing the flag alone would also stop the loop at its next check.
    fun pauseTimer() {
        if (gameState.value.isGameStarted && gameState.value.isTimerRunning) {
            saveState(
                gameState.value.copy(
                    isTimerRunning = false,
                    pausedAt = System.currentTimeMillis(),
                )
            )
            timerJob?.cancel()
        }
    }

    // Covers a state that says the timer is running with no live loop behind it, such as a state
    // restored from SavedStateHandle into a new instance where timerJob is null.
    fun startTimerIfNeeded() {
        if (_gameState.value.isTimerRunning) {
            if (timerJob == null || timerJob?.isCompleted == true) startTimer()
        }
    }

    // Adds the length of the last pause to totalPauseDuration. For example, a pause at 50,000 ms
    // resumed at 53,500 ms adds 3,500 ms. The !isTimerRunning guard keeps a resume without a pause
    // from adding time.
    fun resumeTimer() {
        if (gameState.value.isGameStarted && !gameState.value.isTimerRunning) {
            val currentDuration = System.currentTimeMillis() - _gameState.value.pausedAt
            saveState(
                gameState.value.copy(
                    totalPauseDuration = gameState.value.totalPauseDuration + currentDuration
                )
            )
            startTimer()
        }
    }

    // The timer is paused first so activeTime and totalTime are frozen before the record reads
    // them. saveGameRecord builds the record synchronously, so clearing isGameStarted afterwards
    // does not affect it.
    fun endGame() {
        pauseTimer()
        saveGameRecord()
        saveState(gameState.value.copy(isGameStarted = false))
    }

    // Follows the same order as endGame, but plays a cancel sound and writes the stats-free
    // record.
    fun cancelGame() {
        playSound(SoundType.CANCEL)
        pauseTimer()
        saveCancelledGameRecord()
        saveState(gameState.value.copy(isGameStarted = false))
    }

    fun playSound(sound: SoundType) {
        soundController.play(sound)
    }

    // Pausing and resuming are no-ops unless a game has started, so background time while playing
    // is counted as pause.
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pauseTimer()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumeTimer()
    }

    // A game still running when the owner is destroyed is recorded as cancelled.
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (_gameState.value.isGameStarted) cancelGame()
    }

    // The single write path for the state. Assigning _gameState directly would skip persistence,
    // so every update must come through here, and GameState must be a type SavedStateHandle can
    // store.
    private fun saveState(newState: GameState) {
        _gameState.value = newState
        savedStateHandle[GAME_STATE_KEY] = newState
    }
}

/**
 * constants to get and set data in the SavedStateHandle
 */
const val GAME_STATE_KEY = "game_state"
