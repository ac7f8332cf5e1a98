package com.ralnolor.mentalmath.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object GameResultInfoGenerator {

    /**
     * Composable because it resolves string resources.
     */
    @Composable
    fun getGamePopUpInfo(
        currentScore: Float,
        linkScore: Float,
        seed: Long
    ): GameResultInfo {

        // Branch order matters. A negative link score wins first, and a zero link score is handled
        // before the division, so frac never divides by zero.
        val resultType: GameResultType = when {
            // 1. Warten (kein Score vom Link)
            linkScore < 0f -> GameResultType.WAITING

            // 2. Easy Win: Link-Score ist 0, aber Partner hat gespielt
            linkScore == 0f && currentScore > 0f -> GameResultType.EASY_WIN

            // 3. Not Played: Link-Score ist 0 und kein eigener Score
            linkScore == 0f && currentScore <= 0f -> GameResultType.ANYONE_HERE

            else -> {
                // For example, 120/100 gives 1.2 (WIN) and 95/100 gives 0.95 (CLOSE_DEFEAT). With
                // linkScore > 0, a current score of 0 or less always gives DEFEAT.
                val frac = currentScore / linkScore
                when {
                    // 4. Win: Partner vorbei oder >10% mehr
                    frac > 1f + 0.1f -> GameResultType.WIN

                    // 5. Close Win: Partner vorbei oder >0% bis <=10%
                    frac > 1f -> GameResultType.CLOSE_WIN

                    // 6. Draw: Partner gleich
                    frac == 1f -> GameResultType.DRAW

                    // 7. Close Defeat: Partner vorne <0% bis >=90%
                    frac >= 1f - 0.1f -> GameResultType.CLOSE_DEFEAT

                    // 8. Defeat: Partner vorne <90% bis >0%
                    else -> GameResultType.DEFEAT
                }
            }
        }

        return GameResultInfo(
            icon = resultType.icon,
            color = resultType.color,
            title = stringResource(resultType.title),
            description = resultType.getRandomDescription(
                currentScore = currentScore,
                linkScore = linkScore,
                seed = seed
            )
        )
    }
}
