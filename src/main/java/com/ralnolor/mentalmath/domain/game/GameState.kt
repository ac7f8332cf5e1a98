/*
 * Holds one snapshot of a game: the current problem, the typed input, tallies of answers, timing
 * values and display flags. Every field is a val, so any change means building a new copy, and
 * java.io.Serializable lets the whole state be saved and restored at once.
 */
package com.ralnolor.mentalmath.domain.game

import kotlin.Pair
import java.io.Serializable

data class GameState(
    val isModeEnabled: Boolean = false,
    val modeLimit: Int = 1,
    val operand1: Int = 1,
    val operand2: Int = 1,
    val operator: Operation = Operation.ADDITION,
    val input: String = "",
    val solvedProblems: List<SolvedProblem> = emptyList(),
    val enabledOperators: Map<Operation, Pair<Float, Float>> = mutableMapOf(),
    val problemStatus: ProblemStatus = ProblemStatus.SKIPPED,
    val correctAnswers: Int = 0,
    val wrongAnswers: Int = 0,
    val skippedAnswers: Int = 0,
    val totalAnswers: Int = 0,
    val isGameStarted: Boolean = false,
    val isTimerRunning: Boolean = false,
    val activeTime: Long = 0,
    val totalTime: Long = 0,
    val startTimeStamp: Long = 0,
    val pausedAt: Long = Long.MAX_VALUE,
    val totalPauseDuration: Long = 0L,
    val seed: Long = 0L,
    val isLinkGame: Boolean = false,
    val isRightToLeft: Boolean = false,
    val isVerticalForm: Boolean = false,
) : Serializable
