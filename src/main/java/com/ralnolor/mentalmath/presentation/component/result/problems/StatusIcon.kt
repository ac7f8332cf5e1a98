package com.ralnolor.mentalmath.presentation.component.result.problems

import androidx.compose.ui.graphics.Color

/**
 * What ProblemStatusIcon draws for one status: the icon, its content description, the tooltip label
 * and the tint.
 */
data class StatusIcon(
    val iconRes: Int,
    val contentDescription: String,
    val label: String,
    val color: Color
)
