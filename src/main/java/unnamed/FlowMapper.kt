/*
 * Adapts upstream values for a wrapped collector, with the behaviour fixed by the byte mode given
 * at construction. Mode 0 filters, passing on only ForwardedValue items. Mode 1 unwraps DataStore
 * State objects: it emits the contents of Data and rethrows the stored exception of a
 * ReadException. Any other mode converts UserPreferences records into UserSettings, turning
 * integer codes into enum values. Every output goes to byteIterator.
 */
package unnamed

internal class FlowMapper(private val byteIterator: FlowCollector<Any?>, private val flowMapper: Byte) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (flowMapper) {
            0.toByte() -> {
                // Values of any other type are dropped without error, so nothing is emitted for
                // them.
                if (value is ForwardedValue) byteIterator.emit(value)
            }

            1.toByte() -> {
                // This cast throws ClassCastException if mode 1 receives anything other than a
                // State.
                val state = value as State<*>
                when (state) {
                    is ReadException<*> -> throw state.readException
                    is Data<*> -> byteIterator.emit(state.value)
                    is m90, is ia2, is m61 -> {
                        // Only Data and ReadException yield a result here; m90, ia2 and m61 end in
                        // an IllegalStateException from error().
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Each min and max pair is built in the order the record stores it. Every enum
                // code outside its known range maps to that enum's first entry. For example, theme
                // 2 gives DARK and theme 7 gives SYSTEM; reminderFrequency 3 gives WEEKLY and 4
                // gives OFF.
                val preferences = value as UserPreferences
                // Unrecognized stored values fall back to the defaults
                UserSettings(
                    preferences.enabled,
                    preferences.level,
                    Pair(preferences.firstMin, preferences.firstMax),
                    Pair(preferences.secondMin, preferences.secondMax),
                    Pair(preferences.thirdMin, preferences.thirdMax),
                    Pair(preferences.fourthMin, preferences.fourthMax),
                    preferences.firstToggle,
                    preferences.secondToggle,
                    preferences.thirdToggle,
                    preferences.fourthToggle,
                    when (preferences.theme) {
                        0 -> ThemeMode.SYSTEM
                        1 -> ThemeMode.LIGHT
                        2 -> ThemeMode.DARK
                        else -> ThemeMode.SYSTEM
                    },
                    when (preferences.reminderFrequency) {
                        0 -> ReminderFrequency.OFF
                        1 -> ReminderFrequency.DAILY
                        2 -> ReminderFrequency.THREEDAILY
                        3 -> ReminderFrequency.WEEKLY
                        else -> ReminderFrequency.OFF
                    },
                    when (preferences.sound) {
                        0 -> SoundMode.SOUND_OFF
                        1 -> SoundMode.SOUND_ON
                        else -> SoundMode.SOUND_OFF
                    },
                    when (preferences.vibration) {
                        0 -> VibrationMode.VIBRATION_OFF
                        1 -> VibrationMode.VIBRATION_ON
                        else -> VibrationMode.VIBRATION_OFF
                    },
                    when (preferences.keypadLayout) {
                        0 -> KeypadLayout.PHONE_KEYPAD
                        1 -> KeypadLayout.NUMBER_PAD
                        else -> KeypadLayout.PHONE_KEYPAD
                    },
                    when (preferences.direction) {
                        0 -> InputDirection.LEFT_TO_RIGHT
                        1 -> InputDirection.RIGHT_TO_LEFT
                        else -> InputDirection.LEFT_TO_RIGHT
                    },
                    when (preferences.orientation) {
                        0 -> KeypadOrientation.HORIZONTAL
                        1 -> KeypadOrientation.VERTICAL
                        else -> KeypadOrientation.HORIZONTAL
                    }
                ).also { settings ->
                    byteIterator.emit(settings)
                }
            }
        }
    }
}
