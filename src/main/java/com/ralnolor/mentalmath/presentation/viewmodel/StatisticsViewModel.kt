/*
 * Holds the statistics screen's UI state as StateFlows: each flag lives in a private mutable flow
 * that is exposed read-only and changed only through its setter. The loaded and last game records
 * are not stored here but passed straight through from the repository. resetStatistics returns all
 * five local flows to their starting values, while prepareGameFromLink loads score and seed from a
 * record.
 */
package com.ralnolor.mentalmath.presentation.viewmodel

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
): ViewModel() {
    private val _showLoadedGameRecord = MutableStateFlow<Boolean>(false)
    val showLoadedGameRecord = _showLoadedGameRecord.asStateFlow()

    private val _showLinkGamePopUp = MutableStateFlow<Boolean>(false)
    val showLinkGamePopUp = _showLinkGamePopUp.asStateFlow()

    private val _scoreFromLink = MutableStateFlow<Float>(0f)
    val scoreFromLink = _scoreFromLink.asStateFlow()

    private val _navigatedFromHistory = MutableStateFlow<Boolean>(false)
    val navigatedFromHistory = _navigatedFromHistory.asStateFlow()

    private val _seedFromLink = MutableStateFlow<Long>(0L)
    val seedFromLink = _seedFromLink.asStateFlow()

    /**
     * Owned by the repository, so its state is shared with anything else using that repository.
     */
    val loadedGameRecord: StateFlow<GameRecord?> = gameRecordRepository.loadedGameRecord

    val lastGameRecord: StateFlow<GameRecord?> = gameRecordRepository.lastGameRecord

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
     * Writes through the repository, and the change arrives here via loadedGameRecord.
     */
    fun setLoadedGameRecord(gameRecord: GameRecord) {
        gameRecordRepository.setLoadedGameRecord(gameRecord)
    }

    /**
     * The repository's loaded and last records are left as they are.
     */
    fun resetStatistics() {
        setNavigatedFromHistory(false)
        setShowLinkGamePopUp(false)
        setShowLoadedGameRecord(false)
        setScoreFromLink(0f)
        setSeedFromLink(0L)
    }

    /**
     * Leaves showLoadedGameRecord unchanged; a record with activeScore 12.5 and seed 42 sets
     * scoreFromLink to 12.5 and seedFromLink to 42.
     */
    fun prepareGameFromLink(gameRecord: GameRecord) {
        setNavigatedFromHistory(false)
        setShowLinkGamePopUp(false)
        setScoreFromLink(gameRecord.activeScore)
        setSeedFromLink(gameRecord.seed)
    }
}
