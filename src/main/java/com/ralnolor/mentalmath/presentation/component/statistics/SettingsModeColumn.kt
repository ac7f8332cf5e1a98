/*
 * Shows one game-mode setting as an icon with a tooltip above a limit value, stacked in a column
 * that fills the available height. The single modeEnabled flag drives every branch: it picks the
 * problem-limit or time-limit label, the tag or hourglass icon, and how limit is formatted. The
 * tooltip state is remembered so it survives recomposition.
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
fun SettingsModeColumn(
    modeEnabled: Boolean,
    fontSize: TextUnit,
    iconSize: Dp,
    limit: Int
) {
    // The same label serves as both the tooltip text and the icon's accessibility description, so
    // the two stay in sync.
    val contentDescription = if (modeEnabled) stringResource(R.string.problem_limit)
    else stringResource(R.string.time_limit)
    val tooltipState = rememberTooltipState()

    // With fillMaxHeight and SpaceBetween, the fixed spacers and content are spread across the
    // full column height, so the icon sits near the top and the value near the bottom.
    Column (
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // The tooltip is placed above the icon with an 8dp gap and uses its own colors, distinct
        // from the icon tint.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberTooltipPositionProvider(
                TooltipAnchorPosition.Above,
                8.dp
            ),
            tooltip = {
                PlainTooltip(
                    shape = RoundedCornerShape(16.dp),
                    containerColor = MaterialTheme.colorScheme.onPrimary,
                    contentColor = MaterialTheme.colorScheme.onSecondary
                ) {
                    Text(text = contentDescription)
                }
            },
            state = tooltipState
        ) {
            // The drawable follows the same flag as the label: the tag icon for problem limit, the
            // hourglass for time limit.
            Icon(
                painter = painterResource(
                    if (modeEnabled) com.ralnolor.mentalmath.R.drawable.tag_24dp
                    else com.ralnolor.mentalmath.R.drawable.hourglass_bottom_24dp
                ),
                contentDescription = contentDescription,
                modifier = Modifier.size(iconSize),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // For limit = 3, the enabled mode shows "30" (limit times ten) and the other mode shows
        // "3:00".
        Text(
            text = if (modeEnabled) (limit * 10).toString()
            else "$limit:00",
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = fontSize
        )

        Spacer(modifier = Modifier.height(8.dp))
    }
}
