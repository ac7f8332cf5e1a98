/*
 * Wraps GameRecordDao for game-record queries and keeps two in-memory StateFlows, the last played
 * record and a record loaded by id. Both flows start as a placeholder record and return to it on
 * reset. Callers push the last record in through setLastGameRecord, and setLoadedGameRecord fills
 * the loaded one from the DAO. The rest of the methods pass their arguments straight to the DAO.
 */
package com.ralnolor.mentalmath.data.repository

import com.ralnolor.mentalmath.data.dao.GameRecordDao
import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.data.entity.GameScore
import com.ralnolor.mentalmath.domain.game.SolvedProblem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GameRecordRepository @Inject constructor(
    private val gameRecordDao: GameRecordDao
) {
    /**
     * The placeholder has id -1, a false flag, zero counts and times, and no solved problems. The
     * same literal is repeated in both reset methods, so a change to the GameRecord constructor
     * must update all four copies.
     */
    private val _lastGameRecord = MutableStateFlow(
        GameRecord(-1, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0L, 0L, 0f, 0f, 0L, emptyList<SolvedProblem>())
    )
    /**
     * Callers get a read-only view, so only this repository's setters and resets change the value.
     */
    fun getLastGameRecord() = _lastGameRecord.asStateFlow()

    private val _loadedGameRecord = MutableStateFlow(
        GameRecord(-1, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0L, 0L, 0f, 0f, 0L, emptyList<SolvedProblem>())
    )
    fun getLoadedGameRecord() = _loadedGameRecord.asStateFlow()

    fun setLastGameRecord(gameRecord: GameRecord) {
        _lastGameRecord.value = gameRecord
    }

    suspend fun setLoadedGameRecord(id: Int) {
        // When findById returns null, the early return leaves the previously loaded record in
        // place rather than clearing it.
        _loadedGameRecord.value = gameRecordDao.findById(id) ?: return
    }


    /**
     * Returns the Long the DAO insert yields.
     */
    suspend fun insertGameRecord(gameRecord: GameRecord): Long = gameRecordDao.insert(gameRecord)

    /**
     * Takes the mode flag, the mode limit and a start and end for each of the four operations, in
     * the same order the DAO expects.
     */
    suspend fun findBestGameScores(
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
    ): List<GameScore> = gameRecordDao.findBestGameScores(
        isModeEnabled,
        modeLimit,
        additionRangeStart,
        additionRangeEnd,
        subtractionRangeStart,
        subtractionRangeEnd,
        multiplicationRangeStart,
        multiplicationRangeEnd,
        divisionRangeStart,
        divisionRangeEnd
    )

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
    ): Boolean = gameRecordDao.hasGamesWithScore(
        isModeEnabled,
        modeLimit,
        additionRangeStart,
        additionRangeEnd,
        subtractionRangeStart,
        subtractionRangeEnd,
        multiplicationRangeStart,
        multiplicationRangeEnd,
        divisionRangeStart,
        divisionRangeEnd
    )

    /**
     * Matches on the record's mode settings, its operation ranges and its seed, so the same
     * configuration with a different seed counts as not yet played.
     */
    suspend fun wasAlreadyPlayed(gameRecord: GameRecord): Boolean = gameRecordDao.wasAlreadyPlayed(
        gameRecord.isModeEnabled,
        gameRecord.modeLimit,
        gameRecord.additionRangeStart,
        gameRecord.additionRangeEnd,
        gameRecord.subtractionRangeStart,
        gameRecord.subtractionRangeEnd,
        gameRecord.multiplicationRangeStart,
        gameRecord.multiplicationRangeEnd,
        gameRecord.divisionRangeStart,
        gameRecord.divisionRangeEnd,
        gameRecord.seed
    )

    suspend fun deleteAllGameRecords() {
        gameRecordDao.deleteAll()
    }

    suspend fun findAllGameRecords(): List<GameRecord> = gameRecordDao.findAll()

    suspend fun resetAllGameRecords() {
        gameRecordDao.resetAllRecords()
    }

    /**
     * Restores the placeholder so that observers no longer see the previous game.
     */
    fun resetLastGameRecord() {
        _lastGameRecord.value =
            GameRecord(-1, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0L, 0L, 0f, 0f, 0L, emptyList<SolvedProblem>())
    }

    fun resetLoadedGameRecord() {
        _loadedGameRecord.value =
            GameRecord(-1, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0L, 0L, 0f, 0f, 0L, emptyList<SolvedProblem>())
    }

    /**
     * Resets the stored records through the DAO first, then clears both in-memory flows. It calls
     * resetAllRecords, not deleteAll.
     */
    suspend fun reset() {
        resetAllGameRecords()
        resetLastGameRecord()
        resetLoadedGameRecord()
    }
}
