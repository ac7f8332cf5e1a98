/*
 * Shows one statistics column whose icon, label and value all switch together on modeEnabled: time
 * spent when it is true, problems completed when it is false. The chosen label is used twice, as
 * the tooltip text and as the icon's content description, so what is seen and what is announced
 * always match. Inside a full-height column, an icon with a tooltip sits above the value, and
 * spacers pad the ends.
 */
package com.ralnolor.mentalmath.presentation.component.statistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.ralnolor.mentalmath.R

@Composable
fun StatsProgressColumn(
    modeEnabled: Boolean,
    fontSize: TextUnit,
    iconSize: Dp,
    totalAnswers: Int,
    activeTime: Long,
) {
    // The label is resolved once here so that the tooltip and the content description cannot drift
    // apart.
    val text =
        if (modeEnabled) stringResource(R.string.time_spent)
        else stringResource(R.string.problems_completed)
    // Remembering the state keeps the tooltip's visibility stable across recompositions of this
    // column.
    val tooltipState = rememberTooltipState()

    // SpaceBetween spreads any spare height between the five children, so the outer 8dp spacers
    // stay pinned to the top and bottom edges.
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // The tooltip is anchored above the icon with an 8dp gap.
        val positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Above, 8.dp)
        TooltipBox(
            positionProvider = positionProvider,
            tooltip = {
                val tooltipShape = RoundedCornerShape(16.dp)
                PlainTooltip(
                    containerColor = MaterialTheme.colorScheme.onPrimary,
                    contentColor = MaterialTheme.colorScheme.onSecondary,
                    shape = tooltipShape
                ) {
                    Text(text = text)
                }
            },
            state = tooltipState
        ) {
            Icon(
                painter = painterResource(
                    if (modeEnabled) R.drawable.timer_24dp
                    else R.drawable.tag_24dp
                ),
                contentDescription = text,
                modifier = Modifier.size(iconSize),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = if (modeEnabled) formatTimeWithDecimalSeconds(activeTime) else totalAnswers.toString(),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = fontSize
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
