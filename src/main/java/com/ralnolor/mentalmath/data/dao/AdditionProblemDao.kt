package com.ralnolor.mentalmath.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.ralnolor.mentalmath.data.entity.AdditionProblem

/**
 * Count and fetch share the same filter, so an offset below the count always finds a row. An
 * offset at or past the count makes the fetch throw IllegalStateException. A row is skipped only
 * when both operands equal the last pair, so (a, b) and (b, a) differ.
 */
@Dao
interface AdditionProblemDao {
    /**
     * Counts the addition problems matching a specific difficulty, ignoring the problem
     * with the specified operands.
     *
     * @param difficulty The difficulty level of the addition problems to be counted.
     * @param lastOperand1 The first operand of the addition problem to be ignored.
     * @param lastOperand2 The second operand of the addition problem to be ignored.
     * @return The number of matching addition problems.
     */
    @Query("SELECT COUNT(*) FROM problems_addition WHERE difficulty = :difficulty AND (operand1 <> :lastOperand1 OR operand2 <> :lastOperand2)")
    suspend fun countAdditionProblemsByDifficulty(
        difficulty: Int,
        lastOperand1: Int,
        lastOperand2: Int,
    ): Int
    /**
     * Fetches a single addition problem matching a specific difficulty, ignoring the problem
     * with the specified operands.
     *
     * @param difficulty The difficulty level of the addition problem to be fetched.
     * @param offset The number of matching problems to skip.
     * @param lastOperand1 The first operand of the addition problem to be ignored.
     * @param lastOperand2 The second operand of the addition problem to be ignored.
     * @return The AdditionProblem at the given offset.
     */
    @Query("SELECT * FROM problems_addition WHERE difficulty = :difficulty AND (operand1 <> :lastOperand1 OR operand2 <> :lastOperand2) LIMIT 1 OFFSET :offset")
    suspend fun getAdditionProblemsByDifficultyWithOffset(
        difficulty: Int,
        offset: Int,
        lastOperand1: Int,
        lastOperand2: Int
    ): AdditionProblem
}
