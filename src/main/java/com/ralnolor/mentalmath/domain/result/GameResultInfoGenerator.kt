package com.ralnolor.mentalmath.domain.result

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Generator for creating game result information based on score comparison.
 *
 * This object contains the business logic for determining which result type
 * matches a given set of scores and generating appropriate result details.
 */
object GameResultInfoGenerator {

    /**
     * Generates game result information based on player and link scores.
     *
     * The algorithm follows this decision tree:
     * 1. If linkScore < 0 → WAITING
     * 2. If linkScore == 0 and currentScore > 0 → EASY_WIN
     * 3. If linkScore == 0 and currentScore <= 0 → ANYONE_HERE
     * 4. Otherwise, compare the ratio currentScore / linkScore:
     *    - ratio > 1.1 → WIN
     *    - ratio > 1.0 → CLOSE_WIN
     *    - ratio == 1.0 → DRAW
     *    - ratio >= 0.9 → CLOSE_DEFEAT
     *    - otherwise → DEFEAT
     *
     * @param currentScore The player's score in this game
     * @param linkScore The link partner's score
     * @param seed Value passed into the description formatting
     * @return Complete GameResultInfo with icon, color, title, and randomly selected description
     */
    @Composable
    fun getGamePopUpInfo(currentScore: Float, linkScore: Float, seed: Long): GameResultInfo {
        // The zero checks must come before the division. With linkScore 0 the ratio would be
        // infinite or NaN, and since NaN fails every comparison, 0/0 would fall through to DEFEAT.
        val type = when {
            linkScore < 0f -> GameResultType.WAITING

            linkScore == 0f && currentScore > 0f -> GameResultType.EASY_WIN

            linkScore == 0f && currentScore <= 0f -> GameResultType.ANYONE_HERE

            else -> {
                val ratio = currentScore / linkScore
                when {
                    // Thresholds are checked from the top down, so their order matters. For
                    // example, 95 against 100 gives 0.95, which is CLOSE_DEFEAT, and a negative
                    // currentScore against a positive linkScore always gives DEFEAT.
                    ratio > 1.1f -> GameResultType.WIN

                    ratio > 1.0f -> GameResultType.CLOSE_WIN

                    // Equal nonzero scores divide to exactly 1.0, so exact float equality catches
                    // them.
                    ratio == 1.0f -> GameResultType.DRAW

                    ratio >= 0.9f -> GameResultType.CLOSE_DEFEAT

                    else -> GameResultType.DEFEAT
                }
            }
        }

        return GameResultInfo(
            type.icon,
            type.color,
            stringResource(type.title),
            type.getRandomDescription(currentScore, linkScore, seed)
        )
    }
}
