/*
 * Holds the settings screen's state. This is the current SettingsState, read once from
 * SettingsRepository at start and then changed in memory, plus flags for menus, pop-ups and
 * buttons. Every settings change goes through updateSettings, which updates the StateFlow at once
 * and saves in the background. The settings are also turned into a GameRecord with disabled
 * operations at 0 to 0. That record serves as the key for the score queries in
 * GameRecordRepository, is the payload of share links, and is the form in which received links are
 * applied back.
 */
package com.ralnolor.mentalmath.presentation.viewmodel

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.data.entity.GameScore
import com.ralnolor.mentalmath.data.repository.GameRecordRepository
import com.ralnolor.mentalmath.data.repository.SettingsRepository
import com.ralnolor.mentalmath.domain.settings.NotificationMode
import com.ralnolor.mentalmath.domain.settings.SettingsLinkUtil
import com.ralnolor.mentalmath.domain.settings.SettingsState
import com.ralnolor.mentalmath.domain.settings.ThemeMode

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hilt builds this with the injected repositories. Its flags live as long as the store that owns
 * the ViewModel, so every screen using that store sees the same values.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val repository: SettingsRepository,
    val gameRecordRepository: GameRecordRepository,
) : ViewModel() {
    /**
     * Holds the defaults until the stored settings are read; isLoaded turns true then.
     */
    private val _settingsState = MutableStateFlow(SettingsState())
    val settingsState: StateFlow<SettingsState> = _settingsState.asStateFlow()

    /**
     * Set to true once by the initial load; nothing in this class sets it back to false.
     */
    private val _isLoaded = MutableStateFlow(false)
    val isLoaded: StateFlow<Boolean> = _isLoaded.asStateFlow()

    /**
     * Filled by checkForGamesWithScore and loadBestGameScores for the settings at the time of the
     * call. A later settings change does not refresh them on its own.
     */
    private val _hasGamesWithScore = MutableStateFlow(false)
    val hasGamesWithScore: StateFlow<Boolean> = _hasGamesWithScore.asStateFlow()

    private val _bestGameScores = MutableStateFlow<List<GameScore>>(emptyList())
    val bestGameScores: StateFlow<List<GameScore>> = _bestGameScores.asStateFlow()

    /**
     * The menu and score flags are toggled, and the others are set directly. All of them are UI
     * state only and are never written to DataStore.
     */
    private val _isMenuOpen = MutableStateFlow(false)
    val isMenuOpen: StateFlow<Boolean> = _isMenuOpen.asStateFlow()

    private val _isScoreOpen = MutableStateFlow(false)
    val isScoreOpen: StateFlow<Boolean> = _isScoreOpen.asStateFlow()

    private val _isScoreClicked = MutableStateFlow(false)
    val isScoreClicked: StateFlow<Boolean> = _isScoreClicked.asStateFlow()

    private val _isSliderActive = MutableStateFlow(false)
    val isSliderActive: StateFlow<Boolean> = _isSliderActive.asStateFlow()

    private val _isStartButtonClicked = MutableStateFlow(false)
    val isStartButtonClicked: StateFlow<Boolean> = _isStartButtonClicked.asStateFlow()

    private val _isRandomGameButtonClicked = MutableStateFlow(false)
    val isRandomGameButtonClicked: StateFlow<Boolean> = _isRandomGameButtonClicked.asStateFlow()

    private val _showResetPopUp = MutableStateFlow(false)
    val showResetPopUp: StateFlow<Boolean> = _showResetPopUp.asStateFlow()

    private val _showNotificationPermissionPopUp = MutableStateFlow(false)
    val showNotificationPermissionPopUp: StateFlow<Boolean> =
        _showNotificationPermissionPopUp.asStateFlow()

    init {
        viewModelScope.launch {
            // first() takes just the current stored value and stops collecting, so later changes
            // to the file are not observed here.
            _settingsState.value = repository.settingsFlow.first()
            _isLoaded.value = true
        }
    }

    /**
     * The new state shows at once; the write to DataStore follows in the background.
     */
    private fun updateSettings(transform: (SettingsState) -> SettingsState) {
        // The transform reads the in-memory state, so quick successive toggles build on each other
        // even before their writes finish.
        val newState = transform(_settingsState.value)
        _settingsState.value = newState
        // The write replaces the stored settings with newState as a whole. It runs in
        // viewModelScope, so it is cancelled if the ViewModel is cleared first.
        viewModelScope.launch { repository.updateSettings(newState) }
    }

    /**
     * Like every setter below, this is a one-field copy through updateSettings; all other fields
     * keep their in-memory values.
     */
    fun toggleMode() = updateSettings { it.copy(isModeEnabled = !it.isModeEnabled) }

    fun updateLimit(limit: Float) = updateSettings { it.copy(limit = limit) }

    fun toggleAddition() = updateSettings { it.copy(isAdditionEnabled = !it.isAdditionEnabled) }

    fun toggleSubtraction() =
        updateSettings { it.copy(isSubtractionEnabled = !it.isSubtractionEnabled) }

    fun toggleMultiplication() =
        updateSettings { it.copy(isMultiplicationEnabled = !it.isMultiplicationEnabled) }

    fun toggleDivide() = updateSettings { it.copy(isDivisionEnabled = !it.isDivisionEnabled) }

    /**
     * The slider's float bounds are stored as a pair; for example, 2f..7f becomes (2f, 7f).
     */
    fun updatePlusRange(range: ClosedFloatingPointRange<Float>) =
        updateSettings { it.copy(additionRange = range.start to range.endInclusive) }

    fun updateMinusRange(range: ClosedFloatingPointRange<Float>) =
        updateSettings { it.copy(subtractionRange = range.start to range.endInclusive) }

    fun updateMultiplyRange(range: ClosedFloatingPointRange<Float>) =
        updateSettings { it.copy(multiplicationRange = range.start to range.endInclusive) }

    fun updateDivideRange(range: ClosedFloatingPointRange<Float>) =
        updateSettings { it.copy(divisionRange = range.start to range.endInclusive) }

    fun setThemeMode(themeMode: ThemeMode) = updateSettings { it.copy(themeMode = themeMode) }

    fun setNotificationMode(notificationMode: NotificationMode) = updateSettings {
        // notificationModeJustChanged holds the chosen mode until resetNotificationModeJustChanged
        // sets it back to null.
        it.copy(notificationMode = notificationMode, notificationModeJustChanged = notificationMode)
    }

    fun resetNotificationModeJustChanged() =
        updateSettings { it.copy(notificationModeJustChanged = null) }

    fun toggleForm() = updateSettings { it.copy(isVerticalFormDefault = !it.isVerticalFormDefault) }

    fun toggleInputLayout() = updateSettings { it.copy(isNumpadDefault = !it.isNumpadDefault) }

    fun toggleInputMethod() =
        updateSettings { it.copy(isRightToLeftDefault = !it.isRightToLeftDefault) }

    /**
     * Reads the in-memory state, so it reflects a toggle made a moment ago.
     */
    fun isAnyOperationEnabled(): Boolean = with(_settingsState.value) {
        isAdditionEnabled || isSubtractionEnabled || isMultiplicationEnabled || isDivisionEnabled
    }

    /**
     * Asks the system whether notifications are enabled for this app; the context serves only for
     * that lookup.
     */
    fun isPermissionGranted(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Draws a mode, a limit of 1 to 5, a range (a, b) with 1 <= a <= b <= 9 for each operation and
     * a non-empty set of operations, and makes them the current settings.
     */
    fun applyRandomSettings() {
        // All 45 pairs (low, high) with 1 <= low <= high <= 9, from (1, 1), (1, 2) up to (9, 9).
        // Each range draws one of them uniformly.
        val pairs = (1..9).flatMap { low -> (low..9).map { high -> low.toFloat() to high.toFloat() } }
        // 1 to 15 leaves out 0, so at least one operation is on.
        val mask = (1..15).random()
        // The four low bits of mask switch the operations: bit 0 addition, bit 1 subtraction, bit
        // 2 multiplication and bit 3 division. For example, mask 10, binary 1010, turns on
        // subtraction and division only.
        updateSettings {
            it.copy(
                isModeEnabled = listOf(true, false).random(),
                limit = (1..5).random().toFloat(),
                additionRange = pairs.random(),
                subtractionRange = pairs.random(),
                multiplicationRange = pairs.random(),
                divisionRange = pairs.random(),
                isAdditionEnabled = (mask and 1) == 1,
                isSubtractionEnabled = (mask shr 1 and 1) == 1,
                isMultiplicationEnabled = (mask shr 2 and 1) == 1,
                isDivisionEnabled = (mask shr 3 and 1) == 1,
            )
        }
    }

    /**
     * Makes a shared link's settings the current settings. An operation whose range starts at 0 is
     * off in the link and keeps its own range here.
     */
    fun applyLinkSettings(gameRecord: GameRecord) = updateSettings {
        // A range start of 0 marks a disabled operation, the same encoding currentGameRecord
        // writes. For example, additionRangeStart 0 turns addition off and keeps the local
        // addition range, while 3 to 6 turns it on with range (3f, 6f).
        with(gameRecord) {
            it.copy(
                isModeEnabled = isModeEnabled,
                limit = modeLimit.toFloat(),
                additionRange = if (additionRangeStart != 0) {
                    additionRangeStart.toFloat() to additionRangeEnd.toFloat()
                } else it.additionRange,
                subtractionRange = if (subtractionRangeStart != 0) {
                    subtractionRangeStart.toFloat() to subtractionRangeEnd.toFloat()
                } else it.subtractionRange,
                multiplicationRange = if (multiplicationRangeStart != 0) {
                    multiplicationRangeStart.toFloat() to multiplicationRangeEnd.toFloat()
                } else it.multiplicationRange,
                divisionRange = if (divisionRangeStart != 0) {
                    divisionRangeStart.toFloat() to divisionRangeEnd.toFloat()
                } else it.divisionRange,
                isAdditionEnabled = additionRangeStart != 0,
                isSubtractionEnabled = subtractionRangeStart != 0,
                isMultiplicationEnabled = multiplicationRangeStart != 0,
                isDivisionEnabled = divisionRangeStart != 0,
            )
        }
    }

    /**
     * A link to a new game with the current settings and this seed; it carries no score.
     */
    fun generateSeedLink(seed: Long): String {
        // The record starts from the current settings. Only activeScore and seed are overridden
        // before SettingsLinkUtil serialises the record into the link's query parameter.
        val record = currentGameRecord().copy(activeScore = -1f, seed = seed)
        return "https://share.example/app?s=${SettingsLinkUtil.serialize(record)}"
    }

    /**
     * The current settings as a game record stores them: a disabled operation has range 0 to 0.
     */
    private fun currentGameRecord(): GameRecord = with(_settingsState.value) {
        // toInt truncates the limit and the ranges; for example, a range of (2.7f, 6.2f) becomes 2
        // to 6. A disabled operation stores 0 to 0 whatever its range, which applyLinkSettings
        // reads as off.
        GameRecord(
            isModeEnabled = isModeEnabled,
            modeLimit = limit.toInt(),
            additionRangeStart = if (isAdditionEnabled) additionRange.first.toInt() else 0,
            additionRangeEnd = if (isAdditionEnabled) additionRange.second.toInt() else 0,
            subtractionRangeStart = if (isSubtractionEnabled) subtractionRange.first.toInt() else 0,
            subtractionRangeEnd = if (isSubtractionEnabled) subtractionRange.second.toInt() else 0,
            multiplicationRangeStart =
                if (isMultiplicationEnabled) multiplicationRange.first.toInt() else 0,
            multiplicationRangeEnd =
                if (isMultiplicationEnabled) multiplicationRange.second.toInt() else 0,
            divisionRangeStart = if (isDivisionEnabled) divisionRange.first.toInt() else 0,
            divisionRangeEnd = if (isDivisionEnabled) divisionRange.second.toInt() else 0,
        )
    }

    fun checkForGamesWithScore() {
        // The record is built on the calling thread before the launch, so the query uses the
        // settings as they were at the call, even if they change while it runs.
        val record = currentGameRecord()
        // The query runs on the IO dispatcher, and its result goes straight into the StateFlow
        // from there, which a StateFlow allows from any thread.
        viewModelScope.launch(Dispatchers.IO) {
            _hasGamesWithScore.value = gameRecordRepository.hasGamesWithScore(
                isModeEnabled = record.isModeEnabled,
                modeLimit = record.modeLimit,
                additionRangeStart = record.additionRangeStart,
                additionRangeEnd = record.additionRangeEnd,
                subtractionRangeStart = record.subtractionRangeStart,
                subtractionRangeEnd = record.subtractionRangeEnd,
                multiplicationRangeStart = record.multiplicationRangeStart,
                multiplicationRangeEnd = record.multiplicationRangeEnd,
                divisionRangeStart = record.divisionRangeStart,
                divisionRangeEnd = record.divisionRangeEnd,
            )
        }
    }

    fun loadBestGameScores() {
        // Uses the same key as checkForGamesWithScore; the returned list replaces the previous one
        // when the query completes.
        val record = currentGameRecord()
        viewModelScope.launch(Dispatchers.IO) {
            _bestGameScores.value = gameRecordRepository.findBestGameScores(
                isModeEnabled = record.isModeEnabled,
                modeLimit = record.modeLimit,
                additionRangeStart = record.additionRangeStart,
                additionRangeEnd = record.additionRangeEnd,
                subtractionRangeStart = record.subtractionRangeStart,
                subtractionRangeEnd = record.subtractionRangeEnd,
                multiplicationRangeStart = record.multiplicationRangeStart,
                multiplicationRangeEnd = record.multiplicationRangeEnd,
                divisionRangeStart = record.divisionRangeStart,
                divisionRangeEnd = record.divisionRangeEnd,
            )
        }
    }

    fun toggleMenuOpen() {
        _isMenuOpen.value = !_isMenuOpen.value
    }

    fun toggleScoreOpen() {
        _isScoreOpen.value = !_isScoreOpen.value
    }

    fun setIsScoreClicked(value: Boolean) {
        _isScoreClicked.value = value
    }

    fun setIsSliderActive(value: Boolean) {
        _isSliderActive.value = value
    }

    fun setIsStartButtonClicked(value: Boolean) {
        _isStartButtonClicked.value = value
    }

    fun setIsRandomGameButtonClicked(value: Boolean) {
        _isRandomGameButtonClicked.value = value
    }

    fun setShowResetPopUp(value: Boolean) {
        _showResetPopUp.value = value
    }

    fun setShowNotificationPermissionPopUp(value: Boolean) {
        _showNotificationPermissionPopUp.value = value
    }

    /**
     * Puts the settings back to their defaults, stored too, and every flag here back to its
     * initial value, which also closes the reset pop-up and the menu.
     */
    fun resetSettings() {
        // isLoaded is not touched, so the screen stays in its loaded state after a reset.
        updateSettings { SettingsState() }
        _hasGamesWithScore.value = false
        _bestGameScores.value = emptyList()
        _isMenuOpen.value = false
        _isScoreOpen.value = false
        _isScoreClicked.value = false
        _isSliderActive.value = false
        _isStartButtonClicked.value = false
        _isRandomGameButtonClicked.value = false
        _showResetPopUp.value = false
        _showNotificationPermissionPopUp.value = false
    }
}
