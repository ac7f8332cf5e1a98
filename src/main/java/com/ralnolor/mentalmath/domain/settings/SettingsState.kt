/*
 * Holds the app's settings as one immutable value that Android can pass through a Parcel.
 * writeToParcel writes every field in a fixed sequence, and CREATOR.createFromParcel reads them
 * back in exactly that sequence, so adding, removing or reordering a field means changing both
 * methods together. Booleans travel as ints 1 or 0, enums as their names, and ranges as serialized
 * Pairs.
 */
package com.ralnolor.mentalmath.domain.settings

import android.os.Parcel
import android.os.Parcelable

/**
 * With no arguments you get mode enabled, limit 2, every range 2 to 4, all four operations off,
 * the theme following the system and notifications off.
 */
data class SettingsState(
    val isModeEnabled: Boolean = true,
    val limit: Float = 2f,
    val additionRange: Pair<Float, Float> = 2f to 4f,
    val subtractionRange: Pair<Float, Float> = 2f to 4f,
    val multiplicationRange: Pair<Float, Float> = 2f to 4f,
    val divisionRange: Pair<Float, Float> = 2f to 4f,
    val isAdditionEnabled: Boolean = false,
    val isSubtractionEnabled: Boolean = false,
    val isMultiplicationEnabled: Boolean = false,
    val isDivisionEnabled: Boolean = false,
    val themeMode: ThemeMode = ThemeMode.SYSTEM,
    val notificationMode: NotificationMode = NotificationMode.OFF,
    val isNumpadDefault: Boolean = false,
    val isRightToLeftDefault: Boolean = false,
    val isSoundEnabled: Boolean = false,
    val isVerticalFormDefault: Boolean = false,
    // The mode last chosen in the menu, until resetNotificationModeJustChanged clears it; not
    // stored in DataStore.
    val notificationModeJustChanged: NotificationMode? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isModeEnabled) 1 else 0)
        dest.writeFloat(limit)
        // Pair is Serializable, so each range goes through writeSerializable and has to be cast
        // back to Pair<Float, Float> when read.
        dest.writeSerializable(additionRange)
        dest.writeSerializable(subtractionRange)
        dest.writeSerializable(multiplicationRange)
        dest.writeSerializable(divisionRange)
        dest.writeInt(if (isAdditionEnabled) 1 else 0)
        dest.writeInt(if (isSubtractionEnabled) 1 else 0)
        dest.writeInt(if (isMultiplicationEnabled) 1 else 0)
        dest.writeInt(if (isDivisionEnabled) 1 else 0)
        // Enums are written by name; on read, valueOf throws unless the string exactly matches a
        // constant.
        dest.writeString(themeMode.name)
        dest.writeString(notificationMode.name)
        dest.writeInt(if (isNumpadDefault) 1 else 0)
        dest.writeInt(if (isRightToLeftDefault) 1 else 0)
        dest.writeInt(if (isSoundEnabled) 1 else 0)
        dest.writeInt(if (isVerticalFormDefault) 1 else 0)
        // A null value is written here and comes back as null from readString, which keeps the
        // field null after the round trip.
        dest.writeString(notificationModeJustChanged?.name)
    }

    companion object CREATOR : Parcelable.Creator<SettingsState> {
        // Reads the fields in the same order writeToParcel writes them
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SettingsState {
            // The !! on the two enum reads holds because writeToParcel always writes a non-null
            // name for themeMode and notificationMode.
            return SettingsState(
                isModeEnabled = parcel.readInt() != 0,
                limit = parcel.readFloat(),
                additionRange = parcel.readSerializable() as Pair<Float, Float>,
                subtractionRange = parcel.readSerializable() as Pair<Float, Float>,
                multiplicationRange = parcel.readSerializable() as Pair<Float, Float>,
                divisionRange = parcel.readSerializable() as Pair<Float, Float>,
                isAdditionEnabled = parcel.readInt() != 0,
                isSubtractionEnabled = parcel.readInt() != 0,
                isMultiplicationEnabled = parcel.readInt() != 0,
                isDivisionEnabled = parcel.readInt() != 0,
                themeMode = ThemeMode.valueOf(parcel.readString()!!),
                notificationMode = NotificationMode.valueOf(parcel.readString()!!),
                isNumpadDefault = parcel.readInt() != 0,
                isRightToLeftDefault = parcel.readInt() != 0,
                isSoundEnabled = parcel.readInt() != 0,
                isVerticalFormDefault = parcel.readInt() != 0,
                notificationModeJustChanged = parcel.readString()?.let { NotificationMode.valueOf(it) }
            )
        }

        override fun newArray(size: Int): Array<SettingsState?> {
            return arrayOfNulls(size)
        }
    }
}
