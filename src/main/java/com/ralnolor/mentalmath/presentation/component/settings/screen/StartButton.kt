/*
 * Draws a full-width start button with a play icon at its leading edge and a centered label, sized
 * by the caller's dimensions. Two caller flags drive it: isEnabled decides whether the button
 * works and how bright its content is. isClicked disables it again after a press without dimming
 * it, so further presses are ignored while the button keeps its normal look.
 */
package com.ralnolor.mentalmath.presentation.component.settings.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.presentation.theme.green

@Composable
fun StartButton(
    onClick: () -> Unit,
    iconSize: Dp,
    size: Dp,
    fontSize: TextUnit,
    isEnabled: Boolean,
    isClicked: Boolean,
) {

    val onStartClick = onClick
    // Both flags feed this one value. For example, isEnabled true and isClicked true give false,
    // so the button stops taking clicks.
    val isEnabledFinal = isEnabled && !isClicked

    // When the button is disabled only because isClicked is true, the disabled colors equal the
    // enabled ones. Only isEnabled false drops them to 38% alpha.
    Button(
        onClick = onStartClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(size),
        enabled = isEnabledFinal,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            disabledContainerColor =
            if (isClicked) MaterialTheme.colorScheme.primary
            else MaterialTheme.colorScheme.primary.copy(alpha = 0.38f),
            disabledContentColor =
            if (isClicked) MaterialTheme.colorScheme.onPrimary
            else MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.38f),
        ),
    ) {
        // Icon at the start, text centered
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.CenterStart
        ) {
            // The tint depends only on isEnabled, so after a click the icon stays green rather
            // than dimming.
            Icon(
                painter = painterResource(id = R.drawable.play_arrow_24dp),
                contentDescription = "Play",
                modifier = Modifier.size(iconSize),
                tint = if(!isEnabled) MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.38f) else green,
            )

            val textColor =
                if (!isEnabled) MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.38f)
                else MaterialTheme.colorScheme.onPrimary

            // The label is aligned to the box center, so it sits centered across the full button
            // width whatever the icon's size.
            Text(
                text = stringResource(R.string.start),
                modifier = Modifier.align(Alignment.Center),
                color = textColor,
                fontSize = fontSize
            )
        }
    }
}
