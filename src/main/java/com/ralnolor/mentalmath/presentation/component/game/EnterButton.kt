/*
 * Draws a round enter button whose colour and icon follow a toggle flag: yellow with the first
 * icon when toggled, otherwise green with the second.
 */
package com.ralnolor.mentalmath.presentation.component.game

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.ralnolor.mentalmath.presentation.theme.green
import com.ralnolor.mentalmath.presentation.theme.yellow

@Composable
fun EnterButton(
    iconId1: Int,
    iconId2: Int,
    onClick: () -> Unit,
    iconSize: Dp,
    isToggled: Boolean,
    enabled: Boolean,
    size: Dp
) {
    val buttonColor = if (isToggled) yellow else green
    val iconId = if (isToggled) iconId1 else iconId2
    // The disabled colours equal the enabled ones, so turning enabled off blocks clicks without
    // changing how the button looks. Zero content padding lets the icon use the button's full
    // size.
    Button(
        onClick = onClick,
        modifier = Modifier
            .size(size),
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonColor,
            contentColor = MaterialTheme.colorScheme.primary,
            disabledContainerColor = buttonColor,
            disabledContentColor = MaterialTheme.colorScheme.primary,
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // In right-to-left layouts a negative X scale mirrors the icon horizontally, so a
        // direction-bearing glyph follows the reading direction.
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = "Enter",
            modifier = Modifier
                .size(iconSize)
                .scale(
                    scaleX = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1f else 1f,
                    scaleY = 1f
                ),
            tint = MaterialTheme.colorScheme.onSecondary
        )
    }
}
