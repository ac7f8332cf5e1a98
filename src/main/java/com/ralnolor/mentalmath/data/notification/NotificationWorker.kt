package com.ralnolor.mentalmath.data.notification

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * The channel id identifies the channel, so changing it registers a separate one.
 */
private const val CHANNEL_ID = "mental_math"
private const val CHANNEL_NAME = "Mental Math Reminders"

/** The notification's accent colour, for the Java worker, which cannot call toArgb by its JVM name. */
@JvmField
val NOTIFICATION_COLOR = Color(0xFF3C3F41).toArgb()
