/*
 * Groups string resource IDs of result messages by outcome. Each GameResultType entry holds one
 * list, and its getRandomDescription picks an ID with random() and fills it through
 * AppLocale.format with the formatted scores and the seed. Every list must stay non-empty, since
 * random() throws on an empty list.
 */
package com.ralnolor.mentalmath.domain.result

import com.ralnolor.mentalmath.R

/**
 * Object containing all possible description message resource IDs for each result type.
 *
 * Each list holds multiple string resource IDs that are randomly selected at display time.
 */
object GameResultDescriptions {
    /**
     * Used when the link score is negative; these texts are formatted with the current score and
     * the seed only, with no link score.
     */
    val waiting = listOf(
        R.string.waiting_message_1,
        R.string.waiting_message_2,
        R.string.waiting_message_3,
        R.string.waiting_message_4,
        R.string.waiting_message_5,
    )

    val easyWin = listOf(
        R.string.easy_win_message_1,
        R.string.easy_win_message_2,
        R.string.easy_win_message_3,
    )

    val anyoneHere = listOf(
        R.string.anyone_here_message_1,
        R.string.anyone_here_message_2,
        R.string.anyone_here_message_3,
    )

    val win = listOf(
        R.string.win_message_1,
        R.string.win_message_2,
        R.string.win_message_3,
        R.string.win_message_4,
        R.string.win_message_5,
    )

    /**
     * Chosen when the current/link ratio is above 1.0 and at most 1.1; for example, 105 against
     * 100 gives 1.05.
     */
    val closeWin = listOf(
        R.string.close_win_message_1,
        R.string.close_win_message_2,
        R.string.close_win_message_3,
        R.string.close_win_message_4,
        R.string.close_win_message_5,
    )

    val draw = listOf(
        R.string.draw_message_1,
        R.string.draw_message_2,
        R.string.draw_message_3,
    )

    /**
     * Chosen when the ratio is from 0.9 up to, but not including, 1.0; for example, 90 against
     * 100.
     */
    val closeDefeat = listOf(
        R.string.close_defeat_message_1,
        R.string.close_defeat_message_2,
        R.string.close_defeat_message_3,
        R.string.close_defeat_message_4,
        R.string.close_defeat_message_5,
    )

    val defeat = listOf(
        R.string.defeat_message_1,
        R.string.defeat_message_2,
        R.string.defeat_message_3,
        R.string.defeat_message_4,
        R.string.defeat_message_5,
    )
}
