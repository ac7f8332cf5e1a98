/*
 * Implements the game-record database: it creates the game_records table and its ten-column index,
 * checks an existing file against that same shape, and hands out one lazily built DAO. Room asks
 * this class for an open delegate and an invalidation tracker while opening. The delegate's
 * createAllTables runs on a fresh file, onValidateSchema on an existing one, and onOpen connects
 * the tracker to the connection. gameRecordDao reads the Lazy set up in the constructor, so the
 * DAO is built on the first request and the same instance is returned afterwards.
 */
package com.ralnolor.mentalmath.data.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.ralnolor.mentalmath.data.dao.GameRecordDao;
import com.ralnolor.mentalmath.data.dao.GameRecordDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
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

public final class GameRecordDatabase_Impl extends GameRecordDatabase {

    /**
     * Holds the DAO produced by the constructor's lambda; LazyKt.lazy uses synchronized
     * initialisation by default, so concurrent first calls still build only one instance.
     */
    public final Lazy gameRecordDaoHolder;

    public GameRecordDatabase_Impl() {
        // The lambda captures this database, so the DAO it builds runs against it; it runs only
        // when gameRecordDao is first called, not during construction.
        Function0<GameRecordDao> source = () -> new GameRecordDao_Impl(this);
        this.gameRecordDaoHolder = LazyKt.lazy(source);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // game_records is the only table observed; the empty shadow-table and view maps mean there
        // are no FTS tables or views to map onto it.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "game_records");
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        // An empty list means Room generates no automatic migration for this database.
        return new ArrayList<>();
    }

    /**
     * Both hash arguments equal the identity hash that createAllTables writes into
     * room_master_table; an existing file whose stored hash differs is treated by Room as a
     * different schema.
     */
    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        // Version 2 is the schema GameRecordMigrations.MIGRATION_1_2 produces.
        return new RoomOpenDelegate(2, "c98b5449429c8ef544d73979bb642a80", "c98b5449429c8ef544d73979bb642a80") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // All nineteen columns are NOT NULL, so every insert must supply each field; id
                // autoincrements, the two scores are REAL and solvedProblems is TEXT.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `game_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isModeEnabled` INTEGER NOT NULL, `modeLimit` INTEGER NOT NULL, `additionRangeStart` INTEGER NOT NULL, `additionRangeEnd` INTEGER NOT NULL, `subtractionRangeStart` INTEGER NOT NULL, `subtractionRangeEnd` INTEGER NOT NULL, `multiplicationRangeStart` INTEGER NOT NULL, `multiplicationRangeEnd` INTEGER NOT NULL, `divisionRangeStart` INTEGER NOT NULL, `divisionRangeEnd` INTEGER NOT NULL, `totalAnswers` INTEGER NOT NULL, `correctAnswers` INTEGER NOT NULL, `activeTime` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `activeScore` REAL NOT NULL, `totalScore` REAL NOT NULL, `seed` INTEGER NOT NULL, `solvedProblems` TEXT NOT NULL)");
                // A non-unique index over the mode flag, the limit and the eight range bounds, in
                // this order; its name and column order must match the index built in
                // onValidateSchema, or validation of a fresh file would fail.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_game_records_isModeEnabled_modeLimit_additionRangeStart_additionRangeEnd_subtractionRangeStart_subtractionRangeEnd_multiplicationRangeStart_multiplicationRangeEnd_divisionRangeStart_divisionRangeEnd` ON `game_records` (`isModeEnabled`, `modeLimit`, `additionRangeStart`, `additionRangeEnd`, `subtractionRangeStart`, `subtractionRangeEnd`, `multiplicationRangeStart`, `multiplicationRangeEnd`, `divisionRangeStart`, `divisionRangeEnd`)");
                // room_master_table keeps the identity hash in a single row with the fixed id 42,
                // and INSERT OR REPLACE keeps it at one row.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c98b5449429c8ef544d73979bb642a80')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                // Dropping the table also drops its index in SQLite; room_master_table is left in
                // place.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `game_records`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Sets up the tracker's bookkeeping on this connection, so observers of
                // game_records are told about changes.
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
                Map<String, TableInfo.Column> columns = new LinkedHashMap<>();
                // The 1 marks id as the first and only primary-key column; every other column
                // passes 0, and true means NOT NULL, matching createAllTables.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("isModeEnabled", new TableInfo.Column("isModeEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("modeLimit", new TableInfo.Column("modeLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("additionRangeStart", new TableInfo.Column("additionRangeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("additionRangeEnd", new TableInfo.Column("additionRangeEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("subtractionRangeStart", new TableInfo.Column("subtractionRangeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("subtractionRangeEnd", new TableInfo.Column("subtractionRangeEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("multiplicationRangeStart", new TableInfo.Column("multiplicationRangeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("multiplicationRangeEnd", new TableInfo.Column("multiplicationRangeEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("divisionRangeStart", new TableInfo.Column("divisionRangeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("divisionRangeEnd", new TableInfo.Column("divisionRangeEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("totalAnswers", new TableInfo.Column("totalAnswers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("correctAnswers", new TableInfo.Column("correctAnswers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("activeTime", new TableInfo.Column("activeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The two score columns are declared REAL here and in createAllTables; changing
                // the type in only one place makes validation fail.
                columns.put("activeScore", new TableInfo.Column("activeScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("totalScore", new TableInfo.Column("totalScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("seed", new TableInfo.Column("seed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("solvedProblems", new TableInfo.Column("solvedProblems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                Set<TableInfo.ForeignKey> foreignKeys = new LinkedHashSet<>();
                Set<TableInfo.Index> indices = new LinkedHashSet<>();
                // false marks the index as non-unique; the columns and the ten ASC orders must
                // line up one to one with the CREATE INDEX statement.
                indices.add(new TableInfo.Index("index_game_records_isModeEnabled_modeLimit_additionRangeStart_additionRangeEnd_subtractionRangeStart_subtractionRangeEnd_multiplicationRangeStart_multiplicationRangeEnd_divisionRangeStart_divisionRangeEnd", false,
                        Arrays.asList("isModeEnabled", "modeLimit", "additionRangeStart", "additionRangeEnd", "subtractionRangeStart", "subtractionRangeEnd", "multiplicationRangeStart", "multiplicationRangeEnd", "divisionRangeStart", "divisionRangeEnd"),
                        Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
                TableInfo info = new TableInfo("game_records", columns, foreignKeys, indices);
                // TableInfo.read loads the live table's columns, foreign keys and indices from the
                // file, and equals compares all of them with the expected shape.
                TableInfo existing = TableInfo.read(connection, "game_records");
                // On any difference the result carries both descriptions, so the error shows
                // exactly which column or index disagrees.
                if (!info.equals(existing)) {
                    return new RoomOpenDelegate.ValidationResult(false, "game_records(com.ralnolor.mentalmath.data.entity.GameRecord).\n Expected:\n" + info + "\n Found:\n" + existing);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    public final void clearAllTables() {
        // Deletes every row of game_records; the false argument tells Room that no foreign keys
        // need handling around the delete.
        performClear(false, "game_records");
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required, which matches the empty list from
        // createAllMigrations.
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap map = new LinkedHashMap<>();
        // The DAO is registered with an empty list, meaning it declares no type-converter classes.
        map.put(Reflection.getOrCreateKotlinClass(GameRecordDao.class), Collections.emptyList());
        return map;
    }

    @Override
    public final GameRecordDao gameRecordDao() {
        // The first call runs the constructor's lambda, and every later call returns that same
        // DAO.
        return (GameRecordDao) this.gameRecordDaoHolder.getValue();
    }
}
