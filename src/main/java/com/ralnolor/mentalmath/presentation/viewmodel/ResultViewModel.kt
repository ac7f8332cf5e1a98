/*
 * Holds the result screen's UI state: flags for a loaded record, a link pop-up and history
 * navigation, a score and seed taken from a link, and a list of best scores. The loaded and last
 * game records are the repository's own state flows, shown here unchanged. loadBestGameScores uses
 * the loaded-record flag to pick one of those records. It then asks the repository, on the IO
 * dispatcher, for best scores that match that record's settings. Because the pick is made at call
 * time, setShowLoadedGameRecord must run before loadBestGameScores for the choice to count.
 */
package com.ralnolor.mentalmath.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.data.entity.GameScore
import com.ralnolor.mentalmath.data.repository.GameRecordRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ResultViewModel @Inject constructor(
    private val gameRecordRepository: GameRecordRepository
): ViewModel() {

    // **********************************************
    // Live Data State
    // **********************************************
    private val _showLoadedGameRecord = MutableStateFlow(false)
    val showLoadedGameRecord: StateFlow<Boolean> = _showLoadedGameRecord.asStateFlow()
    private val _showLinkGamePopUp = MutableStateFlow(false)
    val showLinkGamePopUp: StateFlow<Boolean> = _showLinkGamePopUp.asStateFlow()
    private val _scoreFromLink = MutableStateFlow(0.0f)
    val scoreFromLink: StateFlow<Float> = _scoreFromLink.asStateFlow()
    private val _navigatedFromHistory = MutableStateFlow(false)
    val navigatedFromHistory: StateFlow<Boolean> = _navigatedFromHistory.asStateFlow()
    private val _seedFromLink = MutableStateFlow(0L)
    val seedFromLink: StateFlow<Long> = _seedFromLink.asStateFlow()
    private val _bestGameScores = MutableStateFlow<List<GameScore>>(emptyList())
    val bestGameScore: StateFlow<List<GameScore>> = _bestGameScores.asStateFlow()

    /**
     * This only changes when the repository emits; setLoadedGameRecord updates it indirectly
     * through the repository.
     */
    val loadedGameRecord: StateFlow<GameRecord> = gameRecordRepository.getLoadedGameRecord()

    val lastGameRecord: StateFlow<GameRecord> = gameRecordRepository.getLastGameRecord()


    // **********************************************
    // Live Data Functions
    // **********************************************
    fun setShowLoadedGameRecord(value: Boolean) {
        _showLoadedGameRecord.value = value
    }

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

    /**
     * This runs in viewModelScope on IO, so it is cancelled if the ViewModel is cleared. Reading
     * loadedGameRecord right after this call may still give the previous record until the
     * repository emits.
     */
    fun setLoadedGameRecord(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            gameRecordRepository.setLoadedGameRecord(id)
        }
    }

    /**
     * Returns each local flag and value to its initial state; the best-score list and the
     * repository records are left as they are.
     */
    fun resetStatistics() {
        setNavigatedFromHistory(false)
        setShowLinkGamePopUp(false)
        setShowLoadedGameRecord(false)
        setScoreFromLink(0.0f)
        setSeedFromLink(0L)
    }

    /**
     * Unlike resetStatistics, this leaves showLoadedGameRecord unchanged and copies the record's
     * activeScore and seed, so a record with seed 42 sets seedFromLink to 42.
     */
    fun prepareGameFromLink(
        gameRecord: GameRecord
    ) {
        setNavigatedFromHistory(false)
        setShowLinkGamePopUp(false)
        setScoreFromLink(gameRecord.activeScore)
        setSeedFromLink(gameRecord.seed)
    }

    fun loadBestGameScores() {
        // The record is read once here, before the coroutine starts
        val tempGameRecord = if(_showLoadedGameRecord.value) {
            loadedGameRecord
        } else {
            lastGameRecord
        }.value

        viewModelScope.launch(Dispatchers.IO) {
            // Each result replaces the whole previous list. If calls overlap, whichever query
            // finishes last decides what bestGameScore holds.
            _bestGameScores.value = gameRecordRepository.findBestGameScores(
                isModeEnabled = tempGameRecord.isModeEnabled,
                modeLimit = tempGameRecord.modeLimit,
                additionRangeStart = tempGameRecord.additionRangeStart,
                additionRangeEnd = tempGameRecord.additionRangeEnd,
                subtractionRangeStart = tempGameRecord.subtractionRangeStart,
                subtractionRangeEnd = tempGameRecord.subtractionRangeEnd,
                multiplicationRangeStart = tempGameRecord.multiplicationRangeStart,
                multiplicationRangeEnd = tempGameRecord.multiplicationRangeEnd,
                divisionRangeStart = tempGameRecord.divisionRangeStart,
                divisionRangeEnd = tempGameRecord.divisionRangeEnd,
            )
        }

    }
}
