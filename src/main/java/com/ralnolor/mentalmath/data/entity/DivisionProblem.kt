/*
 * Immutable value holding a difficulty and two integer operands, compared by all three.
 */
package com.ralnolor.mentalmath.data.entity

data class DivisionProblem(
    val difficulty: Int,
    val operand1: Int,
    val operand2: Int
)
