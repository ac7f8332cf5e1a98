/*
 * The four arithmetic operations with display symbols, serializable by kotlinx.serialization and
 * java.io.
 */
package com.ralnolor.mentalmath.domain.game

import kotlinx.serialization.Serializable

@Serializable
enum class Operation(
    val symbol: String,
) : java.io.Serializable {
    ADDITION("+"),
    SUBTRACTION("−"),
    MULTIPLICATION("×"),
    DIVISION("÷"),
}
