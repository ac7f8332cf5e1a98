/*
 * Pairs a selectable value with its icon and text resource ids; T is covariant.
 */
package com.ralnolor.mentalmath.domain.settings

data class ToggleOption<out T>(
    val value: T,
    val iconRes: Int,
    val textRes: Int
)
