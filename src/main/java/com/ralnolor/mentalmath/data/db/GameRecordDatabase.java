/*
 * Abstract Room database whose single accessor supplies the game-record DAO.
 */
package com.ralnolor.mentalmath.data.db;

import androidx.room.RoomDatabase;

import com.ralnolor.mentalmath.data.dao.GameRecordDao;

public abstract class GameRecordDatabase extends RoomDatabase {
    public abstract GameRecordDao gameRecordDao();
}
