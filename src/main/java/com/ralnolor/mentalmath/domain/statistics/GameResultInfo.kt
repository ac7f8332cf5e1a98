/*
 * Holds the icon resource, tint color, title and description shown for one game result.
 */
package com.ralnolor.mentalmath.domain.statistics

import androidx.compose.ui.graphics.Color

data class GameResultInfo(
    val icon: Int,
    val color: Color,
    val title: String,
    val description: String
)
