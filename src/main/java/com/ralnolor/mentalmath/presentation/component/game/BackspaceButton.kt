/*
 * Draws a round red backspace button that reports two separate events. onPress fires the moment a
 * finger goes down, picked up from a shared interaction source. onClick fires only when the click
 * completes. Callers can react to the touch at once and still handle the click as usual.
 */
package com.ralnolor.mentalmath.presentation.component.game

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.presentation.theme.red

@Composable
fun BackspaceButton(
    onClick: () -> Unit,
    onPress: () -> Unit,
    iconSize: Dp,
    size: Dp,
    isRightToLeft: Boolean
) {
    // Remembered so the same source survives recomposition; the effect and the Button must share
    // this one instance for the effect to see presses.
    val interactionSource = remember { MutableInteractionSource() }

    // Fire onPress as soon as the button is pressed down, before the click completes
    LaunchedEffect(interactionSource) {
        // Collects until the composable leaves composition. Releases and cancels are ignored, so
        // each touch gives one onPress even if it is cancelled and onClick never follows.
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    onPress()
                }
            }
        }
    }

    Button(
        onClick = onClick,
        modifier = Modifier.size(size),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = red,
            contentColor = MaterialTheme.colorScheme.surface
        ),
        contentPadding = PaddingValues(0.dp),
        interactionSource = interactionSource
    ) {
        // Uses the mirrored drawable when isRightToLeft is true, so the arrow points the way text
        // is deleted.
        Icon(
            painter = painterResource(id = if (isRightToLeft) R.drawable.backspace_reverse_24dp else R.drawable.backspace_24dp),
            contentDescription = "Backspace",
            modifier = Modifier.size(iconSize),
            tint = MaterialTheme.colorScheme.onSecondary
        )
    }
}
