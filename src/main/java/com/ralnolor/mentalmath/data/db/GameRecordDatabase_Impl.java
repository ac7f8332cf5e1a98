package com.ralnolor.mentalmath.data.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ClassTokens;
import unnamed.DatabaseOpenDelegate;
import unnamed.EmptyItemList;
import unnamed.GameRecordDao;
import unnamed.OpenDelegate;
import unnamed.SyncLazy;
import unnamed.TableInvalidationTracker;
import unnamed.ValueFactory;

public final class GameRecordDatabase_Impl extends GameRecordDatabase {

    public final SyncLazy gameRecordDaoHolder;

    public GameRecordDatabase_Impl() {
        ValueFactory source = new ValueFactory(this, (byte) 8);
        // The DAO is obtained through this holder in gameRecordDao, not built directly in the
        // constructor.
        this.gameRecordDaoHolder = new SyncLazy(source);
    }

    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // Only game_records is tracked, so any new table must be listed here or its changes go
        // unobserved.
        return new TableInvalidationTracker(this, shadowTablesMap, viewTables, "game_records");
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final OpenDelegate createOpenDelegate() {
        return new DatabaseOpenDelegate(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverters() {
        LinkedHashMap map = new LinkedHashMap<>();
        // The DAO maps to an empty list, meaning it declares no required type converters.
        map.put(ClassTokens.of(GameRecordDao.class), EmptyItemList.INSTANCE);
        return map;
    }

    @Override
    public final GameRecordDao gameRecordDao() {
        return (GameRecordDao) this.gameRecordDaoHolder.getValue();
    }
}
