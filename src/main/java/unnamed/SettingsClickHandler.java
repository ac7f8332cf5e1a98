/*
 * One callback serves two settings controls, chosen by mode. Mode 0 applies a vibration choice,
 * and any other mode applies a reminder interval. Both modes give tap feedback and may show the
 * stored message as a long toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.Calendar;

public final class SettingsClickHandler implements DragHandler {
    public final byte mode;

    public SettingsClickHandler(SettingsViewModel viewModel, Context context, String str, byte b) {
        this.mode = b;
        this.viewModel = viewModel;
        this.context = context;
        this.message = str;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        GestureMode tap = GestureMode.TAP;
        String message = this.message;
        Context context = this.context;
        SettingsViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0:
                VibrationSetting vibration = (VibrationSetting) obj;
                FeedbackController feedback = viewModel.feedback;
                feedback.vibration = vibration;
                StateFlowHolder state = viewModel.uiState;
                // The new vibration is written to the feedback controller and to a copied UI state
                // before the settings are saved.
                state.replace(null, UiState.copy((UiState) state.getValue(), false, 0.0f, null, null, null, null, false, false, false, false, null, null, null, vibration, null, null, null, 122879));
                viewModel.saveSettings();
                // The vibration setting is already changed at this point, so this feedback uses
                // the new setting.
                feedback.perform(tap);
                if (vibration == VibrationSetting.VIBRATION_ON) {
                    // Toast duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(context, message, 1).show();
                }
                break;
            default:
                ReminderInterval interval = (ReminderInterval) obj;
                viewModel.feedback.perform(tap);
                // Enabling reminders without notification permission only shows the prompt; the
                // interval is neither stored nor scheduled. OFF is always applied.
                if (interval != ReminderInterval.OFF && !SettingsViewModel.canPostNotifications(context)) {
                    viewModel.showPermissionPrompt(true);
                    break;
                } else {
                    viewModel.setReminderInterval(interval);
                    // 18:00 on the day the interval points to
                    Calendar instance = Calendar.getInstance();
                    // Calendar fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and
                    // MILLISECOND, and field 6 is DAY_OF_YEAR.
                    instance.set(11, 18);
                    instance.set(12, 0);
                    instance.set(13, 0);
                    instance.set(14, 0);
                    // add carries over into the next year when the day passes the end of the year.
                    instance.add(6, interval.days);
                    ReminderScheduler.schedule(context, interval, instance.getTimeInMillis());
                    // Only DAILY shows the confirmation toast.
                    if (interval == ReminderInterval.DAILY) {
                        Toast.makeText(context, message, 1).show();
                        break;
                    }
                }
                break;
        }
        return unit;
    }

    public final SettingsViewModel viewModel;
    public final String message;
    public final Context context;
}
