package com.ralnolor.mentalmath.presentation.screen

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState

/**
 * A callback that shows the dialog when back button is pressed
 */
class GameScreenBackCallback(
    private val showDialog: MutableState<Boolean>
) : OnBackPressedCallback(true) {
    /**
     * Back never navigates from here; it only raises the flag the dialog reads.
     */
    override fun handleOnBackPressed() {
        showDialog.value = true
    }
}
