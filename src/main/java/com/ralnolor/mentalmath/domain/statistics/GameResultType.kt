/*
 * Maps each result category to its icon, color, title string and array of description templates,
 * and builds one filled-in description from that array. getRandomDescription reads the array
 * through Compose resources, so it can only be called during composition.
 */
package com.ralnolor.mentalmath.domain.statistics

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringArrayResource
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.domain.settings.AppLocale
import com.ralnolor.mentalmath.presentation.theme.blue
import com.ralnolor.mentalmath.presentation.theme.green
import com.ralnolor.mentalmath.presentation.theme.red
import com.ralnolor.mentalmath.presentation.theme.yellow

enum class GameResultType(
    val icon: Int,
    val color: Color,
    @param:StringRes val title: Int,
    @param:ArrayRes val descriptions: Int
) {
    WAITING(
        R.drawable.hourglass_bottom_24dp,
        blue,
        R.string.waiting_title,
        R.array.waiting_descriptions
    ),
    EASY_WIN(
        R.drawable.favorite_24dp,
        red,
        R.string.easy_win_title,
        R.array.easy_win_descriptions
    ),
    ANYONE_HERE(
        R.drawable.question_mark_24dp,
        blue,
        R.string.anyone_here_title,
        R.array.anyone_here_descriptions
    ),
    WIN(
        R.drawable.trophy_24dp,
        yellow,
        R.string.win_title,
        R.array.win_descriptions
    ),
    CLOSE_WIN(
        R.drawable.trophy_24dp,
        yellow,
        R.string.close_win_title,
        R.array.close_win_descriptions
    ),
    DRAW(
        R.drawable.partner_heart_24dp,
        green,
        R.string.draw_title,
        R.array.draw_descriptions
    ),
    CLOSE_DEFEAT(
        R.drawable.rainy_24dp,
        blue,
        R.string.close_defeat_title,
        R.array.close_defeat_descriptions
    ),
    DEFEAT(
        R.drawable.rainy_24dp,
        blue,
        R.string.defeat_title,
        R.array.defeat_descriptions
    );
    @Composable
    fun getRandomDescription(currentScore: Float, linkScore: Float, seed: Long): String {
        // The template is picked with Random.Default on each call, not from seed.
        val rawTemplate = stringArrayResource(descriptions).random(kotlin.random.Random.Default)
        // A negative linkScore means there is no reference score, so the template gets only the
        // current score and the seed. Otherwise linkScore goes in as the second argument, so each
        // type's templates must expect the argument order used for that case.
        return if (linkScore < 0f) {
            AppLocale.format(rawTemplate, currentScore, seed)
        } else {
            AppLocale.format(rawTemplate, currentScore, linkScore, seed)
        }
    }
}
