/*
 * Holds the settings values and their defaults, and implements Parcelable by hand so the state can
 * be put into a Bundle or an Intent. writeToParcel and the Parcel constructor must read and write
 * the same fields in the same order. Booleans are stored as ints, ranges through Java
 * serialization, and enums by name.
 */
package com.ralnolor.mentalmath.presentation.viewmodel.settings

import android.os.Parcel
import android.os.Parcelable
import com.ralnolor.mentalmath.presentation.component.settings.menu.NotificationMode
import com.ralnolor.mentalmath.presentation.theme.ThemeMode
import java.io.Serializable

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
    val isRightToLeft: Boolean = false,
    val isActiveScoreDefault: Boolean = false
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field on
     * only one side shifts every later read. Any nonzero int decodes as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readFloat(),
        parcel.readSerializable() as Pair<Float, Float>,
        parcel.readSerializable() as Pair<Float, Float>,
        parcel.readSerializable() as Pair<Float, Float>,
        parcel.readSerializable() as Pair<Float, Float>,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        ThemeMode.valueOf(parcel.readString()!!),
        NotificationMode.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isModeEnabled) 1 else 0)
        parcel.writeFloat(limit)
        // Kotlin's Pair implements Serializable, and the boxed Float values are serializable too.
        parcel.writeSerializable(additionRange as Serializable)
        parcel.writeSerializable(subtractionRange as Serializable)
        parcel.writeSerializable(multiplicationRange as Serializable)
        parcel.writeSerializable(divisionRange as Serializable)
        parcel.writeInt(if (isAdditionEnabled) 1 else 0)
        parcel.writeInt(if (isSubtractionEnabled) 1 else 0)
        parcel.writeInt(if (isMultiplicationEnabled) 1 else 0)
        parcel.writeInt(if (isDivisionEnabled) 1 else 0)
        // The enum is stored by name, so reordering constants keeps old parcels readable, but
        // renaming a constant breaks them.
        parcel.writeString(themeMode.name)
        parcel.writeString(notificationMode.name)
        parcel.writeInt(if (isNumpadDefault) 1 else 0)
        parcel.writeInt(if (isRightToLeft) 1 else 0)
        parcel.writeInt(if (isActiveScoreDefault) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android looks up to
     * rebuild parcels.
     */
    companion object CREATOR : Parcelable.Creator<SettingsState> {
        override fun createFromParcel(parcel: Parcel): SettingsState = SettingsState(parcel)
        override fun newArray(size: Int): Array<SettingsState?> = arrayOfNulls(size)
    }

}
