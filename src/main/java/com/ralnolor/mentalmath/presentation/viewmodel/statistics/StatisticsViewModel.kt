/*
 * Holds the statistics screen's UI state: whether the loaded or the last game record is shown,
 * plus the link-popup state of score, seed, popup visibility and history navigation. Both records
 * are StateFlows taken straight from GameRecordRepository, and setLoadedGameRecord writes back
 * through it, so this ViewModel keeps no copy of them. Each local flag is a private
 * MutableStateFlow exposed read-only and changed only through its setter or the two batch methods
 * below.
 */
package com.ralnolor.mentalmath.presentation.viewmodel.statistics

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.data.repository.GameRecordRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class StatisticsViewModel @Inject constructor(
    private val gameRecordRepository: GameRecordRepository
) : ViewModel() {

    // ### Decide which Data to show: loaded or last Game Record ###
    private val _showLoadedGameRecord = MutableStateFlow(false)
    val showLoadedGameRecord: StateFlow<Boolean> = _showLoadedGameRecord.asStateFlow()

    fun setShowLoadedGameRecord(value: Boolean) {
        _showLoadedGameRecord.value = value
    }

    // ### PopUp Link Handling States ###
    private val _showLinkGamePopUp = MutableStateFlow(false)
    val showLinkGamePopUp: StateFlow<Boolean> = _showLinkGamePopUp.asStateFlow()

    private val _scoreFromLink = MutableStateFlow(0f)
    val scoreFromLink: StateFlow<Float> = _scoreFromLink.asStateFlow()

    private val _navigatedFromHistory = MutableStateFlow(false)
    val navigatedFromHistory: StateFlow<Boolean> = _navigatedFromHistory.asStateFlow()

    private val _seedFromLink = MutableStateFlow(0L)
    val seedFromLink: StateFlow<Long> = _seedFromLink.asStateFlow()

    fun setShowLinkGamePopUp(value: Boolean) {
        _showLinkGamePopUp.value = value
    }

    fun setScoreFromLink(value: Float) {
        _scoreFromLink.value = value
    }

    fun setNavigatedFromHistory(value: Boolean) {
        _navigatedFromHistory.value = value
    }

    fun setSeedFromLink(value: Long) {
        _seedFromLink.value = value
    }

    // ### LoadedGameRecord von Repository verwalten ###
    val loadedGameRecord: StateFlow<GameRecord> = gameRecordRepository
        .getLoadedGameRecord()

    fun setLoadedGameRecord(gameRecord: GameRecord) {
        gameRecordRepository.setLoadedGameRecord(gameRecord)
    }

    /**
     * Like loadedGameRecord, this is the repository's own flow, so the screen follows repository
     * updates without any copying here.
     */
    val lastGameRecord: StateFlow<GameRecord> = gameRecordRepository
        .getLastGameRecord()

    // ### RESET Function ###
    fun resetStatistics() {
        // Returns all five local flows to their initial values; the two repository records are
        // left untouched.
        setNavigatedFromHistory(false)
        setShowLinkGamePopUp(false)
        setShowLoadedGameRecord(false)
        setScoreFromLink(0f)
        setSeedFromLink(0L)
    }

    // ### Set PopUp from Link ###
    fun prepareGameFromLink(gameRecord: GameRecord) {
        // Copies score and seed from the record while keeping the popup hidden and the history
        // flag off; showLoadedGameRecord is not changed, and the popup stays hidden until
        // setShowLinkGamePopUp(true) is called.
        setNavigatedFromHistory(false)
        setShowLinkGamePopUp(false)
        setScoreFromLink(gameRecord.totalScore)
        setSeedFromLink(gameRecord.seed)
    }

}
