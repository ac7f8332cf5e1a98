package com.ralnolor.mentalmath.data.db;

import unnamed.AdditionDao;
import unnamed.BaseRoomDatabase;
import unnamed.DivisionDao;
import unnamed.MultiplicationDao;
import unnamed.SubtractionDao;

/**
 * One DAO per arithmetic operation; MathProblemDatabase_Impl supplies the concrete
 * implementations.
 */
public abstract class MathProblemDatabase extends BaseRoomDatabase {
    public abstract AdditionDao additionDao();

    public abstract SubtractionDao subtractionDao();

    public abstract MultiplicationDao multiplicationDao();

    public abstract DivisionDao divisionDao();
}
