/*
 * Holds two flags that say whether the main screen's pop-ups are shown. Each flag lives in a
 * private mutable flow and is exposed as a read-only StateFlow, so observers can collect it but
 * only the setters can change it. resetMainActivity sets both flags to false.
 */
package com.ralnolor.mentalmath.presentation.viewmodel.mainactivity

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MainActivityViewModel : ViewModel() {

    // AlreadyPlayedPopUp
    private val _showAlreadyPlayedPopUp = MutableStateFlow(false)
    val showAlreadyPlayedPopUp: StateFlow<Boolean> = _showAlreadyPlayedPopUp

    // DeepLinkPopUp
    private val _showDeepLinkPopUp = MutableStateFlow(false)
    val showDeepLinkPopUp: StateFlow<Boolean> = _showDeepLinkPopUp

    // Setter
    fun setShowAlreadyPlayedPopUp(value: Boolean) {
        _showAlreadyPlayedPopUp.value = value
    }
    fun setShowDeepLinkPopUp(value: Boolean) {
        _showDeepLinkPopUp.value = value
    }

    // Reset
    fun resetMainActivity() {
        setShowAlreadyPlayedPopUp(false)
        setShowDeepLinkPopUp(false)
    }

}
