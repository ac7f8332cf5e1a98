package com.ralnolor.mentalmath.presentation.screen

import androidx.compose.runtime.DisposableEffectResult

/**
 * A class that removes the callback when the screen is disposed
 */
class CallbackDisposable(private val callback: GameScreenBackCallback) : DisposableEffectResult {
    /**
     * Unregisters the callback, so back presses after leaving stop raising the dialog.
     */
    override fun dispose() {
        callback.remove()
    }
}
