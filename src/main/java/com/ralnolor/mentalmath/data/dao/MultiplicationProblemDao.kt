package com.ralnolor.mentalmath.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.ralnolor.mentalmath.data.entity.MultiplicationProblem

@Dao
interface MultiplicationProblemDao {
    // Get a problem based on difficulty at the given offset
    @Query("""
        SELECT * FROM multiplication_problems 
        WHERE 
            difficulty = :difficulty AND
            isActive = 1 AND
            NOT (operand1 = :lastOperand1 AND operand2 = :lastOperand2) -- Exclude last problem
        ORDER BY id DESC 
        LIMIT 1 OFFSET :offset
    """)
    /**
     * The offset counts from the highest id. It should lie in 0 until the result of
     * countMultiplicationProblemsByDifficulty for the same arguments; beyond that the call
     * throws.
     */
    suspend fun getMultiplicationProblemsByDifficultyWithOffset(
        difficulty: Int,
        offset: Int,
        lastOperand1: Int,
        lastOperand2: Int
    ): MultiplicationProblem

    // Count problems by difficulty, excluding the last problem
    @Query("""
        SELECT COUNT(*) FROM multiplication_problems 
        WHERE 
            difficulty = :difficulty AND
            isActive = 1 AND
            NOT (operand1 = :lastOperand1 AND operand2 = :lastOperand2) -- Exclude last problem
    """)
    /**
     * Uses the same filter as the offset query. Only the pair in that order is excluded: with last
     * operands 3 and 7, the problem 7 × 3 still counts.
     */
    suspend fun countMultiplicationProblemsByDifficulty(
        difficulty: Int,
        lastOperand1: Int,
        lastOperand2: Int
    ): Int
}
