/*
 * Unlike the sibling problem classes, difficulty comes last, so positional construction differs.
 */
package com.ralnolor.mentalmath.data.entity

data class MathProblem(
    val operand1: Int,
    val operand2: Int,
    val difficulty: Int
)
