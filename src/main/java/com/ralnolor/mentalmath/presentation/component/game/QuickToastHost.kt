/*
 * Shows a short-lived text badge for a toast event: each new event id makes it fade in, stay for
 * durationMs, then fade out. The visible flag is local state set by an effect keyed on the id.
 */
package com.ralnolor.mentalmath.presentation.component.game

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun QuickToastHost(
    event: ToastEvent?,
    durationMs: Long = 400L,
) {
    var visible by remember { mutableStateOf(false) }

    // Restart the show/hide cycle whenever a new event id arrives
    LaunchedEffect(event?.id) {
        if (event != null) {
            visible = true
            // With the default 400, the badge stays up 400 ms, with the 200 ms fade-in inside that
            // span, then fades out over 400 ms more.
            delay(durationMs)
            visible = false
        }
    }

    // The event != null check hides a badge whose cycle was cancelled while visible was still
    // true.
    AnimatedVisibility(
        visible = visible && event != null,
        enter = fadeIn(animationSpec = tween(200)),
        exit = fadeOut(animationSpec = tween(400)),
    ) {
        Text(
            text = event?.message ?: "",
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.onPrimary,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp,
                ),
            color = MaterialTheme.colorScheme.onSecondary,
        )
    }
}
