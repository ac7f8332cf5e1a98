/*
 * Carries toast text and an id that defaults to creation-time milliseconds.
 */
package com.ralnolor.mentalmath.presentation.component.game

data class ToastEvent(
    val message: String,
    val id: Long = System.currentTimeMillis(),
)
