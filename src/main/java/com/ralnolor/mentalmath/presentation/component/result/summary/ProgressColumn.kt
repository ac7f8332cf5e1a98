/*
 * Renders one column of a session summary: an icon with a tooltip above a single progress value.
 * The modeEnabled flag picks one of two matching sets. When true, it shows a timer icon, a
 * time-spent label and activeTime passed through formatTimeWithDecimalSeconds. When false, it
 * shows a tag icon, a problems-completed label and totalAnswers as plain text.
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

/*
 SEZIONE: StatsProgressColumn
 Colonna centrale della sessione con icona e progresso attuale.
*/
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatsProgressColumn(
    modeEnabled: Boolean,
    fontSize: TextUnit,
    iconSize: Dp,
    totalAnswers: Int,
    activeTime: Long
) {
    // Declared without a value and assigned in each branch of the if expression that yields the
    // drawable id, so the label and the icon always come from the same branch.
    val progressTooltip: String
    val actionIcon = if(modeEnabled){
        progressTooltip = stringResource(R.string.time_spent)
        R.drawable.timer_24dp
    } else {
        progressTooltip = stringResource(R.string.problems_completed)
        R.drawable.tag_24dp
    }

    // Remembered so the tooltip's shown or hidden state survives recomposition of this column.
    val tooltipState = rememberTooltipState()
    // With full height and SpaceBetween, the leftover height is spread between the children, and
    // the 8dp spacers keep the icon and text off the column's top and bottom edges.
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(8.dp))

        TooltipBox(
            positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Above, spacingBetweenTooltipAndAnchor = 8.dp),
            tooltip = {
                PlainTooltip(
                    shape = RoundedCornerShape(16.dp),
                    contentColor = MaterialTheme.colorScheme.onSecondary,
                    containerColor = MaterialTheme.colorScheme.onPrimary) { Text(text = progressTooltip) }
            },
            state = tooltipState
        ) {
            // The tooltip string also serves as the content description, so screen readers hear
            // the same label sighted users see.
            Icon(
                painter = painterResource(actionIcon),
                contentDescription = progressTooltip,
                modifier = Modifier.size(iconSize),
                tint = MaterialTheme.colorScheme.onPrimary)
        }

        Spacer(modifier = Modifier.height(16.dp))
        // The branch tests the same flag as the icon above, so the value always matches the chosen
        // label.
        Text(
            text = if(modeEnabled) formatTimeWithDecimalSeconds(activeTime)	else totalAnswers.toString(),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = fontSize)
        Spacer(modifier = Modifier.height(8.dp))
    }
}// StatsProgressColumn
