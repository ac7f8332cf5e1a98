/*
 * Picks one random stored problem for a given operation and difficulty and returns it as a
 * MathProblem. Each of the four methods follows the same path. It asks its DAO how many rows match
 * the difficulty and the last operand pair, draws an index below that count from the caller's
 * Random, then fetches the row at that offset using the same arguments.
 */
package com.ralnolor.mentalmath.data.repository

import com.ralnolor.mentalmath.data.dao.AdditionProblemDao
import com.ralnolor.mentalmath.data.dao.DivisionProblemDao
import com.ralnolor.mentalmath.data.dao.MultiplicationProblemDao
import com.ralnolor.mentalmath.data.dao.SubtractionProblemDao
import com.ralnolor.mentalmath.data.entity.MathProblem
import com.ralnolor.mentalmath.data.entity.toMathProblem

import javax.inject.Inject

import kotlin.random.Random

/**
 * Holds one DAO per operation; the methods share no state beyond these injected DAOs.
 */
class MathProblemRepository @Inject constructor(
    private val additionDao: AdditionProblemDao,
    private val subtractionDao: SubtractionProblemDao,
    private val multiplicationDao: MultiplicationProblemDao,
    private val divisionDao: DivisionProblemDao
) {

    suspend fun getRandomAdditionProblemByDifficulty(
        difficulty: Int,
        random: Random,
        lastOperands: Pair<Int, Int>
    ): MathProblem {
        // The count must use exactly the same filters as the offset query below, or the drawn
        // index could point past the matching rows.
        val problemCount = additionDao.countAdditionProblemsByDifficulty(
            difficulty,
            lastOperands.first,
            lastOperands.second
        )
        // nextInt(n) yields 0 to n-1, so a count of 5 gives an index from 0 to 4. A count of 0
        // makes nextInt throw IllegalArgumentException, so at least one matching row is a
        // precondition.
        val randomIndex = random.nextInt(problemCount)
        val entity = additionDao.getAdditionProblemsByDifficultyWithOffset(
            difficulty,
            randomIndex,
            lastOperands.first,
            lastOperands.second
        )
        // Converts the stored row into the MathProblem model that callers receive.
        return entity.toMathProblem()
    }

    suspend fun getRandomSubtractionProblemByDifficulty(
        difficulty: Int,
        random: Random,
        lastOperands: Pair<Int, Int>
    ): MathProblem {
        val problemCount = subtractionDao.countSubtractionProblemsByDifficulty(
            difficulty,
            lastOperands.first,
            lastOperands.second
        )
        // Same index rule as addition: a zero count throws here.
        val randomIndex = random.nextInt(problemCount)
        val entity = subtractionDao.getSubtractionProblemsByDifficultyWithOffset(
            difficulty,
            randomIndex,
            lastOperands.first,
            lastOperands.second
        )
        return entity.toMathProblem()
    }

    suspend fun getRandomMultiplicationProblemByDifficulty(
        difficulty: Int,
        random: Random,
        lastOperands: Pair<Int, Int>
    ): MathProblem {
        val problemCount = multiplicationDao.countMultiplicationProblemsByDifficulty(
            difficulty,
            lastOperands.first,
            lastOperands.second
        )
        // An index below the count keeps the offset inside the filtered rows.
        val randomIndex = random.nextInt(problemCount)
        val entity = multiplicationDao.getMultiplicationProblemsByDifficultyWithOffset(
            difficulty,
            randomIndex,
            lastOperands.first,
            lastOperands.second
        )
        return entity.toMathProblem()
    }

    suspend fun getRandomDivisionProblemByDifficulty(
        difficulty: Int,
        random: Random,
        lastOperands: Pair<Int, Int>
    ): MathProblem {
        val problemCount = divisionDao.countDivisionProblemsByDifficulty(
            difficulty,
            lastOperands.first,
            lastOperands.second
        )
        // Throws when no division row matches the difficulty and operand pair.
        val randomIndex = random.nextInt(problemCount)
        val entity = divisionDao.getDivisionProblemsByDifficultyWithOffset(
            difficulty,
            randomIndex,
            lastOperands.first,
            lastOperands.second
        )
        return entity.toMathProblem()
    }
}
