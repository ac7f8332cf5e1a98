package com.ralnolor.mentalmath.data.db;

import unnamed.BaseRoomDatabase;
import unnamed.GameRecordDao;

/**
 * Abstract Room database; GameRecordDatabase_Impl supplies the concrete DAO.
 */
public abstract class GameRecordDatabase extends BaseRoomDatabase {
    public abstract GameRecordDao gameRecordDao();
}
