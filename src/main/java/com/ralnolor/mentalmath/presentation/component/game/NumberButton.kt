/*
 * Draws a circular number button that reports two events: onPress as soon as a pointer goes down,
 * and onClick when the click completes. One remembered interaction source is shared by the Button
 * and a collecting effect, which is how the early press is seen.
 */
package com.ralnolor.mentalmath.presentation.component.game

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun NumberButton(
    number: Int,
    onClick: () -> Unit,
    onPress: () -> Unit,
    size: Dp,
    fontSize: TextUnit,
) {
    // Remembered so recomposition keeps the same source; a new one would restart the effect keyed
    // on it.
    val interactionSource = remember { MutableInteractionSource() }

    // Fire onPress as soon as the button is pressed down, before the click completes
    LaunchedEffect(interactionSource) {
        // collect never returns, so this runs until the button leaves composition.
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Press) onPress()
        }
    }

    // Zero content padding gives the label the whole circle, so small sizes don't squeeze it.
    Button(
        onClick = onClick,
        modifier = Modifier.size(size),
        shape = CircleShape,
        contentPadding = PaddingValues(0.dp),
        interactionSource = interactionSource,
    ) {
        Text(
            text = number.toString(),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = fontSize
        )
    }
}
