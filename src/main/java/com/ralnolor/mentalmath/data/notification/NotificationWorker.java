/*
 * Runs as a WorkManager job that makes sure the reminder channel exists, posts a reminder
 * notification that opens MainActivity when tapped, and then hands scheduling back to
 * NotificationScheduler. The repeat interval and anchor time arrive in the job's input data; the
 * interval is mapped back to a NotificationMode, and both are passed to the scheduler.
 */
package com.ralnolor.mentalmath.data.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralnolor.mentalmath.MainActivity;
import com.ralnolor.mentalmath.R;
import com.ralnolor.mentalmath.domain.settings.NotificationMode;

/**
 * Posts the practice reminder, then passes the next cycle and anchor time to NotificationScheduler.
 */
public final class NotificationWorker extends Worker {

    public NotificationWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Result doWork() {
        Data inputData = getInputData();
        int sdkVersion = Build.VERSION.SDK_INT;
        Context context2 = getApplicationContext();
        // Notification channels exist only from API 26; creating a channel whose id already exists
        // does not add a second one, so running this on every job is harmless.
        if (sdkVersion >= 26) {
            NotificationChannel channel = new NotificationChannel(
                    "mental_math",
                    "Mental Math Reminders",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            channel.setDescription("Channel for mental math reminders");
            Object systemService = context2.getSystemService("notification");
            // getClass() throws NullPointerException if the notification service is missing,
            // before the cast is attempted.
            systemService.getClass();
            ((NotificationManager) systemService).createNotificationChannel(channel);
        }
        Object systemService2 = context2.getSystemService("notification");
        systemService2.getClass();
        NotificationManager notificationManager = (NotificationManager) systemService2;
        Intent intent = new Intent(context2, MainActivity.class);
        intent.setFlags(0x10008000);
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        PendingIntent pendingIntent = PendingIntent.getActivity(context2, 0, intent, 201326592);
        Notification built = new NotificationCompat.Builder(context2, "mental_math")
                .setContentTitle("Reminder")
                .setContentText("Take a moment to practice mental math + \u2212 \u00d7 \u00f7")
                .setSmallIcon(R.drawable.icon_notification_monochrome)
                .setColor(NotificationWorkerKt.NOTIFICATION_COLOR)
                .setContentIntent(pendingIntent)
                // Tapping the notification dismisses it.
                .setAutoCancel(true)
                // Default sound and vibration only take effect below API 26, because the channel
                // governs them from API 26 on.
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setLights(0, 0, 0)
                .build();
        // The fixed id 0 means a new reminder replaces an earlier one that is still showing,
        // rather than stacking beside it.
        notificationManager.notify(0, built);
        // Missing keys fall back to 0 for the interval and 0 for the anchor time.
        int repeatIntervalDays = inputData.getInt("repeat_interval_days", 0);
        long anchorTimeMillis = inputData.getLong("anchor_time", 0L);
        // Only 1, 3 and 7 map to DAILY, THREEDAILY and WEEKLY; any other interval, such as the
        // default 0 or a value of 2, becomes OFF.
        NotificationMode newCycle = repeatIntervalDays != 1 ? repeatIntervalDays != 3 ? repeatIntervalDays != 7 ? NotificationMode.OFF : NotificationMode.WEEKLY : NotificationMode.THREEDAILY : NotificationMode.DAILY;
        NotificationScheduler.INSTANCE.scheduleNotificationWork(context2, newCycle, anchorTimeMillis);
        // Success is reported once the notification is posted and the scheduler call has returned.
        return Result.success();
    }
}
