/*
 * Immutable value type holding a difficulty and two integer operands.
 */
package com.ralnolor.mentalmath.data.entity

data class MultiplicationTask(
    val difficulty: Int,
    val operand1: Int,
    val operand2: Int
)
