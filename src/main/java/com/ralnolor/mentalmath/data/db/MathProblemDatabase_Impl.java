package com.ralnolor.mentalmath.data.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AdditionDao;
import unnamed.ClassToken;
import unnamed.ClassTokens;
import unnamed.DaoFactory;
import unnamed.DatabaseOpenDelegate;
import unnamed.DivisionDao;
import unnamed.EmptyItemList;
import unnamed.MultiplicationDao;
import unnamed.OpenDelegate;
import unnamed.SubtractionDao;
import unnamed.SyncLazy;
import unnamed.TableInvalidationTracker;

public final class MathProblemDatabase_Impl extends MathProblemDatabase {

    public final SyncLazy additionDaoHolder;
    public final SyncLazy subtractionDaoHolder;
    public final SyncLazy multiplicationDaoHolder;
    public final SyncLazy divisionDaoHolder;

    public MathProblemDatabase_Impl() {
        // Each getter casts its holder's value to a fixed DAO type, so tags 0 to 3 must stay
        // paired with these holders or the cast fails.
        DaoFactory source = new DaoFactory(this, (byte) 0);
        this.additionDaoHolder = new SyncLazy(source);
        DaoFactory source2 = new DaoFactory(this, (byte) 1);
        this.subtractionDaoHolder = new SyncLazy(source2);
        DaoFactory source3 = new DaoFactory(this, (byte) 2);
        this.multiplicationDaoHolder = new SyncLazy(source3);
        DaoFactory source4 = new DaoFactory(this, (byte) 3);
        this.divisionDaoHolder = new SyncLazy(source4);
    }

    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // All four operation tables are tracked; adding an operation also needs its table name
        // here.
        return new TableInvalidationTracker(this, shadowTablesMap, viewTables, "problems_addition", "problems_subtraction", "problems_multiplication", "problems_division");
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations are declared for any of the four tables.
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
        ClassToken key = ClassTokens.of(AdditionDao.class);
        // One empty list is shared by all four DAOs, since none declares required type converters.
        EmptyItemList emptyValue = EmptyItemList.INSTANCE;
        map.put(key, emptyValue);
        map.put(ClassTokens.of(SubtractionDao.class), emptyValue);
        map.put(ClassTokens.of(MultiplicationDao.class), emptyValue);
        map.put(ClassTokens.of(DivisionDao.class), emptyValue);
        return map;
    }

    @Override
    public final AdditionDao additionDao() {
        return (AdditionDao) this.additionDaoHolder.getValue();
    }

    @Override
    public final SubtractionDao subtractionDao() {
        return (SubtractionDao) this.subtractionDaoHolder.getValue();
    }

    @Override
    public final MultiplicationDao multiplicationDao() {
        return (MultiplicationDao) this.multiplicationDaoHolder.getValue();
    }

    @Override
    public final DivisionDao divisionDao() {
        return (DivisionDao) this.divisionDaoHolder.getValue();
    }
}
