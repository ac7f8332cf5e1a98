/*
 * Shows a vertically scrolling column of score rows, one per GameScore in the order the caller
 * gives, each with its 1-based rank and its formatted active score. Tapping a row, when isEnabled
 * is true, hands that row's GameScore to onClick, and the row whose id equals lastGameId is
 * coloured green.
 */
package com.ralnolor.mentalmath.presentation.component.settings.score

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.ralnolor.mentalmath.data.entity.GameScore
import com.ralnolor.mentalmath.presentation.component.result.summary.formatScore
import com.ralnolor.mentalmath.presentation.theme.green

@Composable
fun ScoreList(
    gameScores: List<GameScore>,
    fontSizeScore: TextUnit,
    lastGameId: Int,
    onClick: (GameScore) -> Unit,
    isEnabled: Boolean = true,
) {
    // verticalScroll composes every row at once rather than lazily, so the whole list is built on
    // each recomposition.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.End
    ) {
        // Rank comes from list position, not from the score, so the caller's sort decides it; the
        // third element shows "3".
        gameScores.forEachIndexed { index, score ->
            var textColor = MaterialTheme.colorScheme.onPrimary
            // Highlight the score of the most recently played game
            if (score.id == lastGameId) {
                // Every row whose id matches gets green, so duplicate ids would all be
                // highlighted.
                textColor = green
            }
            // The clip comes before clickable in the chain, so the press ripple is bounded by the
            // 16.dp rounded shape.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(
                        enabled = isEnabled,
                        onClick = { onClick(score) }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weights 0.3 and 0.7 split the row width left after padding about 30/70 between
                // rank and score.
                Text(
                    text = "${index + 1}",
                    modifier = Modifier.weight(0.3f),
                    color = textColor,
                    fontSize = fontSizeScore,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                )
                // The 12.dp horizontal padding keeps the right-aligned score clear of the rank
                // column.
                Text(
                    text = formatScore(score.activeScore),
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 0.dp)
                        .weight(0.7f),
                    color = textColor,
                    fontSize = fontSizeScore,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}
