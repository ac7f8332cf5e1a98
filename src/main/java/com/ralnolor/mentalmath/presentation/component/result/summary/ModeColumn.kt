/*
 * Shows one column of a result summary that describes a limit in one of two modes, chosen by
 * modeEnabled. When modeEnabled is true it shows a tag icon, the problem-limit text and limit
 * times ten. Otherwise it shows an hourglass icon, the time-limit text and the limit followed by
 * ":00". The chosen string is used both as the tooltip text and as the icon's content description.
 */
package com.ralnolor.mentalmath.presentation.component.result.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.ralnolor.mentalmath.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModeColumn(
    modeEnabled: Boolean,
    fontSize: TextUnit,
    iconSize: Dp,
    limit: Int,
) {
    // Because one string feeds both the tooltip and the icon's content description, the two always
    // change together when modeEnabled changes.
    val descriptionText = if (modeEnabled) {
        stringResource(R.string.problem_limit)
    } else {
        stringResource(R.string.time_limit)
    }

    // Keeps the tooltip's shown or hidden state across recompositions.
    val state = rememberTooltipState()

    // With fillMaxHeight, SpaceBetween spreads the leftover height between the children, so the
    // fixed spacers only set the smallest gaps.
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(8.dp))
        // The position provider places the tooltip above the icon, 8 dp away from it.
        TooltipBox(
            positionProvider = TooltipDefaults
                .rememberTooltipPositionProvider(TooltipAnchorPosition.Above, 8.dp),
            tooltip = {
                PlainTooltip(
                    shape = RoundedCornerShape(16.dp),
                    containerColor = MaterialTheme.colorScheme.onSecondary,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                ) {
                    Text(descriptionText)
                }
            },
            state = state,
        ) {
            Icon(
                painter = painterResource(
                    if (modeEnabled) R.drawable.tag_24dp else R.drawable.hourglass_bottom_24dp
                ),
                contentDescription = descriptionText,
                modifier = Modifier.size(iconSize),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
        Spacer(Modifier.height(16.dp))
        // For example, limit 3 shows "30" when modeEnabled is true and "3:00" when it is false.
        Text(
            text = if (modeEnabled) {
                (limit * 10).toString()
            } else {
                "$limit:00"
            },
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = fontSize
        )
        Spacer(Modifier.height(8.dp))
    }
}
