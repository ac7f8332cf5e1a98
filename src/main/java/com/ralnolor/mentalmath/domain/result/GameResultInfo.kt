package com.ralnolor.mentalmath.domain.result

import androidx.compose.ui.graphics.Color

/**
 * Encapsulates the complete information needed to display a result popup.
 *
 * This includes the icon, color, title, and a randomly selected description.
 *
 * @property icon Drawable resource ID for the result icon
 * @property color The theme color associated with this result
 * @property title The result title
 * @property description A contextual description message (randomly selected)
 */
data class GameResultInfo(
    val icon: Int,
    val color: Color,
    val title: String,
    val description: String
)
