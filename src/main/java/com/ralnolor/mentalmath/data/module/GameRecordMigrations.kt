package com.ralnolor.mentalmath.data.module

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migrations for GameRecordDatabase.
 */
object GameRecordMigrations {

    /**
     * Migration from version 1 to version 2.
     *
     * Changes:
     * - Column 'taskResults' is replaced by 'solvedProblems' with TEXT type
     * - Index on mode and operator ranges is recreated on the new table
     *
     * Process:
     * 1. Create new table with updated schema
     * 2. Copy data from old table (with taskResults renamed to solvedProblems)
     * 3. Drop old table
     * 4. Rename new table to old name
     * 5. Recreate index
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        // The table is rebuilt rather than altered, because renaming a column in place is not
        // possible on every SQLite version the app may meet.
        override fun migrate(db: SupportSQLiteDatabase) {
            // Create new table with new schema
            db.execSQL("""
                CREATE TABLE game_records_new (
                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    isModeEnabled INTEGER NOT NULL,
                    modeLimit INTEGER NOT NULL,
                    additionRangeStart INTEGER NOT NULL,
                    additionRangeEnd INTEGER NOT NULL,
                    subtractionRangeStart INTEGER NOT NULL,
                    subtractionRangeEnd INTEGER NOT NULL,
                    multiplicationRangeStart INTEGER NOT NULL,
                    multiplicationRangeEnd INTEGER NOT NULL,
                    divisionRangeStart INTEGER NOT NULL,
                    divisionRangeEnd INTEGER NOT NULL,
                    totalAnswers INTEGER NOT NULL,
                    correctAnswers INTEGER NOT NULL,
                    activeTime INTEGER NOT NULL,
                    totalTime INTEGER NOT NULL,
                    activeScore REAL NOT NULL,
                    totalScore REAL NOT NULL,
                    seed INTEGER NOT NULL,
                    solvedProblems TEXT NOT NULL
                )
            """)

            // Copy data from old table to new table
            db.execSQL("""
                INSERT INTO game_records_new (
                    id, isModeEnabled, modeLimit,
                    additionRangeStart, additionRangeEnd,
                    subtractionRangeStart, subtractionRangeEnd,
                    multiplicationRangeStart, multiplicationRangeEnd,
                    divisionRangeStart, divisionRangeEnd,
                    totalAnswers, correctAnswers,
                    activeTime, totalTime,
                    activeScore, totalScore,
                    seed,
                    solvedProblems
                )
                SELECT
                    id, isModeEnabled, modeLimit,
                    additionRangeStart, additionRangeEnd,
                    subtractionRangeStart, subtractionRangeEnd,
                    multiplicationRangeStart, multiplicationRangeEnd,
                    divisionRangeStart, divisionRangeEnd,
                    totalAnswers, correctAnswers,
                    activeTime, totalTime,
                    activeScore, totalScore,
                    seed,
                    taskResults
                FROM game_records
            """)

            // Drop old table
            db.execSQL("DROP TABLE game_records")

            // Rename new table to old name
            db.execSQL("ALTER TABLE game_records_new RENAME TO game_records")

            // Recreate index
            db.execSQL("""
                CREATE INDEX index_game_records_isModeEnabled_modeLimit_additionRangeStart_additionRangeEnd_subtractionRangeStart_subtractionRangeEnd_multiplicationRangeStart_multiplicationRangeEnd_divisionRangeStart_divisionRangeEnd ON game_records (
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
            """)
        }
    }
}
