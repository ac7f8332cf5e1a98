/*
 * Schedules one delayed WorkManager job that runs NotificationWorker at the next point on a grid
 * of fixed day intervals counted from an anchor time, or cancels it when the mode is OFF.
 * calculateAnchorTime makes the anchor, nextTriggerTime finds the trigger time, and
 * scheduleNotificationWork turns that into a delay.
 */
package com.ralnolor.mentalmath.data.notification

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ralnolor.mentalmath.domain.settings.NotificationMode
import java.util.Calendar
import java.util.concurrent.TimeUnit

object NotificationScheduler {

    fun scheduleNotificationWork(
        context: Context,
        notificationMode: NotificationMode,
        anchorTime: Long
    ) {
        // OFF never enqueues anything; it removes any pending reminder instead.
        if (notificationMode == NotificationMode.OFF) {
            cancelNotificationWork(context)
            return
        }

        val intervalDays = notificationMode.intervalDays
        val nextTriggerTime = nextTriggerTime(anchorTime, intervalDays)
        val initialDelay = nextTriggerTime - System.currentTimeMillis()

        // The anchor and interval go into the input data, and the tag is what
        // cancelNotificationWork matches.
        val workRequest = OneTimeWorkRequestBuilder<NotificationWorker>()
            .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
            .setInputData(
                workDataOf(
                    "anchor_time" to anchorTime,
                    "repeat_interval_days" to intervalDays
                )
            )
            .addTag(MENTAL_MATH_REMINDER_TAG)
            .build()

        // REPLACE under a fixed unique name means a new schedule, such as after a mode change,
        // drops the previous pending request.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "mental_math_reminder",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

    fun cancelNotificationWork(context: Context) {
        WorkManager.getInstance(context).cancelAllWorkByTag(MENTAL_MATH_REMINDER_TAG)
    }

    // First point on the anchor's interval grid that lies after now
    private fun nextTriggerTime(
        anchorTimeMillis: Long,
        intervalDays: Int
    ): Long {
        val now = System.currentTimeMillis()
        // Until the anchor is reached, the anchor itself is the first trigger.
        if (now < anchorTimeMillis) return anchorTimeMillis

        val intervalMillis = intervalDays * 24L * 60 * 60 * 1000L
        val elapsed = now - anchorTimeMillis
        // Adding one period puts the result strictly after now, even on a grid point. With anchor
        // T and a 2-day interval, now at T+3d gives periods 2 and a trigger at T+4d, and now at
        // exactly T+2d also gives T+4d.
        val periods = (elapsed / intervalMillis) + 1
        return anchorTimeMillis + (periods * intervalMillis)
    }

    fun calculateAnchorTime(notificationMode: NotificationMode): Long {
        // The anchor is 18:00:00.000 in the default time zone, intervalDays after today; a one-day
        // mode gives tomorrow at 18:00.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 18)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_YEAR, notificationMode.intervalDays)
        }
        return calendar.timeInMillis
    }
}

private const val MENTAL_MATH_REMINDER_TAG = "mental_math_reminder_tag"
