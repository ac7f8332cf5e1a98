/*
 * Converts settings between the domain SettingsState and the protobuf SettingsStateProto, in both
 * directions and field by field. Each operation range is a pair on the domain side and two
 * separate min and max fields in the proto. Enums are matched constant to constant, and unknown
 * stored proto values fall back to a default on read.
 */
package com.ralnolor.mentalmath.data.datastore

import com.ralnolor.mentalmath.SettingsStateProto
import com.ralnolor.mentalmath.domain.settings.NotificationMode
import com.ralnolor.mentalmath.domain.settings.SettingsState
import com.ralnolor.mentalmath.domain.settings.ThemeMode

/**
 * Each range's first goes to a Min setter and its second to a Max setter, both through toFloat.
 * toSettingsState pairs those fields back in the same order, so swapping one setter here would
 * swap that range's bounds after a round trip.
 */
fun SettingsState.toProto(): SettingsStateProto =
    SettingsStateProto
        .newBuilder()
        .setIsModeEnabled(isModeEnabled)
        .setLimit(limit)
        .setPlusMin(additionRange.first.toFloat())
        .setPlusMax(additionRange.second.toFloat())
        .setMinusMin(subtractionRange.first.toFloat())
        .setMinusMax(subtractionRange.second.toFloat())
        .setMultiplyMin(multiplicationRange.first.toFloat())
        .setMultiplyMax(multiplicationRange.second.toFloat())
        .setDivideMin(divisionRange.first.toFloat())
        .setDivideMax(divisionRange.second.toFloat())
        .setIsPlusEnabled(isAdditionEnabled)
        .setIsMinusEnabled(isSubtractionEnabled)
        .setIsMultiplyEnabled(isMultiplicationEnabled)
        .setIsDivideEnabled(isDivisionEnabled)
        .setIsNumpadDefault(isNumpadDefault)
        .setIsRightToLeftDefault(isRightToLeftDefault)
        .setIsSoundEnabled(isSoundEnabled)
        .setIsVerticalFormDefault(isVerticalFormDefault)
        .setThemeMode(
            when (themeMode) {
                // This when is an argument expression with no else, so the compiler demands every
                // ThemeMode constant. Adding a domain constant will not compile until it is mapped
                // here.
                ThemeMode.SYSTEM -> SettingsStateProto.ThemeMode.SYSTEM
                ThemeMode.LIGHT -> SettingsStateProto.ThemeMode.LIGHT
                ThemeMode.DARK -> SettingsStateProto.ThemeMode.DARK
            },
        ).setNotificationMode(
            when (notificationMode) {
                // Every NotificationMode constant must map to a proto constant of the same
                // meaning, or stored settings would read back differently.
                NotificationMode.OFF -> SettingsStateProto.NotificationMode.OFF
                NotificationMode.DAILY -> SettingsStateProto.NotificationMode.DAILY
                NotificationMode.THREEDAILY -> SettingsStateProto.NotificationMode.THREEDAILY
                NotificationMode.WEEKLY -> SettingsStateProto.NotificationMode.WEEKLY
            },
        ).build()

/**
 * The getters here must stay paired name for name with the setters in toProto. For example,
 * isPlusEnabled feeds isAdditionEnabled and plusMin with plusMax forms additionRange.
 */
fun SettingsStateProto.toSettingsState(): SettingsState =
    SettingsState(
        isModeEnabled = isModeEnabled,
        limit = limit,
        additionRange = plusMin to plusMax,
        subtractionRange = minusMin to minusMax,
        multiplicationRange = multiplyMin to multiplyMax,
        divisionRange = divideMin to divideMax,
        isAdditionEnabled = isPlusEnabled,
        isSubtractionEnabled = isMinusEnabled,
        isMultiplicationEnabled = isMultiplyEnabled,
        isDivisionEnabled = isDivideEnabled,
        themeMode =
            when (themeMode) {
                SettingsStateProto.ThemeMode.LIGHT -> ThemeMode.LIGHT
                SettingsStateProto.ThemeMode.DARK -> ThemeMode.DARK
                // UNRECOGNIZED is what generated protobuf Java enums report for a stored number
                // this build does not define. Such a theme value reads as SYSTEM instead of
                // failing.
                SettingsStateProto.ThemeMode.SYSTEM,
                SettingsStateProto.ThemeMode.UNRECOGNIZED,
                -> ThemeMode.SYSTEM
            },
        notificationMode =
            when (notificationMode) {
                SettingsStateProto.NotificationMode.OFF -> NotificationMode.OFF
                SettingsStateProto.NotificationMode.DAILY -> NotificationMode.DAILY
                SettingsStateProto.NotificationMode.THREEDAILY -> NotificationMode.THREEDAILY
                SettingsStateProto.NotificationMode.WEEKLY -> NotificationMode.WEEKLY
                // An unknown stored notification value reads as OFF.
                SettingsStateProto.NotificationMode.UNRECOGNIZED -> NotificationMode.OFF
            },
        isNumpadDefault = isNumpadDefault,
        isRightToLeftDefault = isRightToLeftDefault,
        isSoundEnabled = isSoundEnabled,
        isVerticalFormDefault = isVerticalFormDefault,
    )
