/*
 * Draws a settings row that moves the reminder frequency one step forward on each tap. Three
 * parallel lists hold the icon, label and mode for each step in the same order. One index into
 * them, derived from currentMode, picks what is shown. A tap reports the following mode through
 * onModeChange. The row keeps no state, so the caller must store that mode and pass it back as
 * currentMode.
 */
package com.ralnolor.mentalmath.presentation.component.settings.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.ralnolor.mentalmath.R

@Composable
fun NotificationToggleRow(
    fontSize: TextUnit, iconSize: Dp,
    currentMode: NotificationMode, color: Color = MaterialTheme.colorScheme.onPrimary,
    onModeChange: (NotificationMode) -> Unit
) {
    val icons = listOf(
        R.drawable.notifications_off_24dp,
        R.drawable.notifications_active_24dp,
        R.drawable.notifications_active_24dp,          // für jede Stufe nutzt du dasselbe active-Icon
        R.drawable.notifications_active_24dp
    )

    val labels = listOf(
        R.string.reminder_off,
        R.string.daily_reminder,
        R.string.every_three_days,
        R.string.weekly_reminder
    )

    val modes = listOf(
        NotificationMode.OFF,
        NotificationMode.DAILY,
        NotificationMode.THREEDAILY,
        NotificationMode.WEEKLY
    )

    // indexOf returns -1 for a mode that is not in modes. Coercing that to 0 shows the OFF entries
    // instead of indexing out of bounds.
    val index = modes.indexOf(currentMode).coerceAtLeast(0)

    // Keyed on index and onModeChange, so the click lambda is rebuilt whenever either changes and
    // never advances from an old position.
    val next = remember(index, onModeChange) {
        {
            // Wraps around at the end: from WEEKLY at index 3, (3 + 1) % 4 = 0 selects OFF. Taps
            // therefore run OFF, DAILY, THREEDAILY, WEEKLY, then back to OFF.
            val nextMode = modes[(index + 1) % modes.size]
            onModeChange(nextMode)
        }
    }

    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = next),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(16.dp))
        Icon(
            painter = painterResource(icons[index]),
            contentDescription = stringResource(labels[index]),
            modifier = Modifier.size(iconSize),
            color
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(labels[index]),
            color = color,
            fontSize = fontSize,
            lineHeight = fontSize
        )
    }
}
