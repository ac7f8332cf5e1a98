package com.ralnolor.mentalmath.presentation.theme

/**
 * Represents the user's preferred theme mode.
 *
 * - [SYSTEM]: Follow the system's light/dark mode setting.
 * - [LIGHT]: Always use the light color scheme regardless of system setting.
 * - [DARK]: Always use the dark color scheme regardless of system setting.
 */
enum class ThemeMode { SYSTEM, LIGHT, DARK }
