/*
 * Runs one mental-arithmetic game session. It builds the per-operator difficulty ranges from the
 * settings, draws random tasks from MathTaskRepository, scores typed answers, and runs a timer
 * that tracks total time and active time with pauses left out. At the end it writes a GameRecord
 * through GameRecordRepository. Every change goes through saveState, so the public StateFlow and
 * the SavedStateHandle copy never differ. The expected order is setSettings, then startGame(seed),
 * then answering and generating tasks, then endGame or cancelGame; the lifecycle callbacks pause,
 * resume or cancel the session when this class is registered as an observer.
 */
package com.ralnolor.mentalmath.presentation.viewmodel.game

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.data.entity.MathTask
import com.ralnolor.mentalmath.data.repository.GameRecordRepository
import com.ralnolor.mentalmath.data.repository.MathTaskRepository
import com.ralnolor.mentalmath.presentation.viewmodel.settings.SettingsViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.round
import kotlin.random.Random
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
class GameViewModel @Inject constructor(
    private val mathTaskRepository: MathTaskRepository,
    private val gameRecordRepository: GameRecordRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Restores the session saved under "game_state" after the process is recreated, or starts from
     * GameState defaults when nothing was saved.
     */
    private val _gameState = MutableStateFlow(
        savedStateHandle.get<GameState>("game_state") ?: GameState()
    )
    val gameState: StateFlow<GameState> = _gameState.asStateFlow()

    /**
     * Handle to the ticking coroutine: pauseTimer cancels it, and startTimerIfNeeded checks
     * whether it is missing or finished.
     */
    private var timerJob: Job? = null

    /**
     * Seeded from the clock until startGame replaces it with the game seed, so the operator, level
     * and operand-order draws made here then follow from that seed.
     */
    private var random = Random(System.currentTimeMillis())
    /**
     * Makes the draws of one generateNewTask call happen as a block, even when several calls run
     * at once on the IO dispatcher.
     */
    private val randomMutex = Mutex()

    /**
     * True from the start of generateNewTask until the new task has been written on the main
     * thread.
     */
    private val _isGeneratingTask = MutableStateFlow(false)
    val isGeneratingTask = _isGeneratingTask.asStateFlow()

    companion object {
        // ANIMATION_DELAY is in milliseconds, MAX_ANSWER_DIGITS caps the length of the typed
        // input, and MAX_COEFFICIENT scales the score in saveGameRecord.
        const val ANIMATION_DELAY = 80L
        const val MAX_ANSWER_DIGITS = 7
        const val MAX_COEFFICIENT = 10
    }

    /**
     * These three overrides only call super; the session behaviour is in onPause, onResume and
     * onDestroy.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * The length check comes before the "0" check, so a full input stays unchanged. An input of
     * exactly "0" is cleared before appending, so "0" followed by 5 gives "5", not "05".
     */
    fun addLastDigit(number: Int) {
        if (_gameState.value.input.length < MAX_ANSWER_DIGITS) {
            if (_gameState.value.input == "0") clearInput()
            saveState(_gameState.value.copy(input = _gameState.value.input + number.toString()))
        }
    }

    /**
     * Prepending does no zero handling, so "0" becomes "30" after prepending 3. Leading zeros such
     * as "05" are allowed; toIntOrNull still reads them as 5.
     */
    fun addFirstDigit(number: Int) {
        if (_gameState.value.input.length < MAX_ANSWER_DIGITS) {
            saveState(_gameState.value.copy(input = number.toString() + _gameState.value.input))
        }
    }

    /**
     * On empty input this does nothing.
     */
    fun removeFirstDigit() {
        if (_gameState.value.input.isNotEmpty()) {
            saveState(_gameState.value.copy(input = _gameState.value.input.drop(1)))
        }
    }

    /**
     * On empty input this does nothing.
     */
    fun removeLastDigit() {
        if (_gameState.value.input.isNotEmpty()) {
            saveState(_gameState.value.copy(input = _gameState.value.input.dropLast(1)))
        }
    }

    fun clearInput() {
        saveState(_gameState.value.copy(input = ""))
    }

    /**
     * Picks an enabled operator uniformly, then a level uniformly inside its inclusive range, and
     * asks the repository for a task. The result is published on Main after a short delay.
     */
    fun generateNewTask() {
        viewModelScope.launch(Dispatchers.IO) {
            _isGeneratingTask.value = true

            val (op, operands) = randomMutex.withLock {
                val operators = _gameState.value.enabledOperators

                // enabledOperators must not be empty, because Random.nextInt(0) throws
                // IllegalArgumentException.
                val (key, range) = operators.entries.elementAt(
                    random.nextInt(operators.size)
                )
                // The upper bound gets + 1 because nextInt excludes it; a range of (2, 4) yields
                // 2, 3 or 4.
                val randomLevel = random.nextInt(range.first.toInt(), range.second.toInt() + 1)
                // The current task's operands are passed with the larger one first.
                val excludedOperands = Pair(
                    max(_gameState.value.operand1, _gameState.value.operand2),
                    min(_gameState.value.operand1, _gameState.value.operand2)
                )

                val task: MathTask = when (key) {
                    Operation.ADDITION -> mathTaskRepository.getRandomAdditionTaskByDifficulty(
                        randomLevel,
                        random,
                        excludedOperands
                    )

                    Operation.SUBTRACTION -> mathTaskRepository.getRandomSubtractionTaskByDifficulty(
                        randomLevel,
                        random,
                        excludedOperands
                    )

                    Operation.MULTIPLICATION -> mathTaskRepository.getRandomMultiplicationTaskByDifficulty(
                        randomLevel,
                        random,
                        excludedOperands
                    )

                    Operation.DIVISION -> mathTaskRepository.getRandomDivisionTaskByDifficulty(
                        randomLevel,
                        random,
                        excludedOperands
                    )
                }

                // Addition and multiplication are commutative, so their operands are swapped at
                // random: 3 + 7 may show as 7 + 3. Subtraction and division keep the repository
                // order, because swapping would change the answer.
                val operands: Pair<Int, Int> = when (key) {
                    Operation.ADDITION, Operation.MULTIPLICATION -> {
                        if (random.nextBoolean()) Pair(task.operand1, task.operand2)
                        else Pair(task.operand2, task.operand1)
                    }

                    Operation.SUBTRACTION, Operation.DIVISION -> {
                        Pair(task.operand1, task.operand2)
                    }
                }

                key to operands
            }
            // The delay runs after the lock is released, so waiting does not hold up other draws.
            delay(ANIMATION_DELAY)
            // The copy is taken from the state as it is now, so counters changed during the delay
            // are kept. The new task also clears the input and lastAnswerCorrect.
            withContext(Dispatchers.Main) {
                saveState(
                    _gameState.value.copy(
                        operand1 = operands.first,
                        operand2 = operands.second,
                        operator = op,
                        input = "",
                        lastAnswerCorrect = null
                    )
                )
                _isGeneratingTask.value = false
            }
        }
    }

    /**
     * Input that is empty or not numeric makes toIntOrNull return null and counts as skipped. For
     * 12 ÷ 4, input "3" counts as correct, "" as skipped and "4" as wrong. The expected value is
     * never null, so the null branch cannot match the first one.
     */
    fun checkAnswerAndCount() {
        val expected = calculateResult()
        val actual = _gameState.value.input.toIntOrNull()

        val newState = when (actual) {
            expected -> _gameState.value.copy(
                lastAnswerCorrect = true,
                correctAnswers = _gameState.value.correctAnswers + 1,
                totalAnswers = _gameState.value.totalAnswers + 1
            )

            null -> _gameState.value.copy(
                skippedAnswers = _gameState.value.skippedAnswers + 1,
                totalAnswers = _gameState.value.totalAnswers + 1,
                lastAnswerCorrect = null
            )

            else -> _gameState.value.copy(
                lastAnswerCorrect = false,
                wrongAnswers = _gameState.value.wrongAnswers + 1,
                totalAnswers = _gameState.value.totalAnswers + 1
            )
        }
        saveState(newState)
    }

    /**
     * Division is integer division, so 7 ÷ 2 gives 3. A zero divisor gives 0.
     */
    private fun calculateResult(): Int {
        return when (_gameState.value.operator) {
            Operation.ADDITION -> _gameState.value.operand1 + _gameState.value.operand2
            Operation.SUBTRACTION -> _gameState.value.operand1 - _gameState.value.operand2
            Operation.MULTIPLICATION -> _gameState.value.operand1 * _gameState.value.operand2
            Operation.DIVISION -> {
                // Guard against division by zero
                if (_gameState.value.operand2 != 0)
                    _gameState.value.operand1 / _gameState.value.operand2
                else 0
            }
        }
    }

    /**
     * Appends the current task with its expected result and the normalised input: "007" becomes
     * "7", "000" becomes "0", and empty input stays "" to mark a skipped task. The list is
     * replaced with a new one rather than changed in place.
     */
    fun addTaskResultToList() {
        val task = TaskResult(
            _gameState.value.operand1,
            _gameState.value.operand2,
            _gameState.value.operator,
            calculateResult(),
            if (_gameState.value.input.isNotEmpty()) {
                // Strip leading zeros, keeping a single zero for an all-zero input
                val strippedInput = _gameState.value.input.trimStart('0')
                if (strippedInput.isEmpty()) "0" else strippedInput
            } else ""
        )
        val task2 = _gameState.value.tasks + task
        saveState(
            _gameState.value.copy(
                tasks = task2
            )
        )
    }

    /**
     * Reads the settings once. Only enabled operators are put in the map, each with its range, so
     * disabling all four leaves a map that generateNewTask cannot draw from.
     */
    fun setSettings(settingsViewModel: SettingsViewModel) {
        val state = settingsViewModel.settingsState.value

        val enableOperatorsMap = buildMap {
            if (state.isAdditionEnabled) {
                put(Operation.ADDITION, settingsViewModel.settingsState.value.additionRange)
            }
            if (state.isSubtractionEnabled) {
                put(Operation.SUBTRACTION, settingsViewModel.settingsState.value.subtractionRange)
            }
            if (state.isMultiplicationEnabled) {
                put(Operation.MULTIPLICATION, settingsViewModel.settingsState.value.multiplicationRange)
            }
            if (state.isDivisionEnabled) {
                put(Operation.DIVISION, settingsViewModel.settingsState.value.divisionRange)
            }
        }

        saveState(
            _gameState.value.copy(
                isModeEnabled = state.isModeEnabled,
                modeLimit = state.limit.toInt(),
                enabledOperators = enableOperatorsMap
            )
        )
    }

    fun setIsLinkGame(isLinkGame: Boolean) {
        saveState(_gameState.value.copy(isLinkGame = isLinkGame))
    }


    /**
     * The seed is set before the first draw. generateNewTask is asynchronous, so the task appears
     * only after ANIMATION_DELAY, while the start time and isGameStarted are set right away.
     * startTimer comes last because it returns early unless isGameStarted is already true.
     */
    fun startGame(seed: Long) {
        random = Random(seed)
        this.generateNewTask()
        this.setStartTimestamp()
        saveState(
            _gameState.value.copy(
                `isGameStarted` = true,
                seed = seed,
            )
        )
        startTimer()
    }

    /**
     * Times are in milliseconds and are turned into whole seconds of at least 1. The score is
     * correct² × 10 / (minutes × max(1, total)). With 20 correct of 25 in 120 s of active time:
     * 400 × 10 / (2 × 25) = 80.0. Multiplying by 100, rounding and dividing keeps two decimals. An
     * operator missing from the map is stored with 0 for its minimum and maximum.
     */
    fun saveGameRecord() {
        val safeSeconds = max(1, gameState.value.activeTime / 1000)
        val safeTotalSeconds = max(1, gameState.value.totalTime / 1000)
        val durationMinutes = safeSeconds / 60f
        val durationTotalMinutes = safeTotalSeconds / 60f

        val attemptPerMinute =
            gameState.value.correctAnswers.toFloat().pow(2) * MAX_COEFFICIENT / (durationMinutes *
                    max(
                        1,
                        gameState.value.totalAnswers
                    ))
        val attemptPerTotalMinute =
            gameState.value.correctAnswers.toFloat().pow(2) * MAX_COEFFICIENT / (durationTotalMinutes *
                    max(
                        1,
                        gameState.value.totalAnswers
                    ))

        val roundedPerMinute = round(attemptPerMinute * 100) / 100
        val roundedPerTotalMinute = round(attemptPerTotalMinute * 100) / 100

        val gameRecord = GameRecord(
            modeEnabled = _gameState.value.isModeEnabled,
            modeLimit = _gameState.value.modeLimit,
            additionMin = _gameState.value.enabledOperators[Operation.ADDITION]?.first?.toInt()
                ?: 0,
            additionMax = _gameState.value.enabledOperators[Operation.ADDITION]?.second?.toInt()
                ?: 0,
            subtractionMin = _gameState.value.enabledOperators[Operation.SUBTRACTION]?.first?.toInt()
                ?: 0,
            subtractionMax = _gameState.value.enabledOperators[Operation.SUBTRACTION]?.second?.toInt()
                ?: 0,
            multiplicationMin = _gameState.value.enabledOperators[Operation.MULTIPLICATION]?.first?.toInt()
                ?: 0,
            multiplicationMax = _gameState.value.enabledOperators[Operation.MULTIPLICATION]?.second?.toInt()
                ?: 0,
            divisionMin = _gameState.value.enabledOperators[Operation.DIVISION]?.first?.toInt()
                ?: 0,
            divisionMax = _gameState.value.enabledOperators[Operation.DIVISION]?.second?.toInt()
                ?: 0,
            totalAnswers = _gameState.value.totalAnswers,
            correctAnswers = _gameState.value.correctAnswers,
            totalTime = _gameState.value.totalTime,
            activeTime = _gameState.value.activeTime,
            activeScore = roundedPerMinute,
            totalScore = roundedPerTotalMinute,
            seed = _gameState.value.seed,
            tasks = _gameState.value.tasks,
        )
        // The id returned by the insert is converted to Int and stored with the record as the last
        // game record.
        viewModelScope.launch(Dispatchers.IO) {
            val id = gameRecordRepository.insertGameRecord(gameRecord)
            gameRecordRepository.setLastGameRecord(gameRecord.copy(id = id.toInt()))
        }
    }

    /**
     * A cancelled record keeps only the mode, the ranges and the seed. Counts, times and scores
     * come from the GameRecord defaults, and this record is not set as the last game record.
     */
    fun saveCancelledGameRecord() {
        val gameRecord = GameRecord(
            modeEnabled = _gameState.value.isModeEnabled,
            modeLimit = _gameState.value.modeLimit,
            additionMin = _gameState.value.enabledOperators[Operation.ADDITION]?.first?.toInt()
                ?: 0,
            additionMax = _gameState.value.enabledOperators[Operation.ADDITION]?.second?.toInt()
                ?: 0,
            subtractionMin = _gameState.value.enabledOperators[Operation.SUBTRACTION]?.first?.toInt()
                ?: 0,
            subtractionMax = _gameState.value.enabledOperators[Operation.SUBTRACTION]?.second?.toInt()
                ?: 0,
            multiplicationMin = _gameState.value.enabledOperators[Operation.MULTIPLICATION]?.first?.toInt()
                ?: 0,
            multiplicationMax = _gameState.value.enabledOperators[Operation.MULTIPLICATION]?.second?.toInt()
                ?: 0,
            divisionMin = _gameState.value.enabledOperators[Operation.DIVISION]?.first?.toInt()
                ?: 0,
            divisionMax = _gameState.value.enabledOperators[Operation.DIVISION]?.second?.toInt()
                ?: 0,
            seed = _gameState.value.seed,
        )
        viewModelScope.launch(Dispatchers.IO) {
            gameRecordRepository.insertGameRecord(gameRecord)
        }
    }

    /**
     * Replaces the whole state, including the operator map from setSettings.
     */
    fun reset() {
        saveState(GameState())
    }

    /**
     * Also clears the stored game records through the repository.
     */
    fun resetGameData() {
        this.reset()
        viewModelScope.launch(Dispatchers.IO) {
            gameRecordRepository.reset()
        }
    }

    // Timer methods

    fun setStartTimestamp() {
        // startTimer measures totalTime and activeTime from this timestamp.
        saveState(_gameState.value.copy(startTimeStamp = System.currentTimeMillis()))
    }

    /**
     * Every 100 ms the loop sets totalTime to now minus start, and activeTime to that minus
     * totalPauseDuration. With start at 0, 5000 ms paused and now at 65000, totalTime is 65000 and
     * activeTime is 60000. The loop stops once isTimerRunning is false or the job is cancelled.
     */
    fun startTimer() {
        if (!_gameState.value.isGameStarted) return

        saveState(_gameState.value.copy(isTimerRunning = true))
        timerJob = viewModelScope.launch(Dispatchers.Main) {
            while (_gameState.value.isTimerRunning) {
                val currentTime = System.currentTimeMillis()
                saveState(
                    _gameState.value.copy(
                        totalTime = currentTime - _gameState.value.startTimeStamp,
                        activeTime = (currentTime - _gameState.value.startTimeStamp) - _gameState.value.totalPauseDuration
                    )
                )
                delay(100)
            }
        }
    }

    /**
     * pausedAt is stored so that resumeTimer can measure the length of the break.
     */
    fun pauseTimer() {
        if (_gameState.value.isGameStarted && _gameState.value.isTimerRunning) {
            saveState(
                _gameState.value.copy(
                    isTimerRunning = false,
                    pausedAt = System.currentTimeMillis()
                )
            )
            timerJob?.cancel()
        }
    }

    /**
     * Covers a state restored with isTimerRunning true but no ticking coroutine, for example after
     * the ViewModel is recreated and timerJob is null.
     */
    fun startTimerIfNeeded() {
        if (_gameState.value.isTimerRunning && (timerJob == null || timerJob?.isCompleted == true)) {
            startTimer()
        }
    }

    /**
     * The break length is added to totalPauseDuration before ticking starts again: paused at 30000
     * and resumed at 38000 adds 8000 ms.
     */
    fun resumeTimer() {
        if (_gameState.value.isGameStarted && !_gameState.value.isTimerRunning) {
            val breakTime = System.currentTimeMillis() - _gameState.value.pausedAt
            val newPauseDuration = _gameState.value.totalPauseDuration + breakTime

            saveState(_gameState.value.copy(totalPauseDuration = newPauseDuration))
            startTimer()
        }
    }

    /**
     * The timer is paused first so the times no longer change while the record reads them.
     * isGameStarted is cleared last.
     */
    fun endGame() {
        pauseTimer()
        saveGameRecord()
        saveState(_gameState.value.copy(isGameStarted = false))
    }

    /**
     * Like endGame, but stores the reduced cancelled record.
     */
    fun cancelGame() {
        pauseTimer()
        saveCancelledGameRecord()
        saveState(_gameState.value.copy(isGameStarted = false))
    }

    /**
     * Leaving the screen pauses the timer, so the time away counts only toward totalTime.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pauseTimer()
    }

    /**
     * Coming back adds the time away to the pause total and restarts ticking.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumeTimer()
    }

    /**
     * A game still running when the owner is destroyed is stored as cancelled.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (_gameState.value.isGameStarted) cancelGame()
    }

    /**
     * Updates the state and persists it in the saved state handle.
     */
    internal fun saveState(newState: GameState) {
        _gameState.value = newState
        // This uses the same key that the initial state is read from; GameState must be a type
        // SavedStateHandle can store.
        savedStateHandle["game_state"] = newState
    }
}
