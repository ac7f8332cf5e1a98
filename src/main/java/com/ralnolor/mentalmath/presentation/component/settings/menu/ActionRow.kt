/*
 * Draws a full-width, tappable settings row made of a leading gap, a tinted icon, a gap and a
 * label, with icon and label sharing one color. When disabled, the row stays visible but ignores
 * taps and is faded to 0.38 alpha.
 */
package com.ralnolor.mentalmath.presentation.component.settings.menu

import androidx.annotation.DrawableRes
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun ActionRow(
    @DrawableRes iconResId: Int,
    contentDescription: String,
    text: String,
    fontSize: TextUnit,
    iconSize: Dp,
    color: Color = MaterialTheme.colorScheme.onPrimary,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // Modifier order matters here. Padding comes before clip and clickable, so the rounded ripple
    // and touch area sit inside the 12/8 dp inset rather than covering it. Alpha is applied last
    // so it dims the icon and text together.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(enabled = isEnabled, onClick = onClick)
            .alpha(if (isEnabled) 1f else 0.38f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        Icon(
            painter = painterResource(iconResId),
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = color
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Setting lineHeight to fontSize removes extra leading, so the row's height follows the
        // text size.
        Text(text = text, color = color, fontSize = fontSize, lineHeight = fontSize)
    }
}
