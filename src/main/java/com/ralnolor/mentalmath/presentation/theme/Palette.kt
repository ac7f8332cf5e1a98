/*
 * Re-exports the four accent colours under capitalised names that point at the same values.
 */
package com.ralnolor.mentalmath.presentation.theme

// Kept apart from Color.kt: on the JVM `Green` and `green` get the same getter name in one file.

/**
 * The same accents under the names the game screen and the problem status icons use.
 */
val Green = green
val Red = red
val Yellow = yellow
val Blue = blue
