/*
 * Drives the reminder setting through the app's menu and checks the unique work named
 * mental_math_reminder after each step. A synchronous test WorkManager is installed before any
 * click, so the scheduling that the menu triggers lands in it. The test then turns reminders on
 * and fires the enqueued request through the test driver. It idles the main looper so the posted
 * notification can be read, and checks that the worker left a new enqueued request behind. Three
 * more clicks on the row showing the current mode then end with every request under the name
 * finished.
 */
package com.ralnolor.mentalmath

import android.app.NotificationManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Reminders from the menu: WorkManager schedules the worker, which posts and schedules the next. */
@RunWith(AndroidJUnit4::class)
class ReminderTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * get() blocks on the returned future until WorkManager reports every request under the unique
     * name.
     */
    private fun reminders() =
        WorkManager.getInstance(compose.activity).getWorkInfosForUniqueWork("mental_math_reminder").get()

    private fun clickRow(textId: Int) {
        // Menu rows exist only once composed, so this waits up to ten seconds for a node with the
        // row's text; waitForIdle after the click lets its effects settle before WorkManager is
        // read.
        compose.waitUntil(10_000) {
            compose.onAllNodesWithText(compose.activity.getString(textId)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(compose.activity.getString(textId)).performClick()
        compose.waitForIdle()
    }

    @Test
    fun menuCyclesTheReminderAndTheWorkerPostsAndReschedules() {
        val app = compose.activity.application
        // This must run before the menu is opened, so that the app's WorkManager.getInstance calls
        // get this instance, whose synchronous executor enqueues on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        compose.onNodeWithContentDescription("menu").performClick()
        clickRow(R.string.reminder_off)

        // single() fails on zero or several requests, so this also checks that the work stays
        // unique.
        val first = reminders().single()
        assertEquals(WorkInfo.State.ENQUEUED, first.state)
        // Anchored at 18:00; the margin absorbs the milliseconds between scheduling and enqueueing.
        val runsAt = Calendar.getInstance().apply { timeInMillis = first.nextScheduleTimeMillis + 30_000 }
        assertEquals(18, runsAt.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, runsAt.get(Calendar.MINUTE))
        // Marking the initial delay as met runs the worker now on the synchronous executor instead
        // of at the scheduled hour.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(first.id)
        // Runs whatever the worker posted to the main thread before the notifications are read.
        shadowOf(Looper.getMainLooper()).idle()

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        assertEquals("mental_math", notifications[0].channelId)
        // savedIntent is the intent inside the PendingIntent; its component shows that tapping the
        // notification opens MainActivity.
        val opened = shadowOf(notifications[0].contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        // The finished first request is still listed, so filtering by ENQUEUED finds the
        // follow-up; a different id shows it is a new request.
        val next = reminders().single { it.state == WorkInfo.State.ENQUEUED }
        assertNotEquals(first.id, next.id)

        clickRow(R.string.daily_reminder)
        clickRow(R.string.every_three_days)
        clickRow(R.string.weekly_reminder)
        // Three clicks bring the cycle back to off, which leaves every request, the rescheduled
        // one included, finished.
        assertTrue(reminders().all { it.state.isFinished })
    }
}
