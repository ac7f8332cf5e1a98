/*
 * Draws a circular Material 3 button that shows one drawable icon and signals selection only
 * through the icon's tint. The caller owns the selection state and passes onClick to change it.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun OperatorButton(
    icon: Int,
    textColor: Color,
    isSelected: Boolean,
    onClick: () -> Unit,
    size: Dp,
    iconSize: Dp
) {
    // Zero content padding keeps the icon centred in the circle, so an iconSize close to size
    // isn't squeezed by the button's default padding.
    Button(
        onClick = onClick,
        modifier = Modifier.size(size),
        shape = CircleShape,
        contentPadding = PaddingValues(0.dp),
    ) {
        // Unselected icons use onPrimary at 38% alpha, so isSelected changes only how the icon
        // looks and not how clicks are handled.
        Icon(
            painter = painterResource(icon),
            contentDescription = "Mode",
            modifier = Modifier.size(iconSize),
            tint = if (isSelected) textColor else MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.38f)
        )
    }
}
