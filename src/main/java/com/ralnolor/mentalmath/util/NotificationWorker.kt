/*
 * Runs when a scheduled reminder is due. It makes sure the notification channel exists, posts a
 * reminder that opens MainActivity, then reads the anchor time and interval from its input data.
 * It hands these back to NotificationScheduler to enqueue the next reminder. The interval travels
 * as a day count and is mapped back to a NotificationMode, so only counts the mapping knows keep
 * the chain going.
 */
package com.ralnolor.mentalmath.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ralnolor.mentalmath.MainActivity
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.presentation.component.settings.menu.NotificationMode

private const val CHANNEL_ID = "mental_math"
private const val CHANNEL_NAME = "Mental Math Reminders"

class NotificationWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // Called on every run: creating a channel whose ID already exists makes no duplicate, and
        // from Android O onward a notification posted to a missing channel is not shown.
        createNotificationChannel()

        // Notification anzeigen
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager

        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            // NEW_TASK is required to start an activity from a non-activity context, and
            // CLEAR_TASK drops any existing task so the app opens fresh.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Pending Intent setzen (bei Klick auf Notification)
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Notification bauen
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setContentTitle("Reminder")
            .setContentText("Take a moment to practice mental math + − × ÷")
            .setSmallIcon(R.drawable.icon_notification_monochrome)
            .setColor(Color(0xFF3C3F41).toArgb())
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
            .setLights(0, 0, 0)
            .build()

        // The fixed id 0 makes each reminder replace the previous one instead of stacking.
        notificationManager.notify(0, notification)

        // Repeat Timer setzen
        val repeatIntervalDays = inputData.getInt("repeat_interval_days", 0)
        // If the input is missing, the interval defaults to 0, which maps to OFF.
        // scheduleNotificationWork then cancels all tagged work, and the chain ends.
        val anchorTime = inputData.getLong("anchor_time", 0L)
        NotificationScheduler.scheduleNotificationWork(
            applicationContext,
            repeatIntervalToMode(repeatIntervalDays),
            anchorTime
        )

        return Result.success()
    }

    /**
     * Notification Channel erstellen für Android O und darüber.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "Channel for mental math reminders"
            }

            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager

            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Maps day counts 1, 3 and 7 to their modes; any other count, including 0, gives OFF, which
     * stops the reminders.
     */
    private fun repeatIntervalToMode(repeatInterval: Int) : NotificationMode {
        return when (repeatInterval) {
            1 -> NotificationMode.DAILY
            3 -> NotificationMode.THREEDAILY
            7 -> NotificationMode.WEEKLY
            else -> NotificationMode.OFF
        }
    }
}
