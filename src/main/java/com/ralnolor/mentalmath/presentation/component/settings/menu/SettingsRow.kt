/*
 * Renders one tappable settings entry: an icon, then a label, in a full-width row, with both
 * tinted the same colour, which defaults to onPrimary. Padding comes before clip and clickable, so
 * the tap area and ripple cover only the inner rounded region and not the 12 dp and 8 dp margins.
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun SettingsRow(
    fontSize: TextUnit,
    iconSize: Dp,
    iconRes: Int,
    text: String,
    color: Color = MaterialTheme.colorScheme.onPrimary,
    onClick: () -> Unit,
) = Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp).clip(
    RoundedCornerShape(16.dp)
).clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
    Spacer(modifier = Modifier.width(16.dp))
    // The label text is reused as the icon's content description.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = text,
        modifier = Modifier.size(iconSize),
        tint = color
    )
    Spacer(modifier = Modifier.width(8.dp))
    // Setting lineHeight equal to fontSize keeps the text box tight around the glyphs, so it
    // centres against the icon; an 18 sp font gives 18 sp lines.
    Text(text = text, color = color, fontSize = fontSize, lineHeight = fontSize)
}
