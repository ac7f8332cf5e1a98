/*
 * These are the theme choices; SystemSettingsState uses SYSTEM as its default.
 */
package com.ralnolor.mentalmath.domain.settings

enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK
}
