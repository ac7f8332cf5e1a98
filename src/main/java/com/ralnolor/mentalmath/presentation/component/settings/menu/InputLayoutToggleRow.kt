/*
 * Draws a full-width, tappable settings row whose label names the current input layout, either the
 * number pad or the phone pad, depending on isNumpad. Tapping only calls onClick and passes no
 * value. The caller owns the flag and must flip it and recompose before the label changes. The
 * spacing and the rounded tap area match the other settings rows in this package.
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

@Composable
fun InputLayoutToggleRow(
    fontSize: TextUnit,
    iconSize: Dp,
    isNumpad: Boolean,
    color: Color = MaterialTheme.colorScheme.onPrimary,
    onClick: () -> Unit
) {
    // Padding is applied before clip and clickable, so the 12dp/8dp margin is outside the tap area
    // and the ripple stays inside the 16dp rounded corners.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() }
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // The icon is the same for both layouts, so only the text below shows which layout is
        // active.
        Icon(
            painter = painterResource(R.drawable.dialpad_24dp),
            contentDescription = "input layout",
            modifier = Modifier.size(iconSize),
            tint = color,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Setting lineHeight equal to fontSize adds no extra leading, so the text lines up with
        // the icon in the vertically centred row.
        Text(
            text = stringResource(if (isNumpad) R.string.number_pad else R.string.phone_pad),
            color = color,
            fontSize = fontSize,
            lineHeight = fontSize,
        )
    }
}
