/*
 * Draws a centered row with a star icon, the score text and an optional dimmed rank badge. The
 * icon is wrapped in a tooltip box driven by a remembered tooltip state. The caller supplies the
 * font size, icon size and icon tint.
 */
package com.ralnolor.mentalmath.presentation.component.result.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.ralnolor.mentalmath.R

/**
 * The score is shown exactly as the caller formats it. A null rank drops the badge, leaving only
 * the icon and the score.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScoreRow(
    score: String,
    rank: Int?,
    scoreFontSize: TextUnit,
    scoreIconSize: Dp,
    modifier: Modifier = Modifier,
    iconColor: Color = Color.Unspecified,
    tooltipText: String = "Score",
) {
    // Remembered so that whether the tooltip is shown survives recomposition of this row.
    val tooltipState = rememberTooltipState()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tooltip sits above the icon with an 8 dp gap. Its colors come from the theme, not
        // from iconColor.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Above, 8.dp),
            tooltip = {
                PlainTooltip(
                    contentColor = MaterialTheme.colorScheme.onSecondary,
                    containerColor = MaterialTheme.colorScheme.onPrimary,
                    shape = RoundedCornerShape(16.dp),
                ) {
                    Text(tooltipText)
                }
            },
            state = tooltipState,
        ) {

            // tooltipText also serves as the icon's content description, so the default "Score" is
            // what accessibility services read.
            Icon(
                painter = painterResource(R.drawable.star_24dp),
                contentDescription = tooltipText,
                modifier = Modifier.size(scoreIconSize),
                tint = iconColor,
            )

        }
        Text(
            score,
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = scoreFontSize,
            modifier = Modifier.padding(horizontal = 8.dp),
        )
        if (rank != null) {
            // The badge font is 70% of the score size, so a 30.sp score gives a 21.sp rank, and
            // 0.38 alpha dims it. Rank 3 renders as "#3".
            Text(
                text = "#$rank",
                color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.38f),
                fontSize = scoreFontSize * 0.7f,
                modifier = Modifier.padding(start = 8.dp),
            )
        }
    }
}
