/*
 * Holds the state of the game history screen as read-only flows: the loaded game records, whether
 * an entry is clicked, and the sort mode. Records are fetched from the repository on the IO
 * dispatcher, while the other two values are set directly. resetHistory puts the sort mode and
 * click flag back to their defaults, then starts a fresh load.
 */
package com.ralnolor.mentalmath.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.data.repository.GameRecordRepository
import com.ralnolor.mentalmath.presentation.component.history.SortMode

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val gameRecordRepository: GameRecordRepository,
) : ViewModel() {
    /**
     * Starts empty, so observers see an empty list until the first load finishes.
     */
    private val _allGames = MutableStateFlow<List<GameRecord>>(emptyList())
    val allGames = _allGames.asStateFlow()

    private val _isEntryClicked = MutableStateFlow(false)
    val isEntryClicked = _isEntryClicked.asStateFlow()

    /**
     * Default sort mode; resetHistory sets it back to this value.
     */
    private val _sortMode = MutableStateFlow(SortMode.TIME_DESCENDING)
    val sortMode = _sortMode.asStateFlow()

    fun loadAllGames() {
        // Each call launches its own coroutine, so if calls overlap, whichever finishes last sets
        // the list.
        viewModelScope.launch(Dispatchers.IO) {
            _allGames.value = gameRecordRepository.findAllGameRecords()
        }
    }

    fun setSortMode(sortMode: SortMode) {
        _sortMode.value = sortMode
    }

    fun setIsEntryClicked(isEntryClicked: Boolean) {
        _isEntryClicked.value = isEntryClicked
    }

    fun resetHistory() {
        setSortMode(SortMode.TIME_DESCENDING)
        setIsEntryClicked(false)
        // The reload runs in the background, so this returns before the list is updated.
        loadAllGames()
    }
}
