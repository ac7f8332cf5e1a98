package com.ralnolor.mentalmath.domain.result

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.domain.settings.AppLocale
import com.ralnolor.mentalmath.presentation.component.result.summary.formatScore
import com.ralnolor.mentalmath.presentation.theme.blue
import com.ralnolor.mentalmath.presentation.theme.green
import com.ralnolor.mentalmath.presentation.theme.red
import com.ralnolor.mentalmath.presentation.theme.yellow

/**
 * Enum representing all possible game result outcomes with their display properties.
 *
 * Each result type contains:
 * - An icon resource ID for display
 * - A theme color for visual distinction
 * - A title string resource ID
 * - A list of description message string resource IDs for contextual feedback
 */
enum class GameResultType(
    val icon: Int,
    val color: Color,
    val title: Int,
    val descriptions: List<Int>
) {
    /**
     * WAITING, ANYONE_HERE, CLOSE_DEFEAT and DEFEAT all use blue, and the last two also share an
     * icon, so on screen they differ only by title and description.
     */
    WAITING(
        R.drawable.hourglass_bottom_24dp,
        blue,
        R.string.waiting_title,
        GameResultDescriptions.waiting
    ),
    EASY_WIN(
        R.drawable.favorite_24dp,
        red,
        R.string.easy_win_title,
        GameResultDescriptions.easyWin
    ),
    ANYONE_HERE(
        R.drawable.question_mark_24dp,
        blue,
        R.string.anyone_here_title,
        GameResultDescriptions.anyoneHere
    ),
    WIN(
        R.drawable.trophy_24dp,
        yellow,
        R.string.win_title,
        GameResultDescriptions.win
    ),
    CLOSE_WIN(
        R.drawable.trophy_24dp,
        yellow,
        R.string.close_win_title,
        GameResultDescriptions.closeWin
    ),
    DRAW(
        R.drawable.partner_heart_24dp,
        green,
        R.string.draw_title,
        GameResultDescriptions.draw
    ),
    CLOSE_DEFEAT(
        R.drawable.rainy_24dp,
        blue,
        R.string.close_defeat_title,
        GameResultDescriptions.closeDefeat
    ),
    DEFEAT(
        R.drawable.rainy_24dp,
        blue,
        R.string.defeat_title,
        GameResultDescriptions.defeat
    );

    /**
     * Retrieves a randomly selected, formatted description message.
     *
     * @param currentScore The current player's score
     * @param linkScore The link partner's score
     * @param seed Value passed into the description formatting
     * @return A formatted description message with placeholders filled in
     */
    @Composable
    fun getRandomDescription(currentScore: Float, linkScore: Float, seed: Long): String {
        // random() uses the default generator, not seed, and runs again on every recomposition, so
        // the chosen message can change for the same result.
        var description = stringResource(descriptions.random())
        // linkScore < 0 is exactly the WAITING case in GameResultInfoGenerator, and those messages
        // take only two format arguments. Every other type also passes the link score, so each
        // string's placeholders must match its argument positions.
        description = if (linkScore < 0f) {
            AppLocale.format(
                description,
                formatScore(currentScore),
                seed
            )
        } else {
            AppLocale.format(
                description,
                formatScore(currentScore),
                formatScore(linkScore),
                seed
            )
        }
        return description
    }
}
