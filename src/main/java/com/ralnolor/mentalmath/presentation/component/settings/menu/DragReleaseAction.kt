/*
 * Ends a released drag of the menu, either toggling the menu through the view model or animating
 * the offset back to maxOffset.
 */
package com.ralnolor.mentalmath.presentation.component.settings.menu

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel

private class DragReleaseAction(
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val minOffset: Float,
    private val settingsViewModel: SettingsViewModel,
    private val maxOffset: Float
) {
    /**
     * The threshold is a fifth of minOffset: with minOffset -300, a release at -100 (below -60)
     * toggles the menu, while one at -40 animates back.
     */
    suspend operator fun invoke() {
        // Dragged far enough: close the menu, otherwise spring back open
        if (offsetX.value < minOffset * 0.2f) {
            settingsViewModel.toggleMenuOpen()
        } else {
            offsetX.animateTo(maxOffset)
        }
    }
}
