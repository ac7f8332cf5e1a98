/*
 * Draws a horizontally centered, full-width row with a star icon followed by the score text. The
 * icon sits inside a tooltip box that shows tooltipText above it, and the same string serves as
 * the icon's content description. Callers set the text and icon sizes, and can also set the icon
 * tint.
 */
package com.ralnolor.mentalmath.presentation.component.statistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.ralnolor.mentalmath.R

@Composable
fun ScoreRow(score: String,
             scoreFontSize: TextUnit,
             scoreIconSize: Dp,
             modifier: Modifier = Modifier,
             iconColor: Color = Color.Unspecified,
             tooltipText: String = "Score"
) {
    // The state is remembered across recompositions and handed to TooltipBox, which uses it to
    // track whether the tooltip is showing.
    val state = rememberTooltipState()
    // The caller's modifier comes first, so any padding it adds wraps outside the fixed 16/8/16/16
    // dp padding applied here.
    Row(modifier = modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically) {
        // The position provider places the tooltip above the icon, with an 8 dp gap.
        TooltipBox(
            positionProvider =
                TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Above, 8.dp),
            tooltip = {
                val shape = RoundedCornerShape(16.dp)
                PlainTooltip(shape = shape,
                    contentColor = MaterialTheme.colorScheme.onSecondary,
                    containerColor = MaterialTheme.colorScheme.onPrimary) {
                    Text(text = tooltipText)
                }
            },
            state = state) {
            // The default Color.Unspecified tint draws the star drawable in its own colors rather
            // than recoloring it.
            Icon(painter = painterResource(R.drawable.star_24dp),
                contentDescription = tooltipText,
                modifier = Modifier.size(scoreIconSize),
                tint = iconColor)
        }
        // The start padding of 8 dp separates the score from the icon, and onPrimary matches the
        // tooltip's container color.
        Text(text = score,
            modifier = Modifier.padding(start = 8.dp, end = 16.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = scoreFontSize)
    }
}
