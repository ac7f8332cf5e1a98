/*
 * Renders one statistic as a centered vertical stack: an icon, then the stat text, separated by
 * fixed spacers. When a tooltip text is supplied, the icon is wrapped in a tooltip box that shows
 * that text above the icon; otherwise the bare icon is drawn. The stat text and the tooltip
 * container use the theme's onPrimary color.
 */
package com.ralnolor.mentalmath.presentation.component.statistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun StatsColumn(
    fontSize: TextUnit,
    statsText: String,
    iconId: Int,
    iconSize: Dp,
    tooltipText: String? = null,
    iconColor: Color? = null,
) {
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // Built once as a lambda so both branches below draw an identical icon. Without a tooltip
        // text the content description falls back to the literal "icon", and a null iconColor
        // becomes Color.Unspecified, which leaves the painter's own colors untinted.
        val icon: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = iconId),
                contentDescription = tooltipText ?: "icon",
                modifier = Modifier.size(iconSize),
                tint = iconColor ?: Color.Unspecified,
            )
        }
        if (tooltipText != null) {
            // Anchors the tooltip above the icon with an 8 dp gap.
            val positionProvider = TooltipDefaults.rememberTooltipPositionProvider(
                TooltipAnchorPosition.Above,
                spacingBetweenTooltipAndAnchor = 8.dp,
            )

            TooltipBox(
                positionProvider = positionProvider,
                state = rememberTooltipState(),
                tooltip = {
                    PlainTooltip(
                        shape = RoundedCornerShape(16.dp),
                        containerColor = MaterialTheme.colorScheme.onPrimary,
                        contentColor = MaterialTheme.colorScheme.onSecondary,
                    ) {
                        // tooltipText is smart-cast to non-null here because the enclosing branch
                        // checked it and parameters are immutable.
                        Text(tooltipText)
                    }
                },
                content = {
                    icon()
                },
            )
        } else {
            icon()
        }
        // The larger gap separates the icon from the stat text, while the outer 8 dp spacers pad
        // the top and bottom.
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = statsText,
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = fontSize,
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
