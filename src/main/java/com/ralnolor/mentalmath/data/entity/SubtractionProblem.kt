/*
 * Room entity for one subtraction problem, keyed on difficulty plus both operands.
 */
package com.ralnolor.mentalmath.data.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * Subtraction problem entity in Room database.
 */
@Entity(
    tableName = "subtraction_problems",
    primaryKeys = ["difficulty", "operand1", "operand2"],
    indices = [Index(value = ["operand1"]), Index(value = ["operand2"])]
)
/**
 * The same operand pair may repeat across difficulties, but never twice within one difficulty.
 */
data class SubtractionProblem(
    val difficulty: Int,
    val operand1: Int,
    val operand2: Int
)
