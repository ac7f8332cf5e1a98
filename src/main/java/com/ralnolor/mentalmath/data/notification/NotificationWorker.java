package com.ralnolor.mentalmath.data.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralnolor.mentalmath.MainActivity;
import com.ralnolor.mentalmath.R;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ActionSupport;
import unnamed.ColorConversions;
import unnamed.CompactSet;
import unnamed.NotificationApi29Impl;
import unnamed.NotificationApi36Impl;
import unnamed.ReminderCycle;
import unnamed.ReminderScheduler;
import unnamed.WorkData;
import unnamed.WorkSuccess;

/**
 * Posts the practice reminder, then passes the next cycle and anchor time to ReminderScheduler.
 */
public final class NotificationWorker extends Worker {

    public NotificationWorker(Context context, WorkerParameters params) {
        super(context, params);
        context.getClass();
        params.getClass();
    }

    @Override
    public final WorkSuccess doWork() {
        Context context;

        WorkData inputData = this.mWorkerParams.mInputData;
        int sdkVersion = Build.VERSION.SDK_INT;
        Context context2 = this.mAppContext;
        // Channels exist only from API 26, and the channel must exist before a notification is
        // posted to it.
        if (sdkVersion >= 26) {
            NotificationChannel channel = new NotificationChannel(
                    "mental_math",
                    "Mental Math Reminders",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            channel.setDescription("Channel for mental math reminders");
            Object systemService = context2.getSystemService("notification");
            systemService.getClass();
            ((NotificationManager) systemService).createNotificationChannel(channel);
        }
        Object systemService2 = context2.getSystemService("notification");
        systemService2.getClass();
        NotificationManager notificationManager = (NotificationManager) systemService2;
        Intent intent = new Intent(context2, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK: starting an activity from a
        // non-activity context needs a new task, and any existing task is cleared.
        intent.setFlags(0x10008000);
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        PendingIntent pendingIntent = PendingIntent.getActivity(context2, 0, intent, 201326592);
        ArrayList actions = new ArrayList();
        ArrayList wearExtenderActions = new ArrayList();
        ArrayList invisibleExtenderActions = new ArrayList();
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        ArrayList remoteInputHistory = new ArrayList();
        CharSequence title = "Reminder";
        // 5120 is the length cap applied to title and text; these constant strings are far
        // shorter, so they are never cut.
        if ("Reminder".length() > 5120) {
            title = "Reminder".subSequence(0, 5120);
        }
        CharSequence text = "Take a moment to practice mental math + \u2212 \u00d7 \u00f7";
        if ("Take a moment to practice mental math + \u2212 \u00d7 \u00f7".length() > 5120) {
            text = "Take a moment to practice mental math + \u2212 \u00d7 \u00f7".subSequence(0, 5120);
        }
        notification.icon = R.drawable.icon_notification_monochrome;
        int color = ColorConversions.toArgb(ColorConversions.fromLong(0xFF3C3F41L));
        // 16 is FLAG_AUTO_CANCEL, so tapping the notification dismisses it.
        notification.flags = 16 | notification.flags;
        // 3 requests default sound and vibration, which only take effect below API 26, because the
        // channel governs them from API 26 on.
        notification.defaults = 3;
        notification.ledARGB = 0;
        notification.ledOnMS = 0;
        notification.ledOffMS = 0;
        // Clears FLAG_SHOW_LIGHTS, matching the zero LED values above.
        notification.flags &= -2;
        Bundle extrasBundle = new Bundle();
        Notification.Builder builder;
        if (sdkVersion >= 26) {
            context = context2;
            // From API 26 the builder needs a channel id, and it must match the channel created
            // above.
            builder = new Notification.Builder(context2, "mental_math");
        } else {
            context = context2;
            builder = new Notification.Builder(context);
        }
        builder.setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView)
                .setTicker(notification.tickerText, null)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & 2) != 0)
                .setOnlyAlertOnce((notification.flags & 8) != 0)
                .setAutoCancel((notification.flags & 16) != 0)
                .setDefaults(notification.defaults)
                .setContentTitle(title)
                .setContentText(text)
                .setContentInfo((CharSequence) null)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent((PendingIntent) null, (notification.flags & 128) != 0)
                .setNumber(0)
                .setProgress(0, 0, false);
        String groupKey = null;
        builder.setLargeIcon((Icon) null);
        builder.setSubText((CharSequence) null).setUsesChronometer(false).setPriority(0);
        // actions is created empty and never filled, so this loop is skipped; any entry would make
        // doWork return null.
        for (Iterator iterator = actions.iterator(); iterator.hasNext(); ) {
            iterator.next().getClass();
            ActionSupport.unsupported();
            return null;
        }
        builder.setShowWhen(true);
        builder.setLocalOnly(false);
        builder.setGroup(groupKey);
        builder.setSortKey(groupKey);
        builder.setGroupSummary(false);
        builder.setCategory(groupKey);
        builder.setColor(color);
        builder.setVisibility(0);
        builder.setPublicVersion(null);
        builder.setSound(notification.sound, notification.audioAttributes);
        // Both merged lists are empty here, so remoteInputHistory stays empty.
        if (sdkVersion < 28) {
            ArrayList unionActions = new ArrayList(wearExtenderActions.size());
            for (Iterator iterator = wearExtenderActions.iterator(); iterator.hasNext(); ) {
                iterator.next().getClass();
                ActionSupport.unsupported();
                return null;
            }
            CompactSet unionRemoteInputHistory = new CompactSet(unionActions.size() + remoteInputHistory.size());
            unionRemoteInputHistory.addAll(unionActions);
            unionRemoteInputHistory.addAll(remoteInputHistory);
            remoteInputHistory = new ArrayList(unionRemoteInputHistory);
        }
        // Each history entry is added as a person, so entries must be Strings or the cast fails.
        if (!remoteInputHistory.isEmpty()) {
            int size = remoteInputHistory.size();
            int num = 0;
            while (num < size) {
                Object v = remoteInputHistory.get(num);
                num++;
                builder.addPerson((String) v);
            }
        }
        Bundle builderExtras;
        // With no invisible actions, builderExtras stays null and setExtras receives null.
        if (invisibleExtenderActions.size() > 0) {
            builderExtras = new Bundle();
            Bundle extensionsBundle = builderExtras.getBundle("android.car.EXTENSIONS");
            Bundle extensionsBundle2 = extensionsBundle != null ? extensionsBundle : new Bundle();
            Bundle carExtensionsBundle = new Bundle(extensionsBundle2);
            Bundle extensionsBundle3 = new Bundle();
            if (invisibleExtenderActions.size() > 0) {
                invisibleExtenderActions.get(0).getClass();
                ActionSupport.unsupported();
                return null;
            }
            extensionsBundle2.putBundle("invisible_actions", extensionsBundle3);
            carExtensionsBundle.putBundle("invisible_actions", extensionsBundle3);
            builderExtras.putBundle("android.car.EXTENSIONS", extensionsBundle2);
            extrasBundle.putBundle("android.car.EXTENSIONS", carExtensionsBundle);
        } else {
            builderExtras = null;
        }
        builder.setExtras(builderExtras);
        builder.setRemoteInputHistory((CharSequence[]) null);
        int sdkVersion2 = Build.VERSION.SDK_INT;
        if (sdkVersion2 >= 26) {
            builder.setBadgeIconType(0);
            builder.setSettingsText((CharSequence) null);
            builder.setShortcutId((String) null);
            builder.setTimeoutAfter(0L);
            builder.setGroupAlertBehavior(0);
            // The channel id is never empty, so on API 26 and later sound, defaults, lights and
            // vibration are always cleared and left to the channel.
            if (!TextUtils.isEmpty("mental_math")) {
                builder.setSound(null)
                        .setDefaults(0)
                        .setLights(0, 0, 0)
                        .setVibrate((long[]) null);
            }
        }
        if (sdkVersion2 >= 28) {
            for (Iterator iterator = wearExtenderActions.iterator(); iterator.hasNext(); ) {
                iterator.next().getClass();
                ActionSupport.unsupported();
                return null;
            }
        }
        if (sdkVersion2 >= 29) {
            NotificationApi29Impl.setAllowGeneratedActions(builder);
            NotificationApi29Impl.setBubbleMetadata(builder);
        }
        if (sdkVersion2 >= 36) {
            NotificationApi36Impl.configure(builder);
        }
        Notification built;
        if (sdkVersion2 >= 26) {
            built = builder.build();
        } else {
            built = builder.build();
        }
        built.getClass();
        // The id is always 0, so each reminder replaces one that is still showing.
        notificationManager.notify(0, built);
        inputData.getClass();
        Integer defaultInt = 0;
        // A missing or non-Integer value reads as 0, which maps to OFF below.
        int repeatIntervalDays = ((Number) (inputData.values.get("repeat_interval_days") instanceof Integer ? inputData.values.get("repeat_interval_days") : defaultInt)).intValue();
        inputData.getClass();
        Long defaultLong = 0L;
        // A missing or non-Long anchor_time reads as 0.
        long anchorTimeMillis = ((Number) (inputData.values.get("anchor_time") instanceof Long ? inputData.values.get("anchor_time") : defaultLong)).longValue();
        // Only 1, 3 and 7 map to a cycle: 3 gives THREEDAILY, while 5 or 0 gives OFF.
        ReminderCycle newCycle = repeatIntervalDays != 1 ? repeatIntervalDays != 3 ? repeatIntervalDays != 7 ? ReminderCycle.OFF : ReminderCycle.WEEKLY : ReminderCycle.THREEDAILY : ReminderCycle.DAILY;
        // The next reminder is scheduled only after the current one has been posted.
        ReminderScheduler.scheduleNext(context, newCycle, anchorTimeMillis);
        return new WorkSuccess();
    }
}
