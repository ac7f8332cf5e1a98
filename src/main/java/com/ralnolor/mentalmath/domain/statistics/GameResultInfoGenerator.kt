/*
 * Classifies the current score against a reference score into a GameResultType, then resolves that
 * type into the icon, color, title and description to show, all inside composition.
 */
package com.ralnolor.mentalmath.domain.statistics

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object GameResultInfoGenerator {

    @Composable
    fun getGamePopUpInfo(
        currentScore: Float,
        linkScore: Float,
        seed: Long
    ): GameResultInfo {
        // A negative linkScore means there is no reference yet, and a zero reference splits on
        // whether currentScore is positive. Otherwise the ratio decides: 105/100 = 1.05 gives
        // CLOSE_WIN, and 95/100 = 0.95 gives CLOSE_DEFEAT.
        val type = when {
            linkScore < 0f -> GameResultType.WAITING
            linkScore == 0f && currentScore > 0f -> GameResultType.EASY_WIN
            linkScore == 0f && currentScore <= 0f -> GameResultType.ANYONE_HERE
            else -> {
                val diff = currentScore / linkScore
                when {
                    diff > 1.1f -> GameResultType.WIN
                    diff > 1.0f -> GameResultType.CLOSE_WIN
                    diff == 1.0f -> GameResultType.DRAW
                    diff >= 0.9f -> GameResultType.CLOSE_DEFEAT
                    else -> GameResultType.DEFEAT
                }
            }
        }

        return GameResultInfo(
            icon = type.icon,
            color = type.color,
            title = stringResource(type.title),
            description = type.getRandomDescription(currentScore, linkScore, seed)
        )
    }
}
