/*
 * Draws a vertical strip that goes from the theme's primary colour to transparent and fades in or
 * out over 300 ms when visible changes. The reverse flag flips the gradient, and the caller's
 * modifier sets the strip's size and position.
 */
package com.ralnolor.mentalmath.presentation.component.settings.menu

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun ScrollFade(visible: Boolean, modifier: Modifier = Modifier, reverse: Boolean = false) {
    // Alpha is animated between 0 and 1 instead of removing the Box, so the strip keeps its place
    // in the layout while hidden.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "scrollFade"
    )
    // With reverse, the top edge is transparent and the bottom edge is primary.
    val colors = if (reverse) {
        listOf(Color.Transparent, MaterialTheme.colorScheme.primary)
    } else {
        listOf(MaterialTheme.colorScheme.primary, Color.Transparent)
    }
    // The Box has no content, so its size comes only from the passed modifier.
    Box(modifier = modifier.alpha(alpha).background(brush = Brush.verticalGradient(colors = colors)))
}
