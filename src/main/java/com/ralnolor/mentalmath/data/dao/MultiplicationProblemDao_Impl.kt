package com.ralnolor.mentalmath.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.ralnolor.mentalmath.data.entity.MultiplicationProblem

import javax.`annotation`.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MultiplicationProblemDao_Impl(
  private val __db: RoomDatabase,
) : MultiplicationProblemDao {
  public override suspend fun countMultiplicationProblemsByDifficulty(
    difficulty: Int,
    lastOperand1: Int,
    lastOperand2: Int,
  ): Int {
    val _sql: String = "SELECT COUNT(*) FROM problems_multiplication WHERE difficulty = ? AND (operand1 <> ? OR operand2 <> ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, difficulty.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, lastOperand1.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, lastOperand2.toLong())
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getMultiplicationProblemsByDifficultyWithOffset(
    difficulty: Int,
    offset: Int,
    lastOperand1: Int,
    lastOperand2: Int,
  ): MultiplicationProblem {
    val _sql: String = "SELECT * FROM problems_multiplication WHERE difficulty = ? AND (operand1 <> ? OR operand2 <> ?) LIMIT 1 OFFSET ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, difficulty.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, lastOperand1.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, lastOperand2.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, offset.toLong())
        val _columnIndexOfDifficulty: Int = getColumnIndexOrThrow(_stmt, "difficulty")
        val _columnIndexOfOperand1: Int = getColumnIndexOrThrow(_stmt, "operand1")
        val _columnIndexOfOperand2: Int = getColumnIndexOrThrow(_stmt, "operand2")
        val _result: MultiplicationProblem
        if (_stmt.step()) {
          val _tmpDifficulty: Int
          _tmpDifficulty = _stmt.getLong(_columnIndexOfDifficulty).toInt()
          val _tmpOperand1: Int
          _tmpOperand1 = _stmt.getLong(_columnIndexOfOperand1).toInt()
          val _tmpOperand2: Int
          _tmpOperand2 = _stmt.getLong(_columnIndexOfOperand2).toInt()
          _result = MultiplicationProblem(_tmpDifficulty,_tmpOperand1,_tmpOperand2)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.ralnolor.mentalmath.`data`.entity.MultiplicationProblem'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
