/*
 * Stores and reads game records in the game_records table of a Room database by binding parameters
 * to SQL statements by position, turning each row into a GameRecord or GameScore and each
 * GameRecord back into a row. Writes go through one insert adapter that init builds once. Each
 * read method prepares a statement, binds its arguments in placeholder order, steps through the
 * result and closes the statement in a finally block, even when a read throws. One
 * SolvedProblemConverter is shared by the insert path and by the two full-row readers, so the
 * solvedProblems list is kept as text and decoded on the way back. Every call runs through
 * performSuspending, whose flags make reads run read-only without a transaction and writes run
 * writable inside one.
 */
package com.ralnolor.mentalmath.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.data.entity.GameScore
import com.ralnolor.mentalmath.data.mapper.SolvedProblemConverter
import com.ralnolor.mentalmath.domain.game.SolvedProblem
import kotlin.reflect.KClass

/**
 * The suppressions silence the naming and shadowing warnings raised by the double-underscore names
 * and by the constructor parameter that has the same name as the field it fills.
 */
@Suppress("ClassName", "NAME_SHADOWING", "LocalVariableName")
public class GameRecordDao_Impl(
  __db: RoomDatabase,
) : GameRecordDao {
  /**
   * Handle that every method passes to performSuspending. It is assigned in init, where this.__db
   * is needed to tell the field apart from the constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * A single instance is reused for every row. It encodes the solvedProblems list to a text column
   * in bind and decodes it again in findById and findAll.
   */
  private val __solvedProblemConverter: SolvedProblemConverter = SolvedProblemConverter()

  /**
   * Built once in init and reused by every insert call, so the SQL text and the binding logic are
   * set up only once.
   */
  private val __insertAdapterOfGameRecord: EntityInsertAdapter<GameRecord>

  init {
    this.__db = __db
    this.__insertAdapterOfGameRecord = object : EntityInsertAdapter<GameRecord>() {
      // With OR REPLACE, a row whose id already exists overwrites the stored row instead of
      // failing. The id goes through nullif(?, 0), so a GameRecord with id 0 is sent as NULL
      // rather than 0. For example, id 0 is written as NULL and id 7 replaces row 7 if that row
      // exists.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `game_records` (`id`,`isModeEnabled`,`modeLimit`,`additionRangeStart`,`additionRangeEnd`,`subtractionRangeStart`,`subtractionRangeEnd`,`multiplicationRangeStart`,`multiplicationRangeEnd`,`divisionRangeStart`,`divisionRangeEnd`,`totalAnswers`,`correctAnswers`,`activeTime`,`totalTime`,`activeScore`,`totalScore`,`seed`,`solvedProblems`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Indices 1 to 19 follow the column list of createQuery one for one. Moving a column on one
      // side without the other would put values into the wrong columns without any error.
      protected override fun bind(statement: SQLiteStatement, entity: GameRecord) {
        statement.bindLong(1, entity.id.toLong())
        // Stored as 1 or 0. Readers treat any nonzero value as true.
        val _tmp: Int = if (entity.isModeEnabled) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.modeLimit.toLong())
        statement.bindLong(4, entity.additionRangeStart.toLong())
        statement.bindLong(5, entity.additionRangeEnd.toLong())
        statement.bindLong(6, entity.subtractionRangeStart.toLong())
        statement.bindLong(7, entity.subtractionRangeEnd.toLong())
        statement.bindLong(8, entity.multiplicationRangeStart.toLong())
        statement.bindLong(9, entity.multiplicationRangeEnd.toLong())
        statement.bindLong(10, entity.divisionRangeStart.toLong())
        statement.bindLong(11, entity.divisionRangeEnd.toLong())
        statement.bindLong(12, entity.totalAnswers.toLong())
        statement.bindLong(13, entity.correctAnswers.toLong())
        statement.bindLong(14, entity.activeTime)
        statement.bindLong(15, entity.totalTime)
        // Widening a Float to a Double is exact, so narrowing it back with toFloat on read returns
        // the same Float.
        statement.bindDouble(16, entity.activeScore.toDouble())
        statement.bindDouble(17, entity.totalScore.toDouble())
        statement.bindLong(18, entity.seed)
        // The whole solved-problem list becomes one text value in the last column.
        val _tmp_1: String = __solvedProblemConverter.fromSolvedProblemList(entity.solvedProblems)
        statement.bindText(19, _tmp_1)
      }
    }
  }

  /**
   * Runs writable and inside a transaction. insertAndReturnId returns the rowid of the written
   * row, which for a record sent with id 0 is the key the database assigned.
   */
  public override suspend fun insert(gameScore: GameRecord): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfGameRecord.insertAndReturnId(_connection, gameScore)
    _result
  }

  public override suspend fun findById(id: Int): GameRecord? {
    // Matches at most one row, because the lookup is by id. When no row has that id, the method
    // returns null instead of throwing.
    val _sql: String = "SELECT * FROM game_records WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // Column positions are looked up by name before any row is read, so the column order of
        // SELECT * does not matter. A missing column throws here, before the first step.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIsModeEnabled: Int = getColumnIndexOrThrow(_stmt, "isModeEnabled")
        val _columnIndexOfModeLimit: Int = getColumnIndexOrThrow(_stmt, "modeLimit")
        val _columnIndexOfAdditionRangeStart: Int = getColumnIndexOrThrow(_stmt,
            "additionRangeStart")
        val _columnIndexOfAdditionRangeEnd: Int = getColumnIndexOrThrow(_stmt,
            "additionRangeEnd")
        val _columnIndexOfSubtractionRangeStart: Int = getColumnIndexOrThrow(_stmt,
            "subtractionRangeStart")
        val _columnIndexOfSubtractionRangeEnd: Int = getColumnIndexOrThrow(_stmt,
            "subtractionRangeEnd")
        val _columnIndexOfMultiplicationRangeStart: Int = getColumnIndexOrThrow(_stmt,
            "multiplicationRangeStart")
        val _columnIndexOfMultiplicationRangeEnd: Int = getColumnIndexOrThrow(_stmt,
            "multiplicationRangeEnd")
        val _columnIndexOfDivisionRangeStart: Int = getColumnIndexOrThrow(_stmt,
            "divisionRangeStart")
        val _columnIndexOfDivisionRangeEnd: Int = getColumnIndexOrThrow(_stmt,
            "divisionRangeEnd")
        val _columnIndexOfTotalAnswers: Int = getColumnIndexOrThrow(_stmt, "totalAnswers")
        val _columnIndexOfCorrectAnswers: Int = getColumnIndexOrThrow(_stmt, "correctAnswers")
        val _columnIndexOfActiveTime: Int = getColumnIndexOrThrow(_stmt, "activeTime")
        val _columnIndexOfTotalTime: Int = getColumnIndexOrThrow(_stmt, "totalTime")
        val _columnIndexOfActiveScore: Int = getColumnIndexOrThrow(_stmt, "activeScore")
        val _columnIndexOfTotalScore: Int = getColumnIndexOrThrow(_stmt, "totalScore")
        val _columnIndexOfSeed: Int = getColumnIndexOrThrow(_stmt, "seed")
        val _columnIndexOfSolvedProblems: Int = getColumnIndexOrThrow(_stmt, "solvedProblems")
        val _result: GameRecord?
        if (_stmt.step()) {
          val _tmpId: Int
          // Integer columns come back as Long and are narrowed with toInt to fit the Int fields of
          // GameRecord.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpIsModeEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsModeEnabled).toInt()
          // Any nonzero stored value counts as true, which matches the 1 that bind writes for
          // true.
          _tmpIsModeEnabled = _tmp != 0
          val _tmpModeLimit: Int
          _tmpModeLimit = _stmt.getLong(_columnIndexOfModeLimit).toInt()
          val _tmpAdditionRangeStart: Int
          _tmpAdditionRangeStart = _stmt.getLong(_columnIndexOfAdditionRangeStart).toInt()
          val _tmpAdditionRangeEnd: Int
          _tmpAdditionRangeEnd = _stmt.getLong(_columnIndexOfAdditionRangeEnd).toInt()
          val _tmpSubtractionRangeStart: Int
          _tmpSubtractionRangeStart =
              _stmt.getLong(_columnIndexOfSubtractionRangeStart).toInt()
          val _tmpSubtractionRangeEnd: Int
          _tmpSubtractionRangeEnd = _stmt.getLong(_columnIndexOfSubtractionRangeEnd).toInt()
          val _tmpMultiplicationRangeStart: Int
          _tmpMultiplicationRangeStart =
              _stmt.getLong(_columnIndexOfMultiplicationRangeStart).toInt()
          val _tmpMultiplicationRangeEnd: Int
          _tmpMultiplicationRangeEnd =
              _stmt.getLong(_columnIndexOfMultiplicationRangeEnd).toInt()
          val _tmpDivisionRangeStart: Int
          _tmpDivisionRangeStart = _stmt.getLong(_columnIndexOfDivisionRangeStart).toInt()
          val _tmpDivisionRangeEnd: Int
          _tmpDivisionRangeEnd = _stmt.getLong(_columnIndexOfDivisionRangeEnd).toInt()
          val _tmpTotalAnswers: Int
          _tmpTotalAnswers = _stmt.getLong(_columnIndexOfTotalAnswers).toInt()
          val _tmpCorrectAnswers: Int
          _tmpCorrectAnswers = _stmt.getLong(_columnIndexOfCorrectAnswers).toInt()
          val _tmpActiveTime: Long
          _tmpActiveTime = _stmt.getLong(_columnIndexOfActiveTime)
          val _tmpTotalTime: Long
          _tmpTotalTime = _stmt.getLong(_columnIndexOfTotalTime)
          val _tmpActiveScore: Float
          _tmpActiveScore = _stmt.getDouble(_columnIndexOfActiveScore).toFloat()
          val _tmpTotalScore: Float
          _tmpTotalScore = _stmt.getDouble(_columnIndexOfTotalScore).toFloat()
          val _tmpSeed: Long
          _tmpSeed = _stmt.getLong(_columnIndexOfSeed)
          val _tmpSolvedProblems: String
          _tmpSolvedProblems = _stmt.getText(_columnIndexOfSolvedProblems)
          val _tmp_1: List<SolvedProblem>
          // The stored text goes back through the same converter that produced it in bind, so both
          // directions have to stay in step with each other.
          _tmp_1 = __solvedProblemConverter.toSolvedProblemList(_tmpSolvedProblems)
          // Arguments are positional and must follow the parameter order of the GameRecord
          // constructor exactly.
          _result =
              GameRecord(_tmpId,_tmpIsModeEnabled,_tmpModeLimit,_tmpAdditionRangeStart,_tmpAdditionRangeEnd,_tmpSubtractionRangeStart,_tmpSubtractionRangeEnd,_tmpMultiplicationRangeStart,_tmpMultiplicationRangeEnd,_tmpDivisionRangeStart,_tmpDivisionRangeEnd,_tmpTotalAnswers,_tmpCorrectAnswers,_tmpActiveTime,_tmpTotalTime,_tmpActiveScore,_tmpTotalScore,_tmpSeed,_tmp_1)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns true when any stored game has the same settings and the same seed, whatever its score.
   * Because it has no activeScore filter, it also sees rows that resetAllRecords has zeroed.
   */
  public override suspend fun wasAlreadyPlayed(
    isModeEnabled: Boolean,
    modeLimit: Int,
    additionRangeStart: Int,
    additionRangeEnd: Int,
    subtractionRangeStart: Int,
    subtractionRangeEnd: Int,
    multiplicationRangeStart: Int,
    multiplicationRangeEnd: Int,
    divisionRangeStart: Int,
    divisionRangeEnd: Int,
    seed: Long,
  ): Boolean {
    // EXISTS returns a single row holding 0 or 1. The inner LIMIT 1 lets the search stop at the
    // first match.
    val _sql: String =
        "SELECT EXISTS(SELECT 1 FROM game_records WHERE\n        isModeEnabled = ? AND\n        modeLimit = ? AND\n        additionRangeStart = ? AND\n        additionRangeEnd = ? AND\n        subtractionRangeStart = ? AND\n        subtractionRangeEnd = ? AND\n        multiplicationRangeStart = ? AND\n        multiplicationRangeEnd = ? AND\n        divisionRangeStart = ? AND\n        divisionRangeEnd = ? AND\n        seed = ?\n        LIMIT 1)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each placeholder is bound in the order of the question marks in the SQL: the mode flag,
        // the limit, the four start and end pairs, and finally the seed at index 11.
        var _argIndex: Int = 1
        val _tmp: Int = if (isModeEnabled) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, modeLimit.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, additionRangeStart.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, additionRangeEnd.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, subtractionRangeStart.toLong())
        _argIndex = 6
        _stmt.bindLong(_argIndex, subtractionRangeEnd.toLong())
        _argIndex = 7
        _stmt.bindLong(_argIndex, multiplicationRangeStart.toLong())
        _argIndex = 8
        _stmt.bindLong(_argIndex, multiplicationRangeEnd.toLong())
        _argIndex = 9
        _stmt.bindLong(_argIndex, divisionRangeStart.toLong())
        _argIndex = 10
        _stmt.bindLong(_argIndex, divisionRangeEnd.toLong())
        _argIndex = 11
        _stmt.bindLong(_argIndex, seed)
        val _result: Boolean
        // EXISTS always yields one row, so the false branch is reached only if step finds nothing.
        if (_stmt.step()) {
          val _tmp_1: Int
          // Column 0 is the only column, holding the EXISTS value of 0 or 1.
          _tmp_1 = _stmt.getLong(0).toInt()
          _result = _tmp_1 != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same settings match as wasAlreadyPlayed but leaves out the seed and counts only games
   * with a positive activeScore. It therefore binds ten placeholders instead of eleven.
   */
  public override suspend fun hasGamesWithScore(
    isModeEnabled: Boolean,
    modeLimit: Int,
    additionRangeStart: Int,
    additionRangeEnd: Int,
    subtractionRangeStart: Int,
    subtractionRangeEnd: Int,
    multiplicationRangeStart: Int,
    multiplicationRangeEnd: Int,
    divisionRangeStart: Int,
    divisionRangeEnd: Int,
  ): Boolean {
    val _sql: String =
        "SELECT EXISTS(\n        SELECT 1\n        FROM game_records\n        WHERE\n            isModeEnabled = ? AND\n            modeLimit = ? AND\n            additionRangeStart = ? AND\n            additionRangeEnd = ? AND\n            subtractionRangeStart = ? AND\n            subtractionRangeEnd = ? AND\n            multiplicationRangeStart = ? AND\n            multiplicationRangeEnd = ? AND\n            divisionRangeStart = ? AND\n            divisionRangeEnd = ? AND\n            activeScore > 0\n        )"
    // Read-only and outside a transaction, like the other lookups.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isModeEnabled) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, modeLimit.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, additionRangeStart.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, additionRangeEnd.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, subtractionRangeStart.toLong())
        _argIndex = 6
        _stmt.bindLong(_argIndex, subtractionRangeEnd.toLong())
        _argIndex = 7
        _stmt.bindLong(_argIndex, multiplicationRangeStart.toLong())
        _argIndex = 8
        _stmt.bindLong(_argIndex, multiplicationRangeEnd.toLong())
        _argIndex = 9
        _stmt.bindLong(_argIndex, divisionRangeStart.toLong())
        _argIndex = 10
        _stmt.bindLong(_argIndex, divisionRangeEnd.toLong())
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(0).toInt()
          _result = _tmp_1 != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns up to ten games with a positive score for one settings combination, highest score
   * first. Ties go to the higher id. For example, scores 50 with id 3, 50 with id 8 and 40 with id
   * 5 come back in the order id 8, id 3, id 5.
   */
  public override suspend fun findBestGameScores(
    isModeEnabled: Boolean,
    modeLimit: Int,
    additionRangeStart: Int,
    additionRangeEnd: Int,
    subtractionRangeStart: Int,
    subtractionRangeEnd: Int,
    multiplicationRangeStart: Int,
    multiplicationRangeEnd: Int,
    divisionRangeStart: Int,
    divisionRangeEnd: Int,
  ): List<GameScore> {
    val _sql: String =
        "\n    SELECT id, activeScore\n    FROM game_records\n    WHERE\n        isModeEnabled = ? AND\n        modeLimit = ? AND\n        additionRangeStart = ? AND\n        additionRangeEnd = ? AND\n        subtractionRangeStart = ? AND\n        subtractionRangeEnd = ? AND\n        multiplicationRangeStart = ? AND\n        multiplicationRangeEnd = ? AND\n        divisionRangeStart = ? AND\n        divisionRangeEnd = ? AND\n        activeScore > 0\n    ORDER BY activeScore DESC, id DESC\n    LIMIT 10\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isModeEnabled) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, modeLimit.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, additionRangeStart.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, additionRangeEnd.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, subtractionRangeStart.toLong())
        _argIndex = 6
        _stmt.bindLong(_argIndex, subtractionRangeEnd.toLong())
        _argIndex = 7
        _stmt.bindLong(_argIndex, multiplicationRangeStart.toLong())
        _argIndex = 8
        _stmt.bindLong(_argIndex, multiplicationRangeEnd.toLong())
        _argIndex = 9
        _stmt.bindLong(_argIndex, divisionRangeStart.toLong())
        _argIndex = 10
        _stmt.bindLong(_argIndex, divisionRangeEnd.toLong())
        // Stays empty when no game matches, so callers get an empty list rather than null.
        val _result: MutableList<GameScore> = mutableListOf()
        while (_stmt.step()) {
          val _item: GameScore
          val _tmpId: Int
          // Columns are read by position, 0 for id and 1 for activeScore, in the order of the
          // SELECT list. Changing that list means changing these indices too.
          _tmpId = _stmt.getLong(0).toInt()
          val _tmpActiveScore: Float
          _tmpActiveScore = _stmt.getDouble(1).toFloat()
          // Only the id and the score are loaded, so the full record with its solved-problem text
          // is never decoded here.
          _item = GameScore(_tmpId,_tmpActiveScore)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every game with a positive activeScore, newest id first. Rows with a score of 0, such
   * as those cleared by resetAllRecords, are left out.
   */
  public override suspend fun findAll(): List<GameRecord> {
    val _sql: String = "SELECT * FROM game_records WHERE activeScore > 0 ORDER BY id DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // As in findById, column positions are looked up by name once, before the loop, and then
        // reused for every row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIsModeEnabled: Int = getColumnIndexOrThrow(_stmt, "isModeEnabled")
        val _columnIndexOfModeLimit: Int = getColumnIndexOrThrow(_stmt, "modeLimit")
        val _columnIndexOfAdditionRangeStart: Int = getColumnIndexOrThrow(_stmt,
            "additionRangeStart")
        val _columnIndexOfAdditionRangeEnd: Int = getColumnIndexOrThrow(_stmt,
            "additionRangeEnd")
        val _columnIndexOfSubtractionRangeStart: Int = getColumnIndexOrThrow(_stmt,
            "subtractionRangeStart")
        val _columnIndexOfSubtractionRangeEnd: Int = getColumnIndexOrThrow(_stmt,
            "subtractionRangeEnd")
        val _columnIndexOfMultiplicationRangeStart: Int = getColumnIndexOrThrow(_stmt,
            "multiplicationRangeStart")
        val _columnIndexOfMultiplicationRangeEnd: Int = getColumnIndexOrThrow(_stmt,
            "multiplicationRangeEnd")
        val _columnIndexOfDivisionRangeStart: Int = getColumnIndexOrThrow(_stmt,
            "divisionRangeStart")
        val _columnIndexOfDivisionRangeEnd: Int = getColumnIndexOrThrow(_stmt,
            "divisionRangeEnd")
        val _columnIndexOfTotalAnswers: Int = getColumnIndexOrThrow(_stmt, "totalAnswers")
        val _columnIndexOfCorrectAnswers: Int = getColumnIndexOrThrow(_stmt, "correctAnswers")
        val _columnIndexOfActiveTime: Int = getColumnIndexOrThrow(_stmt, "activeTime")
        val _columnIndexOfTotalTime: Int = getColumnIndexOrThrow(_stmt, "totalTime")
        val _columnIndexOfActiveScore: Int = getColumnIndexOrThrow(_stmt, "activeScore")
        val _columnIndexOfTotalScore: Int = getColumnIndexOrThrow(_stmt, "totalScore")
        val _columnIndexOfSeed: Int = getColumnIndexOrThrow(_stmt, "seed")
        val _columnIndexOfSolvedProblems: Int = getColumnIndexOrThrow(_stmt, "solvedProblems")
        // Stays empty when there are no scored games.
        val _result: MutableList<GameRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: GameRecord
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpIsModeEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsModeEnabled).toInt()
          _tmpIsModeEnabled = _tmp != 0
          val _tmpModeLimit: Int
          _tmpModeLimit = _stmt.getLong(_columnIndexOfModeLimit).toInt()
          val _tmpAdditionRangeStart: Int
          _tmpAdditionRangeStart = _stmt.getLong(_columnIndexOfAdditionRangeStart).toInt()
          val _tmpAdditionRangeEnd: Int
          _tmpAdditionRangeEnd = _stmt.getLong(_columnIndexOfAdditionRangeEnd).toInt()
          val _tmpSubtractionRangeStart: Int
          _tmpSubtractionRangeStart =
              _stmt.getLong(_columnIndexOfSubtractionRangeStart).toInt()
          val _tmpSubtractionRangeEnd: Int
          _tmpSubtractionRangeEnd = _stmt.getLong(_columnIndexOfSubtractionRangeEnd).toInt()
          val _tmpMultiplicationRangeStart: Int
          _tmpMultiplicationRangeStart =
              _stmt.getLong(_columnIndexOfMultiplicationRangeStart).toInt()
          val _tmpMultiplicationRangeEnd: Int
          _tmpMultiplicationRangeEnd =
              _stmt.getLong(_columnIndexOfMultiplicationRangeEnd).toInt()
          val _tmpDivisionRangeStart: Int
          _tmpDivisionRangeStart = _stmt.getLong(_columnIndexOfDivisionRangeStart).toInt()
          val _tmpDivisionRangeEnd: Int
          _tmpDivisionRangeEnd = _stmt.getLong(_columnIndexOfDivisionRangeEnd).toInt()
          val _tmpTotalAnswers: Int
          _tmpTotalAnswers = _stmt.getLong(_columnIndexOfTotalAnswers).toInt()
          val _tmpCorrectAnswers: Int
          _tmpCorrectAnswers = _stmt.getLong(_columnIndexOfCorrectAnswers).toInt()
          val _tmpActiveTime: Long
          _tmpActiveTime = _stmt.getLong(_columnIndexOfActiveTime)
          val _tmpTotalTime: Long
          _tmpTotalTime = _stmt.getLong(_columnIndexOfTotalTime)
          val _tmpActiveScore: Float
          _tmpActiveScore = _stmt.getDouble(_columnIndexOfActiveScore).toFloat()
          val _tmpTotalScore: Float
          _tmpTotalScore = _stmt.getDouble(_columnIndexOfTotalScore).toFloat()
          val _tmpSeed: Long
          _tmpSeed = _stmt.getLong(_columnIndexOfSeed)
          val _tmpSolvedProblems: String
          _tmpSolvedProblems = _stmt.getText(_columnIndexOfSolvedProblems)
          val _tmp_1: List<SolvedProblem>
          // Each row's text is decoded separately, so a row whose text fails to decode makes the
          // whole call fail.
          _tmp_1 = __solvedProblemConverter.toSolvedProblemList(_tmpSolvedProblems)
          _item =
              GameRecord(_tmpId,_tmpIsModeEnabled,_tmpModeLimit,_tmpAdditionRangeStart,_tmpAdditionRangeEnd,_tmpSubtractionRangeStart,_tmpSubtractionRangeEnd,_tmpMultiplicationRangeStart,_tmpMultiplicationRangeEnd,_tmpDivisionRangeStart,_tmpDivisionRangeEnd,_tmpTotalAnswers,_tmpCorrectAnswers,_tmpActiveTime,_tmpTotalTime,_tmpActiveScore,_tmpTotalScore,_tmpSeed,_tmp_1)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of game_records in one writable transaction.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM game_records"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE, and no result rows are read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Zeroes the answer counts, times and scores of every row and sets solvedProblems to the text
   * '[]', while keeping each row's settings and seed. Afterwards, findAll, hasGamesWithScore and
   * findBestGameScores no longer see these rows because of their activeScore > 0 filter.
   * wasAlreadyPlayed still matches them.
   */
  public override suspend fun resetAllRecords() {
    val _sql: String =
        "UPDATE game_records SET \n        totalAnswers = 0,\n        correctAnswers = 0,\n        activeTime = 0,\n        totalTime = 0,\n        activeScore = 0,\n        totalScore = 0,\n        solvedProblems = '[]'\n        "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the UPDATE across all rows inside the transaction opened by
        // performSuspending.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because the only converter this class uses is created directly in its own
     * field, so nothing has to be supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
