/*
 * Draws a centered column with an icon above a stats text, padded by spacers. When tooltip text is
 * given, the icon is wrapped in a plain tooltip that opens above it; otherwise the icon is shown
 * on its own. The icon is defined once as a local composable lambda so both branches show the same
 * icon.
 */
package com.ralnolor.mentalmath.presentation.component.result.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IconTextColumn(
    fontSize: TextUnit,
    statsText: String,
    iconId: Int,
    iconSize: Dp,
    tooltipText: String? = null,
    iconColor: Color? = null,
) {

    // The content description falls back to "icon" when there is no tooltip text. A null iconColor
    // becomes Color.Unspecified, which leaves the drawable's own colors untinted.
    val iconComposable = @Composable {
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = tooltipText ?: "icon",
            modifier = Modifier.size(iconSize),
            tint = iconColor?: Color.Unspecified,
        )
    }

    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The spacers give 8dp above the icon, 16dp between the icon and the text, and 8dp below
        // the text.
        Spacer(modifier = Modifier.height(8.dp))

        // The tooltip is added only when there is text to show, so a null tooltipText never
        // produces an empty tooltip.
        if (tooltipText != null) {
            TooltipBox(
                positionProvider = TooltipDefaults.rememberTooltipPositionProvider(
                    TooltipAnchorPosition.Above,
                    spacingBetweenTooltipAndAnchor = 8.dp,
                ),
                tooltip = {
                    PlainTooltip(
                        shape = RoundedCornerShape(16.dp),
                        containerColor = MaterialTheme.colorScheme.onSecondary,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    ) {
                        // tooltipText is smart-cast to a non-null String here, because it is a
                        // parameter checked for null just above.
                        Text(text = tooltipText)
                    }
                },
                state = rememberTooltipState()
            ) {
                iconComposable()
            }
        } else {
            iconComposable()
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The text uses onPrimary, the same color as the tooltip's content.
        Text(
            text = statsText,
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = fontSize,
        )

        Spacer(modifier = Modifier.height(8.dp))
    }
}
