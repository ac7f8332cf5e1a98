/*
 * Lists the reminder frequencies, each with its interval in days; OFF uses 0.
 */
package com.ralnolor.mentalmath.presentation.component.settings.menu

enum class NotificationMode(val intervalDays: Int) {
    OFF(0),
    DAILY(1),
    THREEDAILY(3),
    WEEKLY(7)
}
