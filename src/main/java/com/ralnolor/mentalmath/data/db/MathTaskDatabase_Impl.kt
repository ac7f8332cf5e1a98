/*
 * Declares, for the Room library, a SQLite database that holds four tables of arithmetic tasks
 * (addition, subtraction, multiplication, division), each keyed by its operand pair and indexed by
 * difficulty. The open delegate creates and drops those tables, writes the identity hash on
 * creation, and compares each live table against the expected layout whenever the schema is
 * validated. The invalidation tracker and clearAllTables are given the same four table names. The
 * DAO accessors hand out one lazily built implementation per operation, each bound to this
 * database.
 */
package com.ralnolor.mentalmath.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection
import com.ralnolor.mentalmath.data.dao.AdditionTaskDao
import com.ralnolor.mentalmath.data.dao.AdditionTaskDao_Impl
import com.ralnolor.mentalmath.data.dao.DivisionTaskDao
import com.ralnolor.mentalmath.data.dao.DivisionTaskDao_Impl
import com.ralnolor.mentalmath.data.dao.MultiplicationTaskDao
import com.ralnolor.mentalmath.data.dao.MultiplicationTaskDao_Impl
import com.ralnolor.mentalmath.data.dao.SubtractionTaskDao
import com.ralnolor.mentalmath.data.dao.SubtractionTaskDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION"])
public class MathTaskDatabase_Impl : MathTaskDatabase() {
  /**
   * Each of these four DAO fields is built on first access and then reused. Kotlin's default lazy
   * is synchronized, so concurrent first calls still yield a single instance per operation.
   */
  private val _additionTaskDao by lazy {
    AdditionTaskDao_Impl(this)
  }

  private val _subtractionTaskDao by lazy {
    SubtractionTaskDao_Impl(this)
  }

  private val _multiplicationTaskDao by lazy {
    MultiplicationTaskDao_Impl(this)
  }

  private val _divisionTaskDao by lazy {
    DivisionTaskDao_Impl(this)
  }

  /**
   * The delegate pairs schema version 2 with two hash strings. The first hash must match the text
   * inserted into room_master_table below, or the stored identity will disagree with this schema.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "8681a990df86e7e79c3443e50f01f4f9", "4438e9944e9229568a0fdc50bff6a313") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The composite primary key makes each (operand1, operand2) pair unique per table, so the
        // same pair can appear once for addition and once for division but never twice in one
        // table. The difficulty column is not part of the key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tasks_addition` (`difficulty` INTEGER NOT NULL, `operand1` INTEGER NOT NULL, `operand2` INTEGER NOT NULL, PRIMARY KEY(`operand1`, `operand2`))")
        // This is a non-unique index, so many tasks may share a difficulty level. The four tables
        // repeat this same three-column layout and index, and only the names differ.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `idx_difficulty_addition` ON `tasks_addition` (`difficulty`)")
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tasks_subtraction` (`difficulty` INTEGER NOT NULL, `operand1` INTEGER NOT NULL, `operand2` INTEGER NOT NULL, PRIMARY KEY(`operand1`, `operand2`))")
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `idx_difficulty_subtraction` ON `tasks_subtraction` (`difficulty`)")
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tasks_multiplication` (`difficulty` INTEGER NOT NULL, `operand1` INTEGER NOT NULL, `operand2` INTEGER NOT NULL, PRIMARY KEY(`operand1`, `operand2`))")
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `idx_difficulty_multiplication` ON `tasks_multiplication` (`difficulty`)")
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tasks_division` (`difficulty` INTEGER NOT NULL, `operand1` INTEGER NOT NULL, `operand2` INTEGER NOT NULL, PRIMARY KEY(`operand1`, `operand2`))")
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `idx_difficulty_division` ON `tasks_division` (`difficulty`)")
        // IF NOT EXISTS leaves an existing master table in place, and the INSERT OR REPLACE on the
        // next line overwrites row 42 rather than adding a second row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8681a990df86e7e79c3443e50f01f4f9')")
      }

      // Only the four task tables are dropped here, while room_master_table is left in place. Any
      // table added to createAllTables also needs a matching drop here.
      public override fun dropAllTables(connection: SQLiteConnection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tasks_addition`")
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tasks_subtraction`")
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tasks_multiplication`")
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tasks_division`")
      }

      // No rows are seeded on creation, so every task table starts empty.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // This runs on every open, not just the first, so the tracker built in
      // createInvalidationTracker is attached to each new connection.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // This runs before migrations, and onPostMigrate then does nothing afterwards.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit =
          DBUtil.dropFtsSyncTriggers(connection)

      public override fun onPostMigrate(connection: SQLiteConnection): Unit = Unit

      // The tables are checked in a fixed order (addition, subtraction, multiplication, division),
      // and the first mismatch returns at once. A single failure therefore reports only one table,
      // even if later tables would also differ.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // The fourth Column argument is the primary-key position. Difficulty gets 0, meaning it is
        // not in the key, while operand1 and operand2 get 1 and 2, matching PRIMARY KEY(operand1,
        // operand2) in createAllTables. The true flag mirrors NOT NULL.
        val _columnsAdditionTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAdditionTask.put("difficulty", TableInfo.Column("difficulty", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdditionTask.put("operand1", TableInfo.Column("operand1", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAdditionTask.put("operand2", TableInfo.Column("operand2", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        // This set stays empty because the CREATE statements declare no foreign keys, so a live
        // table that has one will fail the equality check.
        val _foreignKeysAdditionTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAdditionTask: MutableSet<TableInfo.Index> = mutableSetOf()
        // The index name, its non-unique flag and the single ascending difficulty column must all
        // agree with the CREATE INDEX statement, or the comparison below fails.
        _indicesAdditionTask.add(TableInfo.Index("idx_difficulty_addition", false,
            listOf("difficulty"), listOf("ASC")))
        val _infoAdditionTask: TableInfo = TableInfo("tasks_addition", _columnsAdditionTask,
            _foreignKeysAdditionTask, _indicesAdditionTask)
        // This reads the table's actual columns, foreign keys and indices from the open
        // connection, so it reflects whatever is on disk rather than what this class expects.
        val _existingAdditionTask: TableInfo = read(connection, "tasks_addition")
        // On a mismatch, the message holds the table name with its entity class, an Expected
        // section and a Found section, both rendered through TableInfo's string form so they can
        // be compared side by side.
        if (!_infoAdditionTask.equals(_existingAdditionTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tasks_addition(com.ralnolor.mentalmath.data.entity.AdditionTask).
              | Expected:
              |""".trimMargin() + _infoAdditionTask + """
              |
              | Found:
              |""".trimMargin() + _existingAdditionTask)
        }
        val _columnsSubtractionTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSubtractionTask.put("difficulty", TableInfo.Column("difficulty", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubtractionTask.put("operand1", TableInfo.Column("operand1", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubtractionTask.put("operand2", TableInfo.Column("operand2", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSubtractionTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSubtractionTask: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSubtractionTask.add(TableInfo.Index("idx_difficulty_subtraction", false,
            listOf("difficulty"), listOf("ASC")))
        val _infoSubtractionTask: TableInfo = TableInfo("tasks_subtraction",
            _columnsSubtractionTask, _foreignKeysSubtractionTask, _indicesSubtractionTask)
        val _existingSubtractionTask: TableInfo = read(connection, "tasks_subtraction")
        if (!_infoSubtractionTask.equals(_existingSubtractionTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tasks_subtraction(com.ralnolor.mentalmath.data.entity.SubtractionTask).
              | Expected:
              |""".trimMargin() + _infoSubtractionTask + """
              |
              | Found:
              |""".trimMargin() + _existingSubtractionTask)
        }
        val _columnsMultiplicationTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMultiplicationTask.put("difficulty", TableInfo.Column("difficulty", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiplicationTask.put("operand1", TableInfo.Column("operand1", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiplicationTask.put("operand2", TableInfo.Column("operand2", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMultiplicationTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMultiplicationTask: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesMultiplicationTask.add(TableInfo.Index("idx_difficulty_multiplication", false,
            listOf("difficulty"), listOf("ASC")))
        val _infoMultiplicationTask: TableInfo = TableInfo("tasks_multiplication",
            _columnsMultiplicationTask, _foreignKeysMultiplicationTask, _indicesMultiplicationTask)
        val _existingMultiplicationTask: TableInfo = read(connection, "tasks_multiplication")
        if (!_infoMultiplicationTask.equals(_existingMultiplicationTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tasks_multiplication(com.ralnolor.mentalmath.data.entity.MultiplicationTask).
              | Expected:
              |""".trimMargin() + _infoMultiplicationTask + """
              |
              | Found:
              |""".trimMargin() + _existingMultiplicationTask)
        }
        val _columnsDivisionTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDivisionTask.put("difficulty", TableInfo.Column("difficulty", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDivisionTask.put("operand1", TableInfo.Column("operand1", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDivisionTask.put("operand2", TableInfo.Column("operand2", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDivisionTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDivisionTask: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDivisionTask.add(TableInfo.Index("idx_difficulty_division", false,
            listOf("difficulty"), listOf("ASC")))
        val _infoDivisionTask: TableInfo = TableInfo("tasks_division", _columnsDivisionTask,
            _foreignKeysDivisionTask, _indicesDivisionTask)
        val _existingDivisionTask: TableInfo = read(connection, "tasks_division")
        if (!_infoDivisionTask.equals(_existingDivisionTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tasks_division(com.ralnolor.mentalmath.data.entity.DivisionTask).
              | Expected:
              |""".trimMargin() + _infoDivisionTask + """
              |
              | Found:
              |""".trimMargin() + _existingDivisionTask)
        }
        // This point is reached only when all four tables matched, and a successful result carries
        // no message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Both maps are empty because the schema has no shadow (FTS) tables and no views, so
   * invalidation is tracked only on the four named task tables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tasks_addition",
        "tasks_subtraction", "tasks_multiplication", "tasks_division")
  }

  /**
   * This empties the same four task tables named in the tracker. The false argument matches the
   * empty foreign-key sets declared during validation.
   */
  public override fun clearAllTables() {
    super.performClear(false, "tasks_addition", "tasks_subtraction", "tasks_multiplication",
        "tasks_division")
  }

  /**
   * This maps each DAO interface to the converter classes its implementation reports, one entry
   * per DAO, so adding a DAO means adding an entry here.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AdditionTaskDao::class, AdditionTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SubtractionTaskDao::class, SubtractionTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MultiplicationTaskDao::class,
        MultiplicationTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DivisionTaskDao::class, DivisionTaskDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The set is empty, so no auto-migration spec classes are declared for this database.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The list is empty, so no auto migrations are offered and any version change must be handled by
   * migrations registered elsewhere on the builder.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * These four accessors return the lazily built instances above, so repeated calls on one
   * database object return the same DAO.
   */
  public override fun additionTaskDao(): AdditionTaskDao = _additionTaskDao

  public override fun subtractionTaskDao(): SubtractionTaskDao = _subtractionTaskDao

  public override fun multiplicationTaskDao(): MultiplicationTaskDao = _multiplicationTaskDao

  public override fun divisionTaskDao(): DivisionTaskDao = _divisionTaskDao
}
