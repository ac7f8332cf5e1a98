/*
 * Outcome of one problem: answered correctly, answered incorrectly, or skipped.
 */
package com.ralnolor.mentalmath.domain.game

enum class ProblemStatus {
    CORRECT,
    INCORRECT,
    SKIPPED,
}
