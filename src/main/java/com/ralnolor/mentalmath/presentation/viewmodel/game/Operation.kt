/*
 * Lists the four arithmetic operations with display symbols, serializable via kotlinx and Java
 * serialization.
 */
package com.ralnolor.mentalmath.presentation.viewmodel.game

import kotlinx.serialization.Serializable

@Serializable
enum class Operation(val symbol: String): java.io.Serializable {
    ADDITION("+"),
    SUBTRACTION("\u2212"),
    MULTIPLICATION("\u00d7"),
    DIVISION("\u00f7");
}
