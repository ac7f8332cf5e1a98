/*
 * Draws a full-width, rounded, clickable row with an image above a faded caption, and tapping it
 * starts the activity described by the intent from intentProvider. When no app can handle that
 * intent, the failure is logged and errorMessage is shown as a long toast, so the tap does not
 * crash the app.
 */
package com.ralnolor.mentalmath.presentation.component.settings.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * size sets both the width and the height of the image, and imageId must name a resource that
 * painterResource can load.
 */
@Composable
fun LogoRow(
    size: Dp,
    imageId: Int,
    intentProvider: () -> Intent,
    text: String,
    errorMessage: String
) {
    // The context is read during composition and captured by the click lambda, which uses it both
    // to start the activity and to show the toast.
    val context = LocalContext.current

    // clip comes before clickable, so the click ripple stays inside the rounded corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 0.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable {
                try {
                    // intentProvider runs on each click rather than at composition, so a fresh
                    // intent is built every time.
                    context.startActivity(intentProvider())
                } catch (e: ActivityNotFoundException) {
                    Log.e("IntentRow", "No app found to start activity: ${e.message}")
                    Toast.makeText(
                        context,
                        errorMessage,
                        Toast.LENGTH_LONG
                    ).show()
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Image(
                painter = painterResource(imageId),
                contentDescription = "App Logo",
                modifier = Modifier.size(size)
            )
            // onPrimary at 0.38 alpha makes the caption a dimmed secondary label under the image.
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.38f),
                fontSize = 12.sp
            )
        }
    }
}
