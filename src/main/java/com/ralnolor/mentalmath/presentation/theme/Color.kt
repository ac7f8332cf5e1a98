/*
 * Defines the app's fixed colours: four accents and, for each of the dark and light schemes, a
 * background, primary, onPrimary and onSecondary colour. Theme.kt feeds these into the Material
 * colour schemes.
 */
package com.ralnolor.mentalmath.presentation.theme

import androidx.compose.ui.graphics.Color

/**
 * Accent colours for operators, answers and result types; they are the same in both themes.
 */
val green = Color(0xFF4CAF50)
val red = Color(0xFFE53935)
val yellow = Color(0xFFFFB300)
val blue = Color(0xFF1E88E5)

// Bars, cards and buttons are primary; their text and the text on the background are onPrimary.
val DarkBackground = Color(0xFF121212)
val DarkPrimary = Color(0xFF2B2B2B)
val DarkOnPrimary = Color(0xFFF2F2F2)
val DarkOnSecondary = Color(0xFF121212)

val LightBackground = Color(0xFFEDEDED)
val LightPrimary = Color(0xFFFFFFFF)
val LightOnPrimary = Color(0xFF1C1C1C)
val LightOnSecondary = Color(0xFFFFFFFF)
