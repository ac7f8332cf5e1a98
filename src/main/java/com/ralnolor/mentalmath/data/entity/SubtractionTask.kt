/*
 * Immutable value type holding a difficulty and two integer operands.
 */
package com.ralnolor.mentalmath.data.entity

data class SubtractionTask(
    val difficulty: Int,
    val operand1: Int,
    val operand2: Int
)
