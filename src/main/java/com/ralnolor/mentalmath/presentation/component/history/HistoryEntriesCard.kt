/*
 * Shows a card of past game records as rows of six equal-width centered columns: the mode text,
 * four operation ranges and the score. The chosen SortMode picks the row order. The two time modes
 * keep the incoming list order or reverse it. The two alpha modes sort by every setting field in
 * turn. Tapping a row passes that record's id to onClick unless isEnabled is false.
 */
package com.ralnolor.mentalmath.presentation.component.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.presentation.component.result.summary.formatScore

@Composable
fun HistoryEntriesCard(
    gameRecords: List<GameRecord>,
    fontSize: TextUnit,
    onClick: (Int) -> Unit,
    isEnabled: Boolean = true,
    currentSortMode: SortMode,
) {
    // Time modes do no sorting of their own, so they rely on the order the list arrives in.
    // asReversed returns a reversed view rather than a sorted copy.
    val sortedRecords = when (currentSortMode) {
        SortMode.TIME_DESCENDING -> gameRecords
        SortMode.TIME_ASCENDING -> gameRecords.asReversed()
        SortMode.ALPHA_DESCENDING -> sortGameRecords(gameRecords, ascending = false)
        SortMode.ALPHA_ASCENDING -> sortGameRecords(gameRecords, ascending = true)
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(
            bottomStart = 32.dp,
            bottomEnd = 32.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Checking gameRecords rather than sortedRecords gives the same result, since each
            // branch above keeps the list's size.
            if (gameRecords.isEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.no_games),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = fontSize,
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                // The mode column joins modeLimit with a suffix. For example, limit 5 gives "50"
                // when isModeEnabled is true and "5:00" when it is false.
                sortedRecords.forEachIndexed { index, game ->
                    val modeText = "${game.modeLimit}${if (game.isModeEnabled) "0" else ":00"}"

                    // Fixed order of addition, subtraction, multiplication and division, which
                    // matches the sort key order below.
                    val rangeTexts = listOf(
                        formatRange(game.additionRangeStart, game.additionRangeEnd),
                        formatRange(game.subtractionRangeStart, game.subtractionRangeEnd),
                        formatRange(game.multiplicationRangeStart, game.multiplicationRangeEnd),
                        formatRange(game.divisionRangeStart, game.divisionRangeEnd)
                    )

                    val scoreText = formatScore(game.activeScore)
                    // One mode text, four ranges and one score give six columns per row, each with
                    // weight 1f.
                    val texts = listOf(modeText) + rangeTexts + scoreText

                    // Dividers go only between rows, so none appears above the first record.
                    if (index > 0) HorizontalDivider(
                        thickness = 2.dp,
                        color = MaterialTheme.colorScheme.background
                    )

                    // Padding comes before clip and clickable, so the tap target and its rounded
                    // ripple sit inside the padding. A tap reports game.id, not the row index.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .clickable(enabled = isEnabled) { onClick(game.id) },
                        verticalAlignment = Alignment.Top
                    ) {
                        texts.forEach {
                            Text(
                                text = it,
                                modifier = Modifier.weight(1f),
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = fontSize,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Compares records field by field, moving to the next field only on a tie. isModeEnabled false
 * orders before true, and activeScore settles the last ties. Descending is the exact reverse of
 * ascending.
 */
private fun sortGameRecords(
    gameRecords: List<GameRecord>,
    ascending: Boolean
): List<GameRecord> {
    val sorted = gameRecords.sortedWith(compareBy(
        GameRecord::isModeEnabled,
        GameRecord::modeLimit,
        GameRecord::additionRangeStart,
        GameRecord::additionRangeEnd,
        GameRecord::subtractionRangeStart,
        GameRecord::subtractionRangeEnd,
        GameRecord::multiplicationRangeStart,
        GameRecord::multiplicationRangeEnd,
        GameRecord::divisionRangeStart,
        GameRecord::divisionRangeEnd,
        GameRecord::activeScore
    ))

    // asReversed gives a reversed view of the newly sorted list.
    return if (ascending) sorted
    else sorted.asReversed()
}

private fun formatRange(start: Int, end: Int): String {
    // A range shows only when both ends are above zero. For example, (3, 3) gives "3", (2, 12)
    // gives "2-12", and (0, 5) gives "-".
    return if (start > 0 && end > 0) if (start == end) "$start" else "$start-$end" else "-"
}
