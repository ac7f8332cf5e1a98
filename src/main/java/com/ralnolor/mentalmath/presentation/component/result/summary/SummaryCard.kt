/*
 * Displays a summary of one finished game as a rounded card: the seed, the number range for each
 * arithmetic operation, answer counts, accuracy, average time per correct answer, and the score
 * with its personal-best rank. SummaryCard takes the game record from an activity-scoped
 * ResultViewModel, which also supplies the best scores used for the rank. A boolean state flow in
 * that view model chooses between the loaded record and the last played record. SettingsViewModel
 * supplies the theme mode, which picks the timer icon variant. The two top-level helpers turn
 * milliseconds and raw scores into display text and are also called outside the composable.
 */
package com.ralnolor.mentalmath.presentation.component.result.summary

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.domain.settings.AppLocale
import com.ralnolor.mentalmath.domain.settings.ThemeMode
import com.ralnolor.mentalmath.presentation.theme.blue
import com.ralnolor.mentalmath.presentation.theme.green
import com.ralnolor.mentalmath.presentation.theme.red
import com.ralnolor.mentalmath.presentation.theme.yellow
import com.ralnolor.mentalmath.presentation.viewmodel.ResultViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel
import kotlin.math.roundToInt

/**
 * Card showing the summary stats of the game.
 *
 * @param scoreFontSize the size of the score font.
 * @param statsFontSize the size of the stats font.
 * @param scoreIconSize the size of the score icons.
 * @param statsIconSize the size of the stats icons.
 * @param modifier the modifier style to be applied to this composable.
 */
@Composable
fun SummaryCard(
    scoreFontSize: TextUnit,
    statsFontSize: TextUnit,
    scoreIconSize: Dp,
    statsIconSize: Dp,
    modifier: Modifier,
) {
    // The activity is used as the ViewModelStoreOwner so that both view models are shared with
    // every other screen that requests them from the same activity. If the composable is not
    // hosted in an activity that implements ViewModelStoreOwner, this cast throws.
    val activity = LocalActivity.current as ViewModelStoreOwner

    val resultViewModel: ResultViewModel = hiltViewModel(activity)
    val settingsViewModel: SettingsViewModel = hiltViewModel(activity)

    // The seed text is drawn smaller than the stats; for example, a 16sp stats size gives a seed
    // size of 10sp.
    val seedFontSize = statsFontSize / 1.6f

    val settings by settingsViewModel.settingsState.collectAsState()
    val themeMode = settings.themeMode

    // When the flag is true, the card shows the loaded record; otherwise it shows the last played
    // record. The flow that is collected switches whenever the flag changes.
    val showLoadedGameRecord = resultViewModel.showLoadedGameRecord.collectAsState().value
    val gameRecord = if(showLoadedGameRecord)
        resultViewModel.loadedGameRecord.collectAsState().value
    else
        resultViewModel.lastGameRecord.collectAsState().value

    val correctAnswers = gameRecord.correctAnswers

    // The Unit key runs this once when the card enters composition, not on every recomposition, so
    // best scores are requested one time per appearance; their result feeds the rank computed near
    // the bottom.
    LaunchedEffect(Unit) {
        resultViewModel.loadBestGameScores()
    }

    Card(
        shape = RoundedCornerShape(32.dp),
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
        )
    ) {
        // fillMaxHeight combined with SpaceBetween spreads the rows and dividers over the whole
        // card height set by the caller's modifier.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // seed row
                Text(
                    text = AppLocale.format(stringResource(R.string.seed), gameRecord.seed),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = seedFontSize,
                    lineHeight = seedFontSize
                )
            }

            // Dividers use the background color, so they look like gaps cut through the
            // primary-colored card.
            HorizontalDivider(
                thickness = 2.dp,
                color = MaterialTheme.colorScheme.background
            )

            // mode, difficulty row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                ModeColumn(
                    gameRecord.isModeEnabled,
                    statsFontSize,
                    statsIconSize,
                    gameRecord.modeLimit
                )

                // The range text needs both bounds above zero; otherwise it is "-". Equal bounds
                // collapse to one number, so (5, 5) shows "5" and (1, 20) shows "1-20". A zero or
                // negative bound on either side shows "-".
                val additionRange = Pair(gameRecord.additionRangeStart, gameRecord.additionRangeEnd)
                val additionText =
                    if(additionRange.first > 0 && additionRange.second > 0) {
                        if (additionRange.first == additionRange.second) {
                            additionRange.first.toString()
                        }
                        else "${additionRange.first}-${additionRange.second}"
                    }
                    else
                        "-"
                IconTextColumn(
                    statsFontSize,
                    additionText,
                    R.drawable.addition_24dp,
                    statsIconSize,
                    stringResource(R.string.difficulty_addition),
                    green
                )

                // Same rule as the addition range: both bounds must be positive, and equal bounds
                // show a single number.
                val subtractionRange = Pair(gameRecord.subtractionRangeStart, gameRecord.subtractionRangeEnd)
                val subtractionText =
                    if(subtractionRange.first > 0 && subtractionRange.second > 0) {
                        if (subtractionRange.first == subtractionRange.second) {
                            subtractionRange.first.toString()
                        }
                        else "${subtractionRange.first}-${subtractionRange.second}"
                    }
                    else
                        "-"
                IconTextColumn(
                    statsFontSize,
                    subtractionText,
                    R.drawable.subtraction_24dp,
                    statsIconSize,
                    stringResource(R.string.difficulty_subtraction),
                    red
                )

                // Same rule as the addition range, using the multiplication bounds.
                val multiplicationRange = Pair(gameRecord.multiplicationRangeStart, gameRecord.multiplicationRangeEnd)
                val multiplicationText =
                    if(multiplicationRange.first > 0 && multiplicationRange.second > 0) {
                        if (multiplicationRange.first == multiplicationRange.second) {
                            multiplicationRange.first.toString()
                        }
                        else "${multiplicationRange.first}-${multiplicationRange.second}"
                    }
                    else
                        "-"
                IconTextColumn(
                    statsFontSize,
                    multiplicationText,
                    R.drawable.multiplication_24dp,
                    statsIconSize,
                    stringResource(R.string.difficulty_multiplication),
                    yellow
                )

                // Same rule as the addition range, using the division bounds.
                val divisionRange = Pair(gameRecord.divisionRangeStart, gameRecord.divisionRangeEnd)
                val divisionText =
                    if(divisionRange.first > 0 && divisionRange.second > 0) {
                        if (divisionRange.first == divisionRange.second) {
                            divisionRange.first.toString()
                        }
                        else "${divisionRange.first}-${divisionRange.second}"
                    }
                    else
                        "-"

                IconTextColumn(
                    statsFontSize,
                    divisionText,
                    R.drawable.division_24dp,
                    statsIconSize,
                    stringResource(R.string.difficulty_division),
                    blue
                )
            }

            HorizontalDivider(
                thickness = 2.dp,
                color = MaterialTheme.colorScheme.background
            )

            // total, correct answers, accuracy, time
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                StatsProgressColumn(
                    gameRecord.isModeEnabled,
                    statsFontSize,
                    statsIconSize,
                    gameRecord.totalAnswers,
                    gameRecord.activeTime,
                )

                IconTextColumn(
                    statsFontSize,
                    correctAnswers.toString(),
                    R.drawable.check_24dp,
                    statsIconSize,
                    stringResource(R.string.correct_answers),
                    green
                )

                // Incorrect answers are not stored; they are derived from the total minus the
                // correct count, so 8 total with 6 correct shows 2.
                IconTextColumn(
                    statsFontSize,
                    (gameRecord.totalAnswers - correctAnswers).toString(),
                    R.drawable.close_24dp,
                    statsIconSize,
                    stringResource(R.string.incorrect_answers),
                    red
                )

                // The float division avoids integer truncation: 7 correct of 8 gives 87.5. With
                // zero total answers, 0f / 0 is NaN, which the next line shows as "-".
                val accuracy = (correctAnswers.toFloat() / gameRecord.totalAnswers) * 100f
                val accuracyText =
                    if (accuracy.isNaN()) "-" else AppLocale.format("%.1f", accuracy)
                IconTextColumn(
                    statsFontSize,
                    accuracyText,
                    R.drawable.percent_24dp,
                    statsIconSize,
                    stringResource(R.string.accuracy),
                    green
                )

                // The guard prevents division by zero when there are no correct answers. Otherwise
                // the integer division of active time in milliseconds drops the remainder; for
                // example, 45000 ms over 6 correct answers gives 7500 ms, which formats as "7.5s".
                val avgTimeTotalText = if(correctAnswers == 0 ) "-" else
                    formatTimeWithDecimalSeconds(gameRecord.activeTime / correctAnswers)

                // The icon follows the app's own theme setting. Only SYSTEM defers to the device's
                // dark mode, so a forced theme always gets the matching timer variant.
                val isDark = when (themeMode) {
                    ThemeMode.DARK -> true
                    ThemeMode.LIGHT -> false
                    ThemeMode.SYSTEM -> isSystemInDarkTheme()
                }

                IconTextColumn(
                    statsFontSize,
                    avgTimeTotalText,
                    if (isDark) R.drawable.timer_dark_24dp else R.drawable.timer_light_24dp,
                    statsIconSize,
                    stringResource(R.string.avg_time_per_correct_answer)
                )
            }

            HorizontalDivider(
                thickness = 2.dp,
                color = MaterialTheme.colorScheme.background
            )

            // score, personal best
            Spacer(Modifier.height(8.dp))

            // The rank is the 1-based position of this record's id in the best-score list, in the
            // order the list is emitted. A record that is absent from the list gets null rank.
            // Before loadBestGameScores delivers results, the rank depends on whatever the flow
            // currently holds.
            val bestGameScores = resultViewModel.bestGameScore.collectAsState().value
            val index = bestGameScores.indexOfFirst { it.id == gameRecord.id }
            val bestGameScoreRank: Int? = if (index >= 0) index + 1 else null

            // formatScore multiplies the score by 100 and rounds it to an integer with digit
            // grouping; for example, 12.345 becomes 1235, shown as "1,235" in a locale that uses
            // commas.
            ScoreRow(
                formatScore(gameRecord.activeScore),
                bestGameScoreRank,
                scoreFontSize,
                scoreIconSize,
                iconColor = yellow,
                tooltipText = stringResource(R.string.score)
            )
        }
    }
}

/**
 * Format time with decimal seconds.
 */
fun formatTimeWithDecimalSeconds(ms: Long): String {
    // Integer division truncates to whole seconds for the hour and minute formats. For example,
    // 3723000 ms gives 1 hour, 2 minutes, and 3 seconds.
    val totalSeconds = ms / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    return buildString {
        // At one hour or more, the result is "h:mm:ss", so 3723000 ms becomes "1:02:03".
        if (hours > 0) {
            // if hours, show "h:mm:ss"
            append("$hours:")
            // Padding keeps minutes and seconds at two digits, so 2 becomes "02" and the fields
            // stay aligned.
            append(minutes.toString().padStart(2, '0'))
            append(":")
            append(seconds.toString().padStart(2, '0'))
        }
        else if (minutes > 0) {
            // otherwise, show "m:ss"
            append("$minutes:")
            // Between one minute and one hour, the result is "m:ss" with no hour field, so 125000
            // ms becomes "2:05".
            append(seconds.toString().padStart(2, '0'))
        }
        else {
            // show seconds with one decimal place, but omit decimal if whole number
            val seconds = ms / 1000.0
            // A whole number of seconds drops the decimal: 7000 ms gives "7s", while 7500 ms goes
            // to the one-decimal branch and gives "7.5s".
            if (seconds % 1.0 == 0.0) {
                append("${seconds.toInt()}s")
            }
            else {
                // The value is rounded to one decimal place, so 59999 ms still lands in this
                // branch (totalSeconds is 59) and prints as "60.0s".
                append(AppLocale.format("%.1fs", seconds))
            }
        }
    }
}

/**
 * Formats the score, multiplied by 100 and rounded, to a string with thousands separators.
 */
fun formatScore(score: Float): String =
    AppLocale.format("%,d", (score * 100).roundToInt())
