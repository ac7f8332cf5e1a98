/*
 * Runs the division queries by preparing SQL on a connection that performSuspending opens as
 * read-only and outside a transaction. The count binds three arguments and reads one number. The
 * fetch binds four arguments, maps a single row into a DivisionTask, and throws when the offset
 * falls past the filtered rows. Each statement is closed in a finally block whether or not the
 * query succeeds.
 */
package com.ralnolor.mentalmath.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.ralnolor.mentalmath.data.entity.DivisionTask

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class DivisionTaskDao_Impl(
  __db: RoomDatabase,
) : DivisionTaskDao {
  /**
   * This database handle is kept for the life of the instance and used by both queries.
   */
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  public companion object {
    /**
     * The list is empty because no column needs conversion beyond Int and Long.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }

  public override suspend fun countDivisionTasksByDifficulty(
    difficulty: Int,
    lastOperand1: Int,
    lastOperand2: Int,
  ): Int = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM tasks_division WHERE difficulty = ? AND (operand1 <> ? OR operand2 <> ?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The positions must match the placeholder order in _sql. Swapping two binds would silently
      // compare against the wrong column.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, difficulty.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, lastOperand1.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, lastOperand2.toLong())
      // COUNT(*) without GROUP BY always returns exactly one row, so the else branch yielding 0 is
      // never taken in practice.
      return@performSuspending if (_stmt.step()) {
        val _result: Int
        _result = _stmt.getLong(0).toInt()
        _result
      } else {
        0
      }
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getDivisionTaskByDifficultyWithOffset(
    difficulty: Int,
    offset: Int,
    lastOperand1: Int,
    lastOperand2: Int,
  ): DivisionTask = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM tasks_division WHERE difficulty = ? AND (operand1 <> ? OR operand2 <> ?) LIMIT 1 OFFSET ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, difficulty.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, lastOperand1.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, lastOperand2.toLong())
      _argIndex = 4
      // OFFSET is the last placeholder, so offset takes index 4 regardless of its place in the
      // parameter list.
      _stmt.bindLong(_argIndex, offset.toLong())
      val _columnIndexOfDifficulty: Int = getColumnIndexOrThrow(_stmt, "difficulty")
      val _columnIndexOfOperand1: Int = getColumnIndexOrThrow(_stmt, "operand1")
      val _columnIndexOfOperand2: Int = getColumnIndexOrThrow(_stmt, "operand2")
      val _result: DivisionTask
      if (_stmt.step()) {
        val _tmpDifficulty: Int
        _tmpDifficulty = _stmt.getLong(_columnIndexOfDifficulty).toInt()
        val _tmpOperand1: Int
        _tmpOperand1 = _stmt.getLong(_columnIndexOfOperand1).toInt()
        val _tmpOperand2: Int
        _tmpOperand2 = _stmt.getLong(_columnIndexOfOperand2).toInt()
        // The constructor arguments are positional: difficulty, operand1, operand2.
        _result = DivisionTask(_tmpDifficulty,_tmpOperand1,_tmpOperand2)
      } else {
        // Reached when offset is at or beyond the filtered count, for example offset 3 when only 3
        // rows match. error throws IllegalStateException.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.ralnolor.mentalmath.`data`.entity.DivisionTask'.")
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }
}
