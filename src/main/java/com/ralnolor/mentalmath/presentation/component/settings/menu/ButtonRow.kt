/*
 * Draws a full-width, clickable settings row with an icon followed by a label, both tinted with
 * the same color. When isEnabled is false the row ignores taps, but it looks the same.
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun ButtonRow(
    @DrawableRes iconResId: Int,
    contentDescription: String,
    text: String,
    fontSize: TextUnit,
    iconSize: Dp,
    onClick: () -> Unit,
    color: Color = MaterialTheme.colorScheme.onPrimary,
    isEnabled: Boolean = true
) {
    // Padding comes before clip and clickable, so the outer margin does not respond to taps and
    // the press ripple stays inside the 16 dp rounded shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(enabled = isEnabled, onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // There is a 16 dp gap before the icon and an 8 dp gap between the icon and the text.
        Spacer(Modifier.width(16.dp))
        Icon(
            painter = painterResource(iconResId),
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = color
        )
        Spacer(Modifier.width(8.dp))
        // Setting lineHeight equal to fontSize removes extra line spacing, so the label's height
        // follows the font size.
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            lineHeight = fontSize
        )
    }
}
