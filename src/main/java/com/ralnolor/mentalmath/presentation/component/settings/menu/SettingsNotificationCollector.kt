/*
 * Reacts to each settings emission: whenever notifications are on but the permission check fails,
 * it switches the mode to OFF and cancels scheduled notification work, keeping the stored mode
 * consistent with the permission.
 */
package com.ralnolor.mentalmath.presentation.component.settings.menu

import android.content.Context
import com.ralnolor.mentalmath.data.notification.NotificationScheduler
import com.ralnolor.mentalmath.domain.settings.NotificationMode
import com.ralnolor.mentalmath.domain.settings.SettingsState
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel
import kotlinx.coroutines.flow.FlowCollector

private class SettingsNotificationCollector(
    private val settingsViewModel: SettingsViewModel,
    private val context: Context
) : FlowCollector<SettingsState> {
    override suspend fun emit(value: SettingsState) {
        if (value.notificationMode != NotificationMode.OFF &&
            !settingsViewModel.isPermissionGranted(context)
        ) {
            // The mode is reset before the work is cancelled, and once it is OFF, later emissions
            // skip this branch.
            settingsViewModel.setNotificationMode(NotificationMode.OFF)
            NotificationScheduler.cancelNotificationWork(context)
        }
    }
}
