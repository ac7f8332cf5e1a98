/*
 * Notification frequency choices, each with its repeat interval in days, where OFF is zero.
 */
package com.ralnolor.mentalmath.domain.settings

enum class NotificationMode(val intervalDays: Int) {
    OFF(0),
    DAILY(1),
    THREEDAILY(3),
    WEEKLY(7)
}
