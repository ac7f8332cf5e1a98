/*
 * Extension functions turn each operation's Room entity into the shared MathProblem, passing
 * operand1, operand2 and difficulty in that order.
 */
package com.ralnolor.mentalmath.data.entity

/**
 * Mapper extensions for converting entity objects to domain MathProblem.
 */

fun AdditionProblem.toMathProblem(): MathProblem =
    MathProblem(operand1, operand2, difficulty)

/**
 * Both operands are passed as stored, and no difference is computed here.
 */
fun SubtractionProblem.toMathProblem(): MathProblem =
    MathProblem(operand1, operand2, difficulty)

fun MultiplicationProblem.toMathProblem(): MathProblem =
    MathProblem(operand1, operand2, difficulty)

fun DivisionProblem.toMathProblem(): MathProblem =
    MathProblem(operand1, operand2, difficulty)
