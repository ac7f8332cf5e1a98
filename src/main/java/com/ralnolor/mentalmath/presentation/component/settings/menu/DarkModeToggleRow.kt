/*
 * Draws a full-width, tappable settings row that shows the icon and label for the current theme
 * mode. Tapping it asks the caller to switch to the next mode in a fixed cycle: dark, light,
 * system, then dark again. Three parallel lists hold the icons, the labels and the modes, and they
 * share one position index, so their orders must stay aligned. The row keeps no state of its own,
 * so the caller must pass the new mode back in as currentMode before the display changes.
 */
package com.ralnolor.mentalmath.presentation.component.settings.menu

import androidx.compose.foundation.clickable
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
import com.ralnolor.mentalmath.presentation.theme.ThemeMode

@Composable
fun DarkModeToggleRow(
    fontSize: TextUnit,
    iconSize: Dp,
    currentMode: ThemeMode,
    color: Color = MaterialTheme.colorScheme.onPrimary,
    onModeChange: (ThemeMode) -> Unit,
) {
    val icons = listOf(
        R.drawable.dark_mode_24dp,
        R.drawable.light_mode_24dp,
        R.drawable.dark_light_mode_24dp,
    )
    val labels = listOf(
        R.string.dark_mode,
        R.string.light_mode,
        R.string.system_mode,
    )
    val modes = listOf(ThemeMode.DARK, ThemeMode.LIGHT, ThemeMode.SYSTEM)
    // If currentMode is not in modes, indexOf returns -1 and coerceAtLeast(0) turns that into 0,
    // so the row shows the dark entry and a tap emits LIGHT.
    val index = modes.indexOf(currentMode).coerceAtLeast(0)

    // Padding comes before clip and clickable, so the outer 12dp/8dp margin is not tappable and
    // the click ripple is cut to the 16dp rounded shape.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable {
                // Cycle to the next mode, wrapping around after the last one
                val next = (index + 1) % modes.size
                // Example: from SYSTEM at index 2, (2 + 1) % 3 = 0, which emits DARK.
                onModeChange(modes[next])
            }
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        Icon(
            painter = painterResource(icons[index]),
            contentDescription = stringResource(labels[index]),
            modifier = Modifier.size(iconSize),
            tint = color,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(labels[index]),
            color = color,
            fontSize = fontSize,
            lineHeight = fontSize,
        )
    }
}
