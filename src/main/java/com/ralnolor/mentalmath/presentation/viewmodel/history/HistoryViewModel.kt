/*
 * Holds the history screen's state as read-only StateFlows backed by private mutable flows: the
 * loaded game records, a score-display flag, an entry-clicked flag and the sort mode. Records come
 * from the repository on an IO coroutine and replace the whole list. The flags change only through
 * the setters. resetHistory puts every flag back to its default and then reloads the records.
 */
package com.ralnolor.mentalmath.presentation.viewmodel.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.data.repository.GameRecordRepository
import com.ralnolor.mentalmath.presentation.component.history.SortMode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryViewModel @Inject constructor(
        private val gameRecordRepository: GameRecordRepository
) : ViewModel() {
        private val _allGames = MutableStateFlow(listOf<GameRecord>())
        val allGames: StateFlow<List<GameRecord>> = _allGames.asStateFlow()

        private val _showActiveScore = MutableStateFlow(false)
        val showActiveScore: StateFlow<Boolean> = _showActiveScore.asStateFlow()

        private val _isEntryClicked = MutableStateFlow(false)
        val isEntryClicked: StateFlow<Boolean> = _isEntryClicked.asStateFlow()

        private val _sortMode = MutableStateFlow(SortMode.TIME_DESCENDING)
        val sortMode: StateFlow<SortMode> = _sortMode.asStateFlow()

        fun loadAllGames() {
                // Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared.
                // Until it finishes, allGames keeps its previous list, which is empty at first.
                viewModelScope.launch(Dispatchers.IO) {
                        _allGames.value = gameRecordRepository.findAllGameRecords()
                }
        }

        fun toggleShowActiveScore() {
                _showActiveScore.value = !_showActiveScore.value
        }

        fun setShowActiveScore(showActiveScore: Boolean) {
                _showActiveScore.value = showActiveScore
        }

        fun setSortMode(sortMode: SortMode) {
                _sortMode.value = sortMode
        }

        fun setIsEntryClicked(isEntryClicked: Boolean) {
                _isEntryClicked.value = isEntryClicked
        }

        /**
         * The flag resets take effect at once, while the reload finishes later on the IO
         * coroutine.
         */
        fun resetHistory() {
                setShowActiveScore(false)
                setSortMode(SortMode.TIME_DESCENDING)
                setIsEntryClicked(false)
                loadAllGames()
        }
}
