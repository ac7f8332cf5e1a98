package com.ralnolor.mentalmath.domain.game

import kotlinx.serialization.Serializable

/**
 * Represents a solved arithmetic problem with all its details.
 *
 * @property operand1 The first operand of the problem.
 * @property operand2 The second operand of the problem.
 * @property operator The operation being performed.
 * @property correctResult The correct result of the operation.
 * @property userInput The user's input as entered.
 */
@Serializable
data class SolvedProblem(
    val operand1: Int,
    val operand2: Int,
    val operator: Operation,
    val correctResult: Int,
    val userInput: String
) : java.io.Serializable
