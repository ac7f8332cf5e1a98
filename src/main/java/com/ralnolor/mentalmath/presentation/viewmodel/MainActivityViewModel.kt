/*
 * Tracks whether two pop-ups on the main screen are showing, one for an already-played case and
 * one for a deep link. The UI observes each flag as a StateFlow and updates it through its setter.
 */
package com.ralnolor.mentalmath.presentation.viewmodel

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MainActivityViewModel : ViewModel() {
    /**
     * Both pop-ups start hidden.
     */
    private val _showAlreadyPlayedPopUp = MutableStateFlow(false)
    val showAlreadyPlayedPopUp: StateFlow<Boolean> = _showAlreadyPlayedPopUp

    private val _showDeepLinkPopUp = MutableStateFlow(false)
    val showDeepLinkPopUp: StateFlow<Boolean> = _showDeepLinkPopUp

    fun setShowAlreadyPlayedPopUp(value: Boolean) {
        _showAlreadyPlayedPopUp.value = value
    }

    fun setShowDeepLinkPopUp(value: Boolean) {
        _showDeepLinkPopUp.value = value
    }

    /**
     * Reset to default state.
     */
    fun resetMainActivity() {
        // Since both flags start false, this puts the view model back to its initial state.
        setShowAlreadyPlayedPopUp(false)
        setShowDeepLinkPopUp(false)
    }
}
