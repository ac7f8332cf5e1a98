/*
 * Composable body that renders the settings list: four selectors for theme, sound, vibration and
 * reminder frequency, followed on API level 33 and above by a language row. Each selector reads
 * its current value from the view model's uiState, collected as state through the composer, and
 * pairs it with a fixed list of icon, label and value options. Selection handlers are kept in the
 * composer's remembered slots and are rebuilt only when an input they capture changes or nothing
 * was stored yet. When the composer reports nothing to do, the whole body is skipped.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.ralnolor.mentalmath.R;

import java.util.List;

public final class ReminderSettingsContent implements TwoArgFunction {
    /**
     * These values are captured from the enclosing composition and passed unchanged into the
     * selectors and handlers below.
     */
    public final SettingsViewModel $viewModel;
    public final long $settingItemTextColor;
    public final float $settingsItemHeight;
    public final Context $context;
    public final String $reminderKey;
    public final String $reminderLabel;

    public ReminderSettingsContent(final SettingsViewModel viewModel, final long textColor, final float height, final Context context, final String key, final String label) {
        this.$viewModel = viewModel;
        this.$settingItemTextColor = textColor;
        this.$settingsItemHeight = height;
        this.$context = context;
        this.$reminderKey = key;
        this.$reminderLabel = label;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final UiComposer composer = (UiComposer) obj;
        // obj2 carries the change bits for this call; only its low two bits are read.
        final int n = (Integer) obj2;

        // shouldExecute receives the lowest bit and whether the low two bits differ from 2. When
        // it returns false, the body is skipped to its group end and nothing is drawn.
        if (composer.shouldExecute(n & 1, (n & 3) != 2)) {
            final SettingsViewModel viewModel = this.$viewModel;
            final StateStream translationMode = viewModel.uiState;
            // uiState is collected once per selector, and each time only the field for that
            // selector is read.
            final ThemeMode translateTable = ((SettingsUiState) StateCollectors.collectAsState(translationMode, composer).getValue()).themeMode;
            final List<SettingOption> readableImage = CollectionHelpers.listOf(new SettingOption[]{
                    new SettingOption(R.drawable.dark_mode_24dp, R.string.dark_mode, ThemeMode.DARK),
                    new SettingOption(R.drawable.light_mode_24dp, R.string.light_mode, ThemeMode.LIGHT),
                    new SettingOption(R.drawable.dark_light_mode_24dp, R.string.system_mode, ThemeMode.SYSTEM)
            });

            boolean changed = composer.changed(viewModel);
            Object o = composer.rememberedValue();
            // EMPTY is what rememberedValue returns when nothing has been stored in the slot, as
            // on the first composition.
            EmptyMarker unitTable = ComposerMarkers.EMPTY;
            if (changed || o == unitTable) {
                // Built only when viewModel changed or no handler is stored; the byte tag 3 here
                // and the tag 4 used for sound select different actions within the same handler
                // class.
                o = new ViewModelSelectionHandler(viewModel, (byte) 3);
                composer.updateRememberedValue(o);
            }

            final long textColor = this.$settingItemTextColor;
            final float itemHeight = this.$settingsItemHeight;
            SettingSelector.show(
                    textColor,
                    itemHeight,
                    translateTable,
                    readableImage,
                    0L,
                    (OneArgFunction) o,
                    composer,
                    0
            );

            final SoundMode numLen = ((SettingsUiState) StateCollectors.collectAsState(translationMode, composer).getValue()).soundMode;
            final List<SettingOption> decorationMarks = CollectionHelpers.listOf(new SettingOption[]{
                    new SettingOption(R.drawable.volume_off_24dp, R.string.sound_off, SoundMode.SOUND_OFF),
                    new SettingOption(R.drawable.volume_up_24dp, R.string.sound_on, SoundMode.SOUND_ON)
            });
            final boolean soundChanged = composer.changed(viewModel);
            Object o2 = composer.rememberedValue();
            if (soundChanged || o2 == unitTable) {
                o2 = new ViewModelSelectionHandler(viewModel, (byte) 4);
                composer.updateRememberedValue(o2);
            }

            SettingSelector.show(textColor, itemHeight, numLen, decorationMarks, 0L, (OneArgFunction) o2, composer, 0);

            final VibrationMode swipeDirectionDeg = ((SettingsUiState) StateCollectors.collectAsState(translationMode, composer).getValue()).vibrationMode;
            final List<SettingOption> angleU32 = CollectionHelpers.listOf(new SettingOption[]{
                    new SettingOption(R.drawable.mobile_vibrate_off_24dp, R.string.vibration_off, VibrationMode.VIBRATION_OFF),
                    new SettingOption(R.drawable.mobile_vibrate_24dp, R.string.vibration_on, VibrationMode.VIBRATION_ON)
            });
            final Context context = this.$context;
            // The non-short-circuit | makes every changed call run on every pass, so the handler
            // is rebuilt when the view model, the context or reminderKey changes.
            boolean vibrationChanged = composer.changed(viewModel) | composer.changed(context);
            final String reminderKey = this.$reminderKey;
            vibrationChanged = vibrationChanged | composer.changedString(reminderKey);
            Object vibrationHandler = composer.rememberedValue();
            if (vibrationChanged || vibrationHandler == unitTable) {
                // Unlike the theme and sound handlers, this one also captures the context and
                // reminderKey.
                vibrationHandler = new ContextSelectionHandler(viewModel, context, reminderKey, (byte) 0);
                composer.updateRememberedValue(vibrationHandler);
            }

            final OneArgFunction resetCallback = (OneArgFunction) vibrationHandler;
            SettingSelector.show(textColor, itemHeight, swipeDirectionDeg, angleU32, 0L, resetCallback, composer, 0);

            final ReminderFrequency swipeResNonStr = ((SettingsUiState) StateCollectors.collectAsState(translationMode, composer).getValue()).reminderFrequency;
            final List<SettingOption> fl3 = CollectionHelpers.listOf(new SettingOption[]{
                    new SettingOption(R.drawable.notifications_off_24dp, R.string.reminder_off, ReminderFrequency.OFF),
                    new SettingOption(R.drawable.notifications_active_24dp, R.string.daily_reminder, ReminderFrequency.DAILY),
                    new SettingOption(R.drawable.notifications_active_24dp, R.string.every_three_days, ReminderFrequency.THREEDAILY),
                    new SettingOption(R.drawable.notifications_active_24dp, R.string.weekly_reminder, ReminderFrequency.WEEKLY)
            });
            // The reminder handler depends on the same inputs as the vibration handler, except
            // that it captures $reminderLabel instead of $reminderKey.
            boolean reminderChanged = composer.changed(viewModel) | composer.changed(context);
            final String property = this.$reminderLabel;
            reminderChanged = reminderChanged | composer.changedString(property);
            Object reminderHandler = composer.rememberedValue();
            if (reminderChanged || reminderHandler == unitTable) {
                reminderHandler = new ContextSelectionHandler(viewModel, context, property, (byte) 1);
                composer.updateRememberedValue(reminderHandler);
            }

            final OneArgFunction callback = (OneArgFunction) reminderHandler;
            SettingSelector.show(textColor, itemHeight, swipeResNonStr, fl3, 0L, callback, composer, 0);

            // Below API level 33 no language row is shown; an empty group is still opened and
            // closed so that each branch keeps its own group key.
            if (Build.VERSION.SDK_INT < 33) {
                composer.startGroup(-1134216023);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1135205853);
                String label = ResourceStrings.stringResource(R.string.language, composer);

                // The picker action captures only the context, so it is rebuilt only when the
                // context changes.
                boolean contextChanged = composer.changed(context);
                Object pickerAction = composer.rememberedValue();
                if (contextChanged || pickerAction == unitTable) {
                    pickerAction = new ContextAction(context, (byte) 1);
                    composer.updateRememberedValue(pickerAction);
                }
                NoArgFunction languagePicker = (NoArgFunction) pickerAction;

                boolean viewModelChanged = composer.changed(viewModel);
                Object onConfirm = composer.rememberedValue();
                // This second action, tagged 4, is rebuilt only when the view model changes.
                if (viewModelChanged || onConfirm == unitTable) {
                    onConfirm = new ViewModelAction(viewModel, (byte) 4);
                    composer.updateRememberedValue(onConfirm);
                }

                // The row gets the localized label from R.string.language and the localized
                // R.string.unknown_error text alongside the two actions.
                ActionSettingRow.show(
                        R.drawable.translate_24dp,
                        "Language",
                        label,
                        textColor,
                        itemHeight,
                        languagePicker,
                        (NoArgFunction) onConfirm,
                        ResourceStrings.stringResource(R.string.unknown_error, composer),
                        0L,
                        false,
                        composer,
                        48,
                        768
                );

                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The composable returns no value, only the shared Unit instance.
        return UnitValue.INSTANCE;
    }

}
