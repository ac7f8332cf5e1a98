/*
 * Maps each outcome of comparing a player's score with a linked score to an icon, a color, a title
 * string and an array of description templates. Each constant stores only Android resource ids,
 * and getRandomDescription resolves the array during composition. It then picks one template at
 * random and fills it with the scores and seed, formatted with western digits.
 */
package com.ralnolor.mentalmath.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringArrayResource
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.presentation.theme.blue
import com.ralnolor.mentalmath.presentation.theme.green
import com.ralnolor.mentalmath.presentation.theme.red
import com.ralnolor.mentalmath.presentation.theme.yellow

enum class GameResultType(
    val icon: Int,
    val color: Color,
    val title: Int,
    val descriptions: Int
) {
    WAITING(
        icon = R.drawable.hourglass_bottom_24dp,
        color = blue,
        title = R.string.waiting_title,
        descriptions = R.array.waiting_descriptions
    ),
    EASY_WIN(
        icon = R.drawable.favorite_24dp,
        color = red,
        title = R.string.easy_win_title,
        descriptions = R.array.easy_win_descriptions
    ),
    ANYONE_HERE(
        icon = R.drawable.question_mark_24dp,
        color = blue,
        title = R.string.anyone_here_title,
        descriptions = R.array.anyone_here_descriptions
    ),
    WIN(
        icon = R.drawable.trophy_24dp,
        color = yellow,
        title = R.string.win_title,
        descriptions = R.array.win_descriptions
    ),
    CLOSE_WIN(
        icon = R.drawable.trophy_24dp,
        color = yellow,
        title = R.string.close_win_title,
        descriptions = R.array.close_win_descriptions
    ),
    DRAW(
        icon = R.drawable.partner_heart_24dp,
        color = green,
        title = R.string.draw_title,
        descriptions = R.array.draw_descriptions
    ),
    CLOSE_DEFEAT(
        icon = R.drawable.rainy_24dp,
        color = blue,
        title = R.string.close_defeat_title,
        descriptions = R.array.close_defeat_descriptions
    ),
    DEFEAT(
        icon = R.drawable.rainy_24dp,
        color = blue,
        title = R.string.defeat_title,
        descriptions = R.array.defeat_descriptions
    );

    @Composable
    fun getRandomDescription(
        currentScore: Float,
        linkScore: Float,
        seed: Long
    ): String {
        // Must run inside composition because it reads resources, and each referenced array must
        // be non-empty since random() throws NoSuchElementException on an empty array.
        val descriptionsArray = stringArrayResource(descriptions)
        // Kotlin's default Random picks the template, not the seed, and it picks again each time
        // this runs.
        val template = descriptionsArray.random()

        // The generator picks WAITING exactly when linkScore is negative. WAITING templates
        // therefore take two arguments (Float score, Long seed), and every other array takes three
        // (Float, Float, Long). A specifier that doesn't match these types throws at runtime.
        return if (linkScore < 0f) {
            // Warten → nur currentScore und seed
            AppLocale.format(
                template,
                currentScore,
                seed
            )
        } else {
            // Alle anderen → currentScore + linkScore + seed
            AppLocale.format(
                template,
                currentScore,
                linkScore,
                seed
            )
        }
    }
}
