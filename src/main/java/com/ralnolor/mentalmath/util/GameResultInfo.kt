/*
 * Bundles the icon resource, color and resolved texts for a result popup.
 */
package com.ralnolor.mentalmath.util

import androidx.compose.ui.graphics.Color

data class GameResultInfo(
    val icon: Int,
    val color: Color,
    val title: String,
    val description: String
)
