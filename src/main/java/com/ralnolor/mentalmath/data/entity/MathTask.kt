/*
 * Value type whose constructor order is operands first, then difficulty.
 */
package com.ralnolor.mentalmath.data.entity

data class MathTask(val operand1: Int, val operand2: Int, val difficulty: Int)
