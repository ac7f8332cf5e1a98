/*
 * Plans a reminder at a fixed 18:00 anchor, repeated every intervalDays days, using WorkManager
 * one-time work instead of periodic work. calculateAnchorTime produces the anchor, and
 * scheduleNotificationWork enqueues one NotificationWorker delayed until the next anchor-aligned
 * time. After it fires, that worker calls scheduleNotificationWork again with the same anchor,
 * which forms the repeat chain. All work carries one tag, so a single call cancels it.
 */
package com.ralnolor.mentalmath.util

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ralnolor.mentalmath.presentation.component.settings.menu.NotificationMode
import java.util.Calendar
import java.util.concurrent.TimeUnit

private const val MENTAL_MATH_REMINDER_TAG = "mental_math_reminder_tag"

object NotificationScheduler {

    /** Berechnet den Anchor-Zeitpunkt: 18:00 Uhr, intervalDays Tage ab heute */
    fun calculateAnchorTime(notificationMode: NotificationMode): Long {
        val calendar = Calendar.getInstance()
        // Setze Uhrzeit auf 18:00
        calendar.set(Calendar.HOUR_OF_DAY, 18)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // intervalDays aus der NotificationMode holen
        val intervalDays = notificationMode.intervalDays

        // Zeitraum hinzufügen
        calendar.add(Calendar.DAY_OF_YEAR, intervalDays)

        // Example: with intervalDays 3 and a call at 10:00 on a Monday, this returns Thursday
        // 18:00 local time. The hour is set before days are added, so a call at 20:00 also counts
        // from today's 18:00.
        return calendar.timeInMillis
    }

    /** Scheduled Notification Work basierend indirekt auf der UI */
    fun scheduleNotificationWork(
        context: Context,
        notificationMode: NotificationMode,
        anchorTime: Long
    ) {
        if (notificationMode == NotificationMode.OFF) {
            // Falls deaktiviert -> bestehende Worker canceln
            WorkManager.getInstance(context)
                .cancelAllWorkByTag(MENTAL_MATH_REMINDER_TAG)
            return
        }

        val intervalDays = notificationMode.intervalDays
        val now = System.currentTimeMillis()
        val nextTrigger = nextTriggerTime(anchorTime, intervalDays)
        // The delay is positive, because nextTriggerTime returns a time later than its own clock
        // read, and that read happens after now.
        val delay = nextTrigger - now

        // Notification Worker anlegen
        val workRequest = OneTimeWorkRequestBuilder<NotificationWorker>()
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .setInputData(
                workDataOf(
                    "anchor_time" to anchorTime,
                    "repeat_interval_days" to intervalDays
                )
            )
            .addTag(MENTAL_MATH_REMINDER_TAG)
            .build()

        // Worker starten
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "mental_math_reminder",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
    }

    /** Bricht alle geplanten Erinnerungen ab */
    fun cancelNotificationWork(context: Context) {
        WorkManager.getInstance(context).cancelAllWorkByTag(MENTAL_MATH_REMINDER_TAG)
    }

    /** Interne Berechnung für Repeat Timer */
    private fun nextTriggerTime(
        anchorTimeMillis: Long,
        intervalDays: Int
    ): Long {
        val now = System.currentTimeMillis()
        if (now < anchorTimeMillis) return anchorTimeMillis
        val intervalMillis = intervalDays * 24L * 60L * 60L * 1000L
        val diff = now - anchorTimeMillis
        // Example: anchor at day 0 18:00, interval 3 days, now at day 4 20:00. The diff holds one
        // full period, so periods = 1 + 1 = 2 and the result is day 6 18:00, the first aligned
        // time after now.
        val periods = (diff / intervalMillis) + 1
        return anchorTimeMillis + (periods * intervalMillis)
    }
}
