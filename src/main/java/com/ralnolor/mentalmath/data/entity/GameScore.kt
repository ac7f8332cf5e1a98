/*
 * Immutable pair of an integer id and an active score as a Float.
 */
package com.ralnolor.mentalmath.data.entity

data class GameScore(
    val id: Int,
    val activeScore: Float
)
