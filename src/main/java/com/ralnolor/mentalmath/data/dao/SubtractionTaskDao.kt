/*
 * Declares two suspend queries on tasks_subtraction. One counts rows of a difficulty other than
 * the last operand pair, and one fetches the row at a given offset among those rows, so both must
 * be called with the same difficulty and last pair.
 */
package com.ralnolor.mentalmath.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.ralnolor.mentalmath.data.entity.SubtractionTask

@Dao
interface SubtractionTaskDao {
    @Query("SELECT COUNT(*) FROM tasks_subtraction WHERE difficulty = :difficulty AND (operand1 <> :lastOperand1 OR operand2 <> :lastOperand2)")
    suspend fun countSubtractionTasksByDifficulty(difficulty: Int, lastOperand1: Int, lastOperand2: Int): Int

    /**
     * Offsets are zero-based. If the count was 10, offset 9 is the last row that can be fetched.
     */
    @Query("SELECT * FROM tasks_subtraction WHERE difficulty = :difficulty AND (operand1 <> :lastOperand1 OR operand2 <> :lastOperand2) LIMIT 1 OFFSET :offset")
    suspend fun getSubtractionTaskByDifficultyWithOffset(difficulty: Int, offset: Int, lastOperand1: Int, lastOperand2: Int): SubtractionTask
}
