package com.ralnolor.mentalmath.data.notification

/**
 * The channel id identifies the channel, so changing it registers a separate one.
 */
private const val CHANNEL_ID = "mental_math"
private const val CHANNEL_NAME = "Mental Math Reminders"
