package com.ralnolor.mentalmath.data.repository

import com.ralnolor.mentalmath.data.dao.AdditionTaskDao
import com.ralnolor.mentalmath.data.dao.DivisionTaskDao
import com.ralnolor.mentalmath.data.dao.MultiplicationTaskDao
import com.ralnolor.mentalmath.data.dao.SubtractionTaskDao
import com.ralnolor.mentalmath.data.entity.MathTask
import com.ralnolor.mentalmath.data.entity.toMathTask
import javax.inject.Inject
import kotlin.random.Random

/**
 * Repository für Matheaufgaben
 */
class MathTaskRepository @Inject constructor(
    private val additionDao: AdditionTaskDao,
    private val subtractionDao: SubtractionTaskDao,
    private val multiplicationDao: MultiplicationTaskDao,
    private val divisionDao: DivisionTaskDao
) {
    /**
     * Holt eine zufällige Additionsaufgabe für den angegebenen Schwierigkeitsgrad,
     * wobei die letzten Operanden an die Abfrage übergeben werden.
     */
    suspend fun getRandomAdditionTaskByDifficulty(
        difficulty: Int,
        random: Random,
        lastOperands: Pair<Int, Int>
    ): MathTask {
        // The count and the fetch below get the same difficulty and lastOperands, so the offset
        // drawn from this count falls within the rows the fetch filters.
        val count = additionDao.countAdditionTasksByDifficulty(
            difficulty, lastOperands.first, lastOperands.second
        )
        // nextInt(count) gives an offset from 0 to count - 1, so a count of 40 yields 0..39; a
        // count of zero or less makes it throw IllegalArgumentException instead of returning a
        // task.
        val offset = random.nextInt(count)
        // If the fetch's filter arguments are changed without changing the count's, the offset can
        // fall outside the filtered rows.
        val task = additionDao.getAdditionTaskByDifficultyWithOffset(
            difficulty, offset, lastOperands.first, lastOperands.second
        )
        return task.toMathTask()
    }

    /**
     * Holt eine zufällige Subtraktionsaufgabe für den angegebenen Schwierigkeitsgrad,
     * wobei die letzten Operanden an die Abfrage übergeben werden.
     */
    suspend fun getRandomSubtractionTaskByDifficulty(
        difficulty: Int,
        random: Random,
        lastOperands: Pair<Int, Int>
    ): MathTask {
        val count = subtractionDao.countSubtractionTasksByDifficulty(
            difficulty, lastOperands.first, lastOperands.second
        )
        // As with addition, a zero count throws here before any task is fetched.
        val offset = random.nextInt(count)
        val task = subtractionDao.getSubtractionTaskByDifficultyWithOffset(
            difficulty, offset, lastOperands.first, lastOperands.second
        )
        return task.toMathTask()
    }

    /**
     * Holt eine zufällige Multiplikationsaufgabe für den angegebenen Schwierigkeitsgrad,
     * wobei die letzten Operanden an die Abfrage übergeben werden.
     */
    suspend fun getRandomMultiplicationTaskByDifficulty(
        difficulty: Int,
        random: Random,
        lastOperands: Pair<Int, Int>
    ): MathTask {
        val count = multiplicationDao.countMultiplicationTasksByDifficulty(
            difficulty, lastOperands.first, lastOperands.second
        )
        // As with addition, a zero count throws here before any task is fetched.
        val offset = random.nextInt(count)
        val task = multiplicationDao.getMultiplicationTaskByDifficultyWithOffset(
            difficulty, offset, lastOperands.first, lastOperands.second
        )
        return task.toMathTask()
    }

    /**
     * Holt eine zufällige Divisionsaufgabe für den angegebenen Schwierigkeitsgrad,
     * wobei die letzten Operanden an die Abfrage übergeben werden.
     */
    suspend fun getRandomDivisionTaskByDifficulty(
        difficulty: Int,
        random: Random,
        lastOperands: Pair<Int, Int>
    ): MathTask {
        val count = divisionDao.countDivisionTasksByDifficulty(
            difficulty, lastOperands.first, lastOperands.second
        )
        // As with addition, a zero count throws here before any task is fetched.
        val offset = random.nextInt(count)
        val task = divisionDao.getDivisionTaskByDifficultyWithOffset(
            difficulty, offset, lastOperands.first, lastOperands.second
        )
        return task.toMathTask()
    }
}
