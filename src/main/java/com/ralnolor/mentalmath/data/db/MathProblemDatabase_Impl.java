/*
 * Implements the problem database over four tables of identical shape, one per arithmetic
 * operation, each keyed by difficulty and two operands. When Room opens the file it uses the
 * delegate from createOpenDelegate: createAllTables builds the tables on a fresh file,
 * onValidateSchema checks each existing table in turn and stops at the first mismatch, and onOpen
 * attaches the invalidation tracker, which watches all four tables. Each DAO getter reads its own
 * Lazy set up in the constructor, so each DAO is built on its first request and reused afterwards.
 */
package com.ralnolor.mentalmath.data.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.ralnolor.mentalmath.data.dao.AdditionProblemDao;
import com.ralnolor.mentalmath.data.dao.AdditionProblemDao_Impl;
import com.ralnolor.mentalmath.data.dao.DivisionProblemDao;
import com.ralnolor.mentalmath.data.dao.DivisionProblemDao_Impl;
import com.ralnolor.mentalmath.data.dao.MultiplicationProblemDao;
import com.ralnolor.mentalmath.data.dao.MultiplicationProblemDao_Impl;
import com.ralnolor.mentalmath.data.dao.SubtractionProblemDao;
import com.ralnolor.mentalmath.data.dao.SubtractionProblemDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class MathProblemDatabase_Impl extends MathProblemDatabase {

    /**
     * One holder per operation; each stays unevaluated until its getter is first called, so unused
     * DAOs are never built.
     */
    public final Lazy additionDaoHolder;
    public final Lazy subtractionDaoHolder;
    public final Lazy multiplicationDaoHolder;
    public final Lazy divisionDaoHolder;

    public MathProblemDatabase_Impl() {
        // Each getter casts its holder's value to a fixed DAO type, so each source must stay
        // paired with its holder or the cast fails.
        Function0<AdditionProblemDao> source = () -> new AdditionProblemDao_Impl(this);
        // Each lambda captures this database, so the DAO it builds runs its queries here.
        this.additionDaoHolder = LazyKt.lazy(source);
        Function0<SubtractionProblemDao> source2 = () -> new SubtractionProblemDao_Impl(this);
        this.subtractionDaoHolder = LazyKt.lazy(source2);
        Function0<MultiplicationProblemDao> source3 = () -> new MultiplicationProblemDao_Impl(this);
        this.multiplicationDaoHolder = LazyKt.lazy(source3);
        Function0<DivisionProblemDao> source4 = () -> new DivisionProblemDao_Impl(this);
        this.divisionDaoHolder = LazyKt.lazy(source4);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // All four problem tables are observed; the names must match those used in
        // createAllTables, dropAllTables and clearAllTables.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "problems_addition", "problems_subtraction", "problems_multiplication", "problems_division");
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        // An empty list means Room generates no automatic migration for this database.
        return new ArrayList<>();
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        // The bundled math_problems.db has no room_master_table and PRAGMA user_version 1, so Room
        // validates it once against onValidateSchema and then writes this identity hash.
        return new RoomOpenDelegate(1, "30fecd2f3a1a30ccbb8b8cb5b5a8efc7", "30fecd2f3a1a30ccbb8b8cb5b5a8efc7") {
            // Runs only when the file has no tables yet, and builds the tables in the same order
            // that onValidateSchema checks them.
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // The composite primary key makes each (difficulty, operand1, operand2) triple
                // unique within a table, so the same problem at the same difficulty cannot be
                // stored twice; for example, (2, 7, 5) can appear once in problems_addition and
                // once in problems_subtraction, but not twice in either.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `problems_addition` (`difficulty` INTEGER NOT NULL, `operand1` INTEGER NOT NULL, `operand2` INTEGER NOT NULL, PRIMARY KEY(`difficulty`, `operand1`, `operand2`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `problems_subtraction` (`difficulty` INTEGER NOT NULL, `operand1` INTEGER NOT NULL, `operand2` INTEGER NOT NULL, PRIMARY KEY(`difficulty`, `operand1`, `operand2`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `problems_multiplication` (`difficulty` INTEGER NOT NULL, `operand1` INTEGER NOT NULL, `operand2` INTEGER NOT NULL, PRIMARY KEY(`difficulty`, `operand1`, `operand2`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `problems_division` (`difficulty` INTEGER NOT NULL, `operand1` INTEGER NOT NULL, `operand2` INTEGER NOT NULL, PRIMARY KEY(`difficulty`, `operand1`, `operand2`))");
                // As in the game-record database, a single row with id 42 holds the identity hash,
                // and INSERT OR REPLACE keeps it at one row.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30fecd2f3a1a30ccbb8b8cb5b5a8efc7')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                // Drops only the four problem tables; room_master_table stays.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `problems_addition`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `problems_subtraction`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `problems_multiplication`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `problems_division`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Sets up the tracker's bookkeeping on this connection, so observers of any of the
                // four tables are told about changes.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                // Removes full-text-search sync triggers before a migration changes the tables.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                // The four tables share one shape: difficulty, operand1 and operand2, all INTEGER
                // NOT NULL, keyed together in that order, with no foreign keys and no other index.
                Map<String, TableInfo.Column> columns = new LinkedHashMap<>();
                // The positions 1, 2 and 3 fix the key order as difficulty, operand1, operand2; a
                // table whose key lists the same columns in another order would not compare equal.
                columns.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("operand1", new TableInfo.Column("operand1", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("operand2", new TableInfo.Column("operand2", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                Set<TableInfo.ForeignKey> foreignKeys = new LinkedHashSet<>();
                // No table has an explicit index; lookups rely on the composite primary key alone.
                Set<TableInfo.Index> indices = new LinkedHashSet<>();
                // The same columns, foreign keys and indices are reused for all four tables, so a
                // change to them affects every table at once.
                TableInfo infoAddition = new TableInfo("problems_addition", columns, foreignKeys, indices);
                TableInfo existingAddition = TableInfo.read(connection, "problems_addition");
                // Returning at the first mismatch means the later tables are not read, and the
                // message names only the first table that differs.
                if (!infoAddition.equals(existingAddition)) {
                    return new RoomOpenDelegate.ValidationResult(false, "problems_addition(com.ralnolor.mentalmath.data.entity.AdditionProblem).\n Expected:\n" + infoAddition + "\n Found:\n" + existingAddition);
                }
                TableInfo infoSubtraction = new TableInfo("problems_subtraction", columns, foreignKeys, indices);
                TableInfo existingSubtraction = TableInfo.read(connection, "problems_subtraction");
                if (!infoSubtraction.equals(existingSubtraction)) {
                    return new RoomOpenDelegate.ValidationResult(false, "problems_subtraction(com.ralnolor.mentalmath.data.entity.SubtractionProblem).\n Expected:\n" + infoSubtraction + "\n Found:\n" + existingSubtraction);
                }
                TableInfo infoMultiplication = new TableInfo("problems_multiplication", columns, foreignKeys, indices);
                TableInfo existingMultiplication = TableInfo.read(connection, "problems_multiplication");
                if (!infoMultiplication.equals(existingMultiplication)) {
                    return new RoomOpenDelegate.ValidationResult(false, "problems_multiplication(com.ralnolor.mentalmath.data.entity.MultiplicationProblem).\n Expected:\n" + infoMultiplication + "\n Found:\n" + existingMultiplication);
                }
                TableInfo infoDivision = new TableInfo("problems_division", columns, foreignKeys, indices);
                TableInfo existingDivision = TableInfo.read(connection, "problems_division");
                if (!infoDivision.equals(existingDivision)) {
                    return new RoomOpenDelegate.ValidationResult(false, "problems_division(com.ralnolor.mentalmath.data.entity.DivisionProblem).\n Expected:\n" + infoDivision + "\n Found:\n" + existingDivision);
                }
                // Reached only when all four tables matched their expected shape.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    public final void clearAllTables() {
        // Deletes every row from all four tables; the false argument tells Room that no foreign
        // keys need handling around the deletes.
        performClear(false, "problems_addition", "problems_subtraction", "problems_multiplication", "problems_division");
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required, which matches the empty list from
        // createAutoMigrations.
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap map = new LinkedHashMap<>();
        KClass key = Reflection.getOrCreateKotlinClass(AdditionProblemDao.class);
        // One empty list is shared by all four DAO keys, since none of them declares a type
        // converter.
        List emptyValue = Collections.emptyList();
        map.put(key, emptyValue);
        map.put(Reflection.getOrCreateKotlinClass(SubtractionProblemDao.class), emptyValue);
        map.put(Reflection.getOrCreateKotlinClass(MultiplicationProblemDao.class), emptyValue);
        map.put(Reflection.getOrCreateKotlinClass(DivisionProblemDao.class), emptyValue);
        return map;
    }

    @Override
    public final AdditionProblemDao additionProblemDao() {
        // The first call runs the matching constructor lambda; later calls return the same
        // instance. The other three getters follow the same pattern with their own holders.
        return (AdditionProblemDao) this.additionDaoHolder.getValue();
    }

    @Override
    public final SubtractionProblemDao subtractionProblemDao() {
        return (SubtractionProblemDao) this.subtractionDaoHolder.getValue();
    }

    @Override
    public final MultiplicationProblemDao multiplicationProblemDao() {
        return (MultiplicationProblemDao) this.multiplicationDaoHolder.getValue();
    }

    @Override
    public final DivisionProblemDao divisionProblemDao() {
        return (DivisionProblemDao) this.divisionDaoHolder.getValue();
    }
}
