/*
 * Builds a dark and a light Material colour scheme from the colours in Color.kt. MentalMathTheme
 * picks one of them and wraps its content in MaterialTheme with the app Typography.
 */
package com.ralnolor.mentalmath.presentation.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import com.ralnolor.mentalmath.domain.settings.ThemeMode

/**
 * onBackground and onSurface reuse onPrimary, and surface reuses the background, so text has the
 * same colour on the background, surfaces and primary containers.
 */
private val DarkColorScheme = darkColorScheme(
    primary = DarkPrimary,
    onPrimary = DarkOnPrimary,
    onSecondary = DarkOnSecondary,
    background = DarkBackground,
    onBackground = DarkOnPrimary,
    surface = DarkBackground,
    onSurface = DarkOnPrimary,
)

private val LightColorScheme = lightColorScheme(
    primary = LightPrimary,
    onPrimary = LightOnPrimary,
    onSecondary = LightOnSecondary,
    background = LightBackground,
    onBackground = LightOnPrimary,
    surface = LightBackground,
    onSurface = LightOnPrimary,
)

/**
 * The app theme: the stored theme mode wins over the device setting, which is read only for SYSTEM.
 */
@Composable
fun MentalMathTheme(
    themeMode: ThemeMode,
    content: @Composable () -> Unit
) {
    // For example, ThemeMode.DARK gives the dark scheme even while the device is in light mode.
    val darkTheme = when (themeMode) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
    }

    MaterialTheme(
        colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme,
        typography = Typography,
        content = content
    )
}
