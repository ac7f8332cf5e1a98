/*
 * Wraps the Material 3 AlertDialog in the app's colours: the container is primary, and the icon,
 * title and text are onPrimary. Each of the two buttons has its own tint, green and red by
 * default. Both font sizes default to Unspecified, so the theme's text styles apply unless the
 * caller sets a size.
 */
package com.ralnolor.mentalmath.presentation.component.game

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.ralnolor.mentalmath.presentation.theme.green
import com.ralnolor.mentalmath.presentation.theme.red

/**
 * The app's dialog: a title, a text, a confirmation button and, when onClickCancel is given, a
 * cancel button; an optional icon sits above the title. Every button only calls its callback, so
 * the caller decides when the dialog closes.
 */
@Composable
fun PopUp(
    onDismiss: () -> Unit,
    onClickConfirmation: () -> Unit,
    onClickCancel: (() -> Unit)? = null,
    titleFontSize: TextUnit = TextUnit.Unspecified,
    textFontSize: TextUnit = TextUnit.Unspecified,
    title: String,
    text: String,
    confirmationText: String,
    cancelText: String? = null,
    confirmationColor: Color = green,
    cancelColor: Color = red,
    icon: (@Composable () -> Unit)? = null,
) {
    // onDismissRequest fires when the user leaves the dialog without pressing a button. Like the
    // buttons it only reports, so a caller that leaves its visibility flag set keeps the dialog on
    // screen.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onClickConfirmation) {
                // The button label uses textFontSize, the body text's size, not titleFontSize.
                Text(
                    text = confirmationText,
                    color = confirmationColor,
                    fontSize = textFontSize
                )
            }
        },
        dismissButton = if (onClickCancel != null && cancelText != null) {
            {
                // The cancel button is built only when both onClickCancel and cancelText are
                // given; either one alone leaves a dialog with just the confirmation button.
                TextButton(onClick = onClickCancel) {
                    Text(
                        text = cancelText,
                        color = cancelColor,
                        fontSize = textFontSize
                    )
                }
            }
        } else null,
        icon = icon,
        title = {
            Text(
                text = title,
                fontSize = titleFontSize,
                textAlign = TextAlign.Center
            )
        },
        text = {
            Text(
                text = text,
                fontSize = textFontSize
            )
        },
        containerColor = MaterialTheme.colorScheme.primary,
        iconContentColor = MaterialTheme.colorScheme.onPrimary,
        titleContentColor = MaterialTheme.colorScheme.onPrimary,
        textContentColor = MaterialTheme.colorScheme.onPrimary
    )
}
