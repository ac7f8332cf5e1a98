/*
 * Wraps ActionRow so that a tap starts an activity from an intent built at that moment. If no
 * installed activity can handle the intent, a long Toast shows errorMessage instead.
 */
package com.ralnolor.mentalmath.presentation.component.settings.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@Composable
fun IntentRow(
    @DrawableRes iconResId: Int,
    contentDescription: String,
    text: String,
    fontSize: TextUnit,
    iconSize: Dp,
    intentProvider: () -> Intent,
    errorMessage: String,
    color: Color = MaterialTheme.colorScheme.onPrimary,
    isEnabled: Boolean = true
) {
    // The context is read during composition and captured by the click lambda for both
    // startActivity and the Toast.
    val context = LocalContext.current

    ActionRow(
        iconResId = iconResId,
        contentDescription = contentDescription,
        text = text,
        fontSize = fontSize,
        iconSize = iconSize,
        color = color,
        isEnabled = isEnabled,
        onClick = {
            try {
                // intentProvider is called on every tap, not once, so each launch uses a freshly
                // built intent.
                context.startActivity(intentProvider())
            } catch (_: ActivityNotFoundException) {
                // Only ActivityNotFoundException is caught here, and any other exception from
                // startActivity propagates.
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
            }
        }
    )
}
