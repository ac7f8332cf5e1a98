/*
 * Records one answered task and the user's raw input, serializable by kotlinx and Java.
 */
package com.ralnolor.mentalmath.presentation.viewmodel.game

import kotlinx.serialization.Serializable

@Serializable
data class TaskResult(val operand1: Int, val operand2: Int, val operator: Operation, val correctResult: Int, val userInput: String) : java.io.Serializable
