/*
 * Renders one game record as a card showing its seed, the per-operation number ranges, answer
 * counts, accuracy, average time per correct answer and score. SettingsAndStatsCard takes
 * StatisticsViewModel and SettingsViewModel from the hosting activity's store. It then picks the
 * loaded or the last game record based on a flag the statistics view model exposes, and derives
 * every displayed string from that record. formatTimeWithDecimalSeconds turns the average
 * milliseconds per correct answer into a compact clock or seconds string. The settings state is
 * used only to choose between the dark and light timer icons.
 */
package com.ralnolor.mentalmath.presentation.component.statistics

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.ralnolor.mentalmath.presentation.theme.ThemeMode
import com.ralnolor.mentalmath.presentation.theme.blue
import com.ralnolor.mentalmath.presentation.theme.green
import com.ralnolor.mentalmath.presentation.theme.red
import com.ralnolor.mentalmath.presentation.theme.yellow
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.StatisticsViewModel

/**
 * Reads all of its data from the view models, so callers supply only sizing and a modifier. The
 * card recomposes whenever the selection flag, the chosen record or the settings state emits a new
 * value.
 */
@Composable
fun SettingsAndStatsCard(
    scoreFontSize: TextUnit,
    statsFontSize: TextUnit,
    scoreIconSize: Dp,
    statsIconSize: Dp,
    modifier: Modifier
) {

    // The current activity must be non-null and implement ViewModelStoreOwner, or this cast
    // throws. Passing the activity as owner makes hiltViewModel return the instances held in that
    // activity's store, shared by every caller that passes the same owner.
    val activity = LocalActivity.current as ViewModelStoreOwner
    val statisticsViewModel: StatisticsViewModel = hiltViewModel(activity)
    val settingsViewModel: SettingsViewModel = hiltViewModel(activity)


    // The seed line is drawn smaller than the stats, for example 16.sp becomes 10.sp.
    val seedFontSize = statsFontSize / 1.6f
    // Only themeMode is used from the settings state. It decides which timer icon variant is drawn
    // further down.
    val themeMode = settingsViewModel.settingsState.collectAsState().value.themeMode

    // Show the loaded game record if one is selected, otherwise the last game's record
    val showLoadedGameRecord by statisticsViewModel.showLoadedGameRecord.collectAsState()

    // The flag decides which StateFlow is collected. When it flips, the next recomposition
    // collects the other record, so the whole card switches source at once.
    val statistics = if (showLoadedGameRecord) {
        statisticsViewModel.loadedGameRecord.collectAsState().value
    } else {
        statisticsViewModel.lastGameRecord.collectAsState().value
    }

    // Read once because the correct, incorrect, accuracy and average-time columns all depend on
    // it.
    val correctAnswers = statistics.correctAnswers

    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(32.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary
        )
    ) {
        // With fillMaxHeight and SpaceBetween, the seed row, the two stat rows and the score row
        // spread over the card's full height instead of stacking at the top.
        Column(
            modifier = Modifier
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // lineHeight equals fontSize so the seed row takes no extra vertical space beyond
                // the glyphs.
                Text(
                    text = "Seed: ",
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = seedFontSize,
                    lineHeight = seedFontSize
                )
                Text(
                    text = statistics.seed.toString(),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = seedFontSize,
                    lineHeight = seedFontSize
                )
            }

            HorizontalDivider(
                thickness = 2.dp,
                color = MaterialTheme.colorScheme.background
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Shows whether the limited mode was on for this record and its limit, next to the
                // four operation columns.
                SettingsModeColumn(
                    isModeEnabled = statistics.isModeEnabled, statsFontSize = statsFontSize,
                    statsIconSize = statsIconSize, modeLimit = statistics.modeLimit
                )

                // Range text rule: if either end is not positive the operation shows "-"; equal
                // ends collapse to one number. For example 5..5 gives "5", 2..9 gives "2-9" and
                // 0..9 gives "-".
                val additionRange = Pair(
                    statistics.additionRangeStart,
                    statistics.additionRangeEnd
                )
                StatsColumn(
                    statsFontSize = statsFontSize,
                    statText = if (additionRange.first > 0 && additionRange.second > 0) {
                        if (additionRange.first == additionRange.second) {
                            "${additionRange.first}"
                        } else {
                            "${additionRange.first}-${additionRange.second}"
                        }
                    } else {
                        "-"
                    },
                    statIcon = R.drawable.addition_24dp,
                    statsIconSize = statsIconSize,
                    statLabel = stringResource(R.string.difficulty_addition),
                    iconColor = green
                )

                // Formatted with the same positive-ends and equal-ends rule as addition.
                val subtractionRange = Pair(
                    statistics.subtractionRangeStart,
                    statistics.subtractionRangeEnd
                )
                StatsColumn(
                    statsFontSize = statsFontSize,
                    statText = if (subtractionRange.first > 0 && subtractionRange.second > 0) {
                        if (subtractionRange.first == subtractionRange.second) {
                            "${subtractionRange.first}"
                        } else {
                            "${subtractionRange.first}-${subtractionRange.second}"
                        }
                    } else {
                        "-"
                    },
                    statIcon = R.drawable.subtraction_24dp,
                    statsIconSize = statsIconSize,
                    statLabel = stringResource(R.string.difficulty_subtraction),
                    iconColor = red
                )

                // Same range formatting rule as addition and subtraction.
                val multiplicationRange = Pair(
                    statistics.multiplicationRangeStart,
                    statistics.multiplicationRangeEnd
                )
                StatsColumn(
                    statsFontSize = statsFontSize,
                    statText = if (multiplicationRange.first > 0 && multiplicationRange.second > 0) {
                        if (multiplicationRange.first == multiplicationRange.second) {
                            "${multiplicationRange.first}"
                        } else {
                            "${multiplicationRange.first}-${multiplicationRange.second}"
                        }
                    } else {
                        "-"
                    },
                    statIcon = R.drawable.multiplication_24dp,
                    statsIconSize = statsIconSize,
                    statLabel = stringResource(R.string.difficulty_multiplication),
                    iconColor = yellow
                )

                // Same range formatting rule as the other three operations.
                val divisionRange = Pair(statistics.divisionRangeStart, statistics.divisionRangeEnd)
                StatsColumn(
                    statsFontSize = statsFontSize,
                    statText = if (divisionRange.first > 0 && divisionRange.second > 0) {
                        if (divisionRange.first == divisionRange.second) {
                            "${divisionRange.first}"
                        } else {
                            "${divisionRange.first}-${divisionRange.second}"
                        }
                    } else {
                        "-"
                    },
                    statIcon = R.drawable.division_24dp,
                    statsIconSize = statsIconSize,
                    statLabel = stringResource(R.string.difficulty_division),
                    iconColor = blue
                )
            }
            HorizontalDivider(
                thickness = 2.dp,
                color = MaterialTheme.colorScheme.background
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Receives the raw total answers and active time together with the mode flag. How
                // these are rendered is decided inside that column.
                StatsProgressColumn(
                    isModeEnabled = statistics.isModeEnabled,
                    statsFontSize = statsFontSize,
                    statsIconSize = statsIconSize,
                    totalAnswers = statistics.totalAnswers,
                    activeTime = statistics.activeTime
                )

                StatsColumn(
                    statsFontSize = statsFontSize,
                    statText = correctAnswers.toString(),
                    statIcon = R.drawable.check_24dp,
                    statsIconSize = statsIconSize,
                    statLabel = stringResource(R.string.correct_answers),
                    iconColor = green
                )

                // The incorrect count is not stored in the record but derived from it, for example
                // 10 total and 7 correct shows 3.
                StatsColumn(
                    statsFontSize = statsFontSize,
                    statText = (statistics.totalAnswers - correctAnswers).toString(),
                    statIcon = R.drawable.close_24dp,
                    statsIconSize = statsIconSize,
                    statLabel = stringResource(R.string.incorrect_answers),
                    iconColor = red
                )

                // With no answers, 0f / 0f is NaN and the column shows "-". Otherwise the value is
                // a percentage, for example 7 of 8 gives 87.5, and AppLocale.format renders it
                // with one decimal.
                val accuracy = (correctAnswers.toFloat() / statistics.totalAnswers.toFloat()) * 100f
                StatsColumn(
                    statsFontSize = statsFontSize,
                    statText = if (accuracy.isNaN()) "-" else AppLocale.format("%.1f", accuracy),
                    statIcon = R.drawable.percent_24dp,
                    statsIconSize = statsIconSize,
                    statLabel = stringResource(R.string.accuracy),
                    iconColor = green
                )

                // This check is needed because integer division of activeTime by zero correct
                // answers would throw. For example 45000 ms over 6 correct answers gives 7500 ms,
                // shown as "7.5s".
                val averageTimeText = if (correctAnswers != 0) {
                    val avgTimeMillis = statistics.activeTime / correctAnswers
                    formatTimeWithDecimalSeconds(avgTimeMillis)
                } else {
                    "-"
                }
                // The when expression covers every ThemeMode value. SYSTEM defers to the device
                // setting, so the icon follows system theme changes while the card is shown.
                val isDarkTheme = when (themeMode) {
                    ThemeMode.DARK -> true
                    ThemeMode.LIGHT -> false
                    ThemeMode.SYSTEM -> isSystemInDarkTheme()
                }
                StatsColumn(
                    statsFontSize = statsFontSize,
                    statText = averageTimeText,
                    statIcon = if (isDarkTheme) {
                        R.drawable.timer_dark_24dp
                    } else {
                        R.drawable.timer_light_24dp
                    },
                    statsIconSize = statsIconSize,
                    statLabel = stringResource(R.string.avg_time_per_correct_answer)
                )
            }
            HorizontalDivider(
                thickness = 2.dp,
                color = MaterialTheme.colorScheme.background
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The score is always shown with two decimals through AppLocale.format, and the label
            // is a fixed string.
            ScoreRow(
                scoreText = AppLocale.format("%.2f", statistics.activeScore),
                scoreFontSize = scoreFontSize,
                scoreIconSize = scoreIconSize,
                iconColor = yellow,
                scoreLabel = "Score"
            )
        }
    }
}

/**
 * Picks one of three shapes by magnitude. From an hour upward it shows H:MM:SS, from a minute
 * M:SS, and below a minute seconds with at most one decimal. For example 3725000 gives "1:02:05",
 * 125000 gives "2:05", 7500 gives "7.5s" and 3000 gives "3s".
 */
fun formatTimeWithDecimalSeconds(ms: Long): String {
    // Integer division drops sub-second milliseconds, so the hour and minute shapes never show
    // fractions; 125900 still gives "2:05".
    val totalSeconds = ms / 1000
    val hours = totalSeconds / 3600
    // The remainder after whole hours is converted to minutes, so 3725 seconds yields 2 minutes
    // rather than 62.
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    val sb = StringBuilder()
    if (hours > 0) {
        sb.append("$hours:")
        // Minutes and seconds are zero-padded only when a larger unit precedes them; a bare minute
        // count stays unpadded.
        sb.append(minutes.toString().padStart(2, '0'))
        sb.append(":")
        sb.append(seconds.toString().padStart(2, '0'))
    } else if (minutes > 0) {
        sb.append("$minutes:")
        sb.append(seconds.toString().padStart(2, '0'))
    } else {
        // Only this branch keeps the fractional part, computing seconds from the original
        // milliseconds as a Double.
        val secondsDecimal = ms / 1000.0
        // A whole number of seconds, such as 3000 ms giving 3.0, prints without a decimal point;
        // any fraction goes through the one-decimal format instead.
        if (secondsDecimal % 1.0 == 0.0) {
            sb.append("${secondsDecimal.toInt()}s")
        } else {
            sb.append(AppLocale.format("%.1fs", secondsDecimal))
        }
    }

    return sb.toString()
}
