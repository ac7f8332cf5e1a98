/*
 * Abstract Room database for the arithmetic problem sets, with one DAO accessor each for addition,
 * subtraction, multiplication and division, all implemented by MathProblemDatabase_Impl.
 */
package com.ralnolor.mentalmath.data.db;

import androidx.room.RoomDatabase;

import com.ralnolor.mentalmath.data.dao.AdditionProblemDao;
import com.ralnolor.mentalmath.data.dao.DivisionProblemDao;
import com.ralnolor.mentalmath.data.dao.MultiplicationProblemDao;
import com.ralnolor.mentalmath.data.dao.SubtractionProblemDao;

public abstract class MathProblemDatabase extends RoomDatabase {
    public abstract AdditionProblemDao additionProblemDao();

    public abstract SubtractionProblemDao subtractionProblemDao();

    public abstract MultiplicationProblemDao multiplicationProblemDao();

    public abstract DivisionProblemDao divisionProblemDao();
}
