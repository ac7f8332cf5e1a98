/*
 * Declares two queries on problems_subtraction for one difficulty that leave out only the row
 * equal to the last pair. For example, last (7, 3) keeps (7, 4) and (3, 7). One query counts the
 * rows, the other fetches one row by offset.
 */
package com.ralnolor.mentalmath.data.dao

import androidx.room.Dao
import androidx.room.Query

import com.ralnolor.mentalmath.data.entity.SubtractionProblem

@Dao
interface SubtractionProblemDao {
    @Query("SELECT COUNT(*) FROM problems_subtraction WHERE difficulty = :difficulty AND (operand1 <> :lastOperand1 OR operand2 <> :lastOperand2)")
    suspend fun countSubtractionProblemsByDifficulty(
        difficulty: Int,
        lastOperand1: Int,
        lastOperand2: Int,
    ): Int

    /**
     * The return type is non-null, so an offset at or past that count makes the generated
     * implementation throw. With no ORDER BY, which row a given offset picks is not fixed by the
     * query.
     */
    @Query("SELECT * FROM problems_subtraction WHERE difficulty = :difficulty AND (operand1 <> :lastOperand1 OR operand2 <> :lastOperand2) LIMIT 1 OFFSET :offset")
    suspend fun getSubtractionProblemsByDifficultyWithOffset(
        difficulty: Int,
        offset: Int,
        lastOperand1: Int,
        lastOperand2: Int,
    ): SubtractionProblem
}
