/*
 * Moves the menu offset to newOffset at once without animating, and snapTo also stops any
 * animation running on offsetX.
 */
package com.ralnolor.mentalmath.presentation.component.settings.menu

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private class SnapOffsetAction(
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val newOffset: Float
) {
    suspend operator fun invoke() {
        offsetX.snapTo(newOffset)
    }
}
