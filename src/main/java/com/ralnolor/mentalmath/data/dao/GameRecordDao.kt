/*
 * Room data access for the game_record table: it lists all rows, inserts one, clears or trims the
 * table, and looks up rows by id or by a full game configuration. That configuration is the
 * subtraction flag, the modulo value and eight range bounds. The three configuration queries
 * repeat the same equality tests, so a column change must be made in each of them. Room generates
 * the implementation from the SQL, and every method suspends.
 */
package com.ralnolor.mentalmath.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.data.entity.GameScore

@Dao
interface GameRecordDao {

    /**
     * The query has no ORDER BY, so callers must not rely on the row order.
     */
    @Query("SELECT * FROM game_record")
    suspend fun findAll(): List<GameRecord>

    /**
     * Returns the rowid of the new row. With Room's default conflict strategy, a clash on a unique
     * key throws instead of replacing the row.
     */
    @Insert
    suspend fun insert(gameScore: GameRecord): Long

    @Query("""
        DELETE FROM game_record
    """)
    /**
     * Removes every row, unlike resetAllRecords, which keeps the top three.
     */
    suspend fun deleteAll()

    /**
     * Keeps only the three highest scores across the whole table, ignoring configuration. With
     * five rows scored 9, 7, 7, 4 and 2, the rows scored 4 and 2 are deleted. With three or fewer
     * rows nothing is deleted.
     */
    @Query("""
        DELETE FROM game_record
        WHERE game_id NOT IN (
          SELECT game_id
          FROM game_record
          ORDER BY score DESC
          LIMIT 3
        )
    """)
    suspend fun resetAllRecords()

    /**
     * A record matches only if all four operations' ranges equal the given ones.
     * use_of_subtraction and modulo must match exactly. At most three rows are returned, highest
     * score first.
     */
    @Query("""
    SELECT * FROM game_record
    WHERE use_of_subtraction = :isModeEnabled
      AND modulo = :modeLimit
      AND ((addition_left = :additionRangeStart AND addition_right = :additionRangeEnd)
        AND (subtraction_left = :subtractionRangeStart AND subtraction_right = :subtractionRangeEnd)
        AND (multiplication_left = :multiplicationRangeStart AND multiplication_right = :multiplicationRangeEnd)
        AND (division_left = :divisionRangeStart AND division_right = :divisionRangeEnd))
    ORDER BY score DESC
    LIMIT 3
    """)
    /**
     * Room binds isModeEnabled as 1 or 0 for comparison with use_of_subtraction. It maps the
     * selected columns onto GameScore by name.
     */
    suspend fun findBestGameScores(
        isModeEnabled : Boolean,
        modeLimit : Int,
        additionRangeStart : Int,
        additionRangeEnd : Int,
        subtractionRangeStart : Int,
        subtractionRangeEnd : Int,
        multiplicationRangeStart : Int,
        multiplicationRangeEnd : Int,
        divisionRangeStart : Int,
        divisionRangeEnd : Int
    ) : List<GameScore>

    /**
     * The same match of all four ranges as findBestGameScores, plus an exact seed.
     */
    @Query("""
    SELECT * FROM game_record
    WHERE use_of_subtraction = :isModeEnabled
      AND modulo = :modeLimit
      AND ((addition_left = :additionRangeStart AND addition_right = :additionRangeEnd)
        AND (subtraction_left = :subtractionRangeStart AND subtraction_right = :subtractionRangeEnd)
        AND (multiplication_left = :multiplicationRangeStart AND multiplication_right = :multiplicationRangeEnd)
        AND (division_left = :divisionRangeStart AND division_right = :divisionRangeEnd))
      AND seed = :seed
    LIMIT 1
    """)
    suspend fun wasAlreadyPlayed(
        isModeEnabled : Boolean,
        modeLimit : Int,
        additionRangeStart : Int,
        additionRangeEnd : Int,
        subtractionRangeStart : Int,
        subtractionRangeEnd : Int,
        multiplicationRangeStart : Int,
        multiplicationRangeEnd : Int,
        divisionRangeStart : Int,
        divisionRangeEnd : Int,
        seed: Long
    ) : Boolean

    /**
     * Like the queries above, every one of the eight range bounds must match.
     */
    @Query("""
    SELECT EXISTS (
        SELECT 1 FROM game_record 
        WHERE use_of_subtraction = :isModeEnabled
          AND modulo = :modeLimit
          AND addition_left = :additionRangeStart 
          AND addition_right = :additionRangeEnd 
          AND subtraction_left = :subtractionRangeStart 
          AND subtraction_right = :subtractionRangeEnd 
          AND multiplication_left = :multiplicationRangeStart 
          AND multiplication_right = :multiplicationRangeEnd 
          AND division_left = :divisionRangeStart 
          AND division_right = :divisionRangeEnd
        )
    """)
    /**
     * EXISTS always yields one row holding 0 or 1, so this returns false rather than failing when
     * no record matches. Score and seed are not examined.
     */
    suspend fun hasGamesWithScore(
        isModeEnabled: Boolean,
        modeLimit: Int,
        additionRangeStart: Int,
        additionRangeEnd: Int,
        subtractionRangeStart: Int,
        subtractionRangeEnd: Int,
        multiplicationRangeStart: Int,
        multiplicationRangeEnd: Int,
        divisionRangeStart: Int,
        divisionRangeEnd: Int
    ): Boolean


    /**
     * The nullable return gives null for an unknown id instead of throwing.
     */
    @Query("SELECT * FROM game_record WHERE game_id = :id LIMIT 1")
    suspend fun findById(id: Int): GameRecord?
}
