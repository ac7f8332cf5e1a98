/*
 * Draws a full-width, clickable settings row that shows the current input direction as an icon and
 * a label, both chosen by rightToLeft. The row keeps no state of its own. A tap only calls
 * onClick, so the caller must flip its stored flag and recompose with the new value before the
 * display changes. The icon and the text share one color, which defaults to the theme's onPrimary.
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
fun InputMethodToggleRow(
    fontSize: TextUnit, iconSize: Dp, rightToLeft: Boolean, color: Color = MaterialTheme.colorScheme.onPrimary,
    onClick: () -> Unit
) {
    // Modifier order matters here. Padding comes first, so the 12/8 dp margin stays outside the
    // tap target. Clip comes before clickable, so the press ripple is cut to the 16 dp rounded
    // corners.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(16.dp))
        Icon(
            painter = painterResource(if (rightToLeft) R.drawable.right_to_left_24dp else R.drawable.left_to_right_24dp),
            contentDescription = "input layout",
            modifier = Modifier.size(iconSize),
            color
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(if (rightToLeft) R.string.right_to_left else R.string.left_to_right),
            color = color,
            fontSize = fontSize,
            lineHeight = fontSize
        )
    }
}
