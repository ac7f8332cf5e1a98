/*
 * Immutable snapshot of one game: mode flag and limit, start/end ranges for four operations,
 * answer counts, times, scores, a seed and the solved problems.
 */
package com.ralnolor.mentalmath.data.entity

import com.ralnolor.mentalmath.domain.game.SolvedProblem

/**
 * Every field has a default, so GameRecord() yields zeros, false and an empty list.
 */
data class GameRecord(
    val id: Int = 0,
    val isModeEnabled: Boolean = false,
    val modeLimit: Int = 0,
    val additionRangeStart: Int = 0,
    val additionRangeEnd: Int = 0,
    val subtractionRangeStart: Int = 0,
    val subtractionRangeEnd: Int = 0,
    val multiplicationRangeStart: Int = 0,
    val multiplicationRangeEnd: Int = 0,
    val divisionRangeStart: Int = 0,
    val divisionRangeEnd: Int = 0,
    val totalAnswers: Int = 0,
    val correctAnswers: Int = 0,
    val activeTime: Long = 0L,
    val totalTime: Long = 0L,
    val activeScore: Float = 0f,
    val totalScore: Float = 0f,
    val seed: Long = 0L,
    val solvedProblems: List<SolvedProblem> = emptyList()
)
