/*
 * Shows a circular button holding one of two drawable icons, picked by isToggled, and passes
 * clicks to the caller.
 */
package com.ralnolor.mentalmath.presentation.component.settings.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ModeButton(
    iconId1: Int,
    iconId2: Int,
    isToggled: Boolean,
    onClick: () -> Unit,
    iconSize: Dp,
    size: Dp,
) {
    // Zero content padding lets the icon, sized separately by iconSize, sit centered in the circle
    // without the default inset taking up room.
    Button(
        onClick = onClick,
        modifier = Modifier
            .size(size),
        shape = CircleShape,
        contentPadding = PaddingValues(0.dp)
    ) {
        // iconId1 shows when toggled and iconId2 otherwise; the tint replaces the drawable's own
        // colors with onPrimary.
        Icon(
            painter = painterResource(id = if (isToggled) iconId1 else iconId2),
            contentDescription = "Mode",
            modifier = Modifier
                .size(iconSize),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
