/*
 * Runs one settings action on a SettingsViewModel each time a() is called, picked by the byte code
 * fixed at construction. Depending on the code it plays a haptic, opens a destination, ends or
 * cancels editing, shows or hides the overlay, toggles a marker, or saves marker positions. Each
 * state change copies the current UiState held in an f02 and writes the copy back. Toggles then
 * call refreshOverlay before persistState, so what is saved matches what is shown. Any code
 * outside 0 to 27 takes the default branch, which plays a TAP haptic and hides the overlay.
 */
package unnamed;

public final class ActionDispatcher implements wd0 {
    /**
     * Set once in the constructor and read only by the switch in a(), so a given instance always
     * performs the same action.
     */
    public final byte action;
    public final SettingsViewModel viewModel;

    public ActionDispatcher(SettingsViewModel settingsViewModel, byte b) {
        this.action = b;
        this.viewModel = settingsViewModel;
    }

    @Override // unnamed.wd0
    public final Object a() {
        byte b = this.action;
        GestureMode gestureMode = GestureMode.DISABLE;
        GestureMode gestureMode2 = GestureMode.ENABLE;
        int i = 0;
        GestureMode gestureMode3 = GestureMode.TAP;
        SettingsViewModel settingsViewModel = this.viewModel;
        // Every branch returns this one value, so callers get nothing back but the side effects.
        pa2 unit = pa2.a;
        switch (b) {
            case 0:
                settingsViewModel.haptics.perform(gestureMode3);
                return unit;
            case 1:
                settingsViewModel.open(Destination.GAME);
                return unit;
            case 2:
                settingsViewModel.open(Destination.APP);
                return unit;
            case 3:
                settingsViewModel.open(Destination.SUPPORT);
                return unit;
            case 4:
                settingsViewModel.haptics.perform(gestureMode3);
                return unit;
            case 5:
                settingsViewModel.haptics.perform(gestureMode3);
                return unit;
            case 6:
                settingsViewModel.haptics.perform(gestureMode3);
                return unit;
            case 7:
                settingsViewModel.haptics.perform(gestureMode3);
                return unit;
            case 8:
                settingsViewModel.cancelEditing();
                return unit;
            case 9:
                settingsViewModel.haptics.perform(gestureMode3);
                return unit;
            // Shows the overlay by writing TRUE; case 27 and the default branch write FALSE, and
            // only the default branch plays a haptic first.
            case 10: {
                settingsViewModel.haptics.perform(gestureMode3);
                f02 overlayVisible = settingsViewModel.overlayVisible;
                overlayVisible.i(null, Boolean.TRUE);
                return unit;
            }
            case 11:
                settingsViewModel.haptics.perform(gestureMode3);
                return unit;
            case 12:
                settingsViewModel.finishEditing();
                return unit;
            case 13:
                settingsViewModel.haptics.perform(gestureMode3);
                settingsViewModel.cancelEditing();
                return unit;
            case 14: {
                settingsViewModel.haptics.perform(gestureMode3);
                // Each coordinate re-reads the state's current value, and the int cast truncates
                // toward zero: an offset of 12.7 is saved as 12, and -3.9 as -3.
                f02 state = settingsViewModel.editor.state;
                // Disabled markers are saved at position 0.
                int firstX = ((UiState) state.getValue()).firstEnabled ? (int) ((Number) ((UiState) state.getValue()).firstOffset.e).floatValue() : 0;
                int firstY = ((UiState) state.getValue()).firstEnabled ? (int) ((Number) ((UiState) state.getValue()).firstOffset.f).floatValue() : 0;
                int secondX = ((UiState) state.getValue()).secondEnabled ? (int) ((Number) ((UiState) state.getValue()).secondOffset.e).floatValue() : 0;
                int secondY = ((UiState) state.getValue()).secondEnabled ? (int) ((Number) ((UiState) state.getValue()).secondOffset.f).floatValue() : 0;
                int thirdX = ((UiState) state.getValue()).thirdEnabled ? (int) ((Number) ((UiState) state.getValue()).thirdOffset.e).floatValue() : 0;
                int thirdY = ((UiState) state.getValue()).thirdEnabled ? (int) ((Number) ((UiState) state.getValue()).thirdOffset.f).floatValue() : 0;
                int fourthX = ((UiState) state.getValue()).fourthEnabled ? (int) ((Number) ((UiState) state.getValue()).fourthOffset.e).floatValue() : 0;
                int fourthY = ((UiState) state.getValue()).fourthEnabled ? (int) ((Number) ((UiState) state.getValue()).fourthOffset.f).floatValue() : i;
                rj scope = kd2.a(settingsViewModel);
                tu dispatcher = d20.a;
                // The eight coordinates are read before finishEditing runs, so the
                // PositionSaveTask passed to dk.C with the scope from kd2.a carries the positions
                // as they stood while editing.
                dk.C(scope, ou.g, null, new PositionSaveTask(settingsViewModel, firstX, firstY, secondX, secondY, thirdX, thirdY, fourthX, fourthY, null, (byte) 1), 2);
                settingsViewModel.finishEditing();
                return unit;
            }
            case 15: {
                settingsViewModel.haptics.perform(gestureMode3);
                f02 uiState = settingsViewModel.uiState;
                // Flips active in a copy of the current UiState and stores the copy. The overlay
                // is then refreshed and the state persisted, in that order.
                uiState.i(null, UiState.copy((UiState) uiState.getValue(), !((UiState) uiState.getValue()).active, 0.0f, null, null, null, null, false, false, false, false, null, null, null, null, null, null, null, 131070));
                settingsViewModel.refreshOverlay();
                settingsViewModel.persistState();
                return unit;
            }
            case 16:
                // Ends dragging and persists. Cases 18, 19, 21 and 23 do exactly the same.
                settingsViewModel.setDragging(false);
                settingsViewModel.persistState();
                return unit;
            case 17: {
                f02 uiState = settingsViewModel.uiState;
                // The flag is read before the write so the haptic can report the new state:
                // turning the fourth marker on plays ENABLE, turning it off plays DISABLE.
                boolean fourthEnabled = ((UiState) uiState.getValue()).fourthEnabled;
                uiState.i(null, UiState.copy((UiState) uiState.getValue(), false, 0.0f, null, null, null, null, false, false, false, !fourthEnabled, null, null, null, null, null, null, null, 130559));
                GestureMode feedback = !fourthEnabled ? gestureMode2 : gestureMode;
                settingsViewModel.haptics.perform(feedback);
                settingsViewModel.refreshOverlay();
                settingsViewModel.persistState();
                return unit;
            }
            case 18:
                settingsViewModel.setDragging(false);
                settingsViewModel.persistState();
                return unit;
            case 19:
                settingsViewModel.setDragging(false);
                settingsViewModel.persistState();
                return unit;
            case 20: {
                f02 uiState = settingsViewModel.uiState;
                // Same read, toggle and feedback steps as case 17, applied to the first marker.
                // Cases 22 and 24 do the same for the second and third.
                boolean firstEnabled = ((UiState) uiState.getValue()).firstEnabled;
                uiState.i(null, UiState.copy((UiState) uiState.getValue(), false, 0.0f, null, null, null, null, !firstEnabled, false, false, false, null, null, null, null, null, null, null, 131007));
                GestureMode feedback = !firstEnabled ? gestureMode2 : gestureMode;
                settingsViewModel.haptics.perform(feedback);
                settingsViewModel.refreshOverlay();
                settingsViewModel.persistState();
                return unit;
            }
            case 21:
                settingsViewModel.setDragging(false);
                settingsViewModel.persistState();
                return unit;
            case 22: {
                f02 uiState = settingsViewModel.uiState;
                boolean secondEnabled = ((UiState) uiState.getValue()).secondEnabled;
                uiState.i(null, UiState.copy((UiState) uiState.getValue(), false, 0.0f, null, null, null, null, false, !secondEnabled, false, false, null, null, null, null, null, null, null, 130943));
                GestureMode feedback = !secondEnabled ? gestureMode2 : gestureMode;
                settingsViewModel.haptics.perform(feedback);
                settingsViewModel.refreshOverlay();
                settingsViewModel.persistState();
                return unit;
            }
            case 23:
                settingsViewModel.setDragging(false);
                settingsViewModel.persistState();
                return unit;
            case 24: {
                f02 uiState = settingsViewModel.uiState;
                boolean thirdEnabled = ((UiState) uiState.getValue()).thirdEnabled;
                uiState.i(null, UiState.copy((UiState) uiState.getValue(), false, 0.0f, null, null, null, null, false, false, !thirdEnabled, false, null, null, null, null, null, null, null, 130815));
                GestureMode feedback = !thirdEnabled ? gestureMode2 : gestureMode;
                settingsViewModel.haptics.perform(feedback);
                settingsViewModel.refreshOverlay();
                settingsViewModel.persistState();
                return unit;
            }
            case 25:
                // Closes the menu with no haptic; case 26 plays a TAP first.
                settingsViewModel.setMenuOpen(false);
                return unit;
            case 26:
                settingsViewModel.haptics.perform(gestureMode3);
                settingsViewModel.setMenuOpen(false);
                return unit;
            case 27: {
                f02 overlayVisible = settingsViewModel.overlayVisible;
                overlayVisible.i(null, Boolean.FALSE);
                return unit;
            }
            default: {
                settingsViewModel.haptics.perform(gestureMode3);
                f02 overlayVisible = settingsViewModel.overlayVisible;
                overlayVisible.i(null, Boolean.FALSE);
                return unit;
            }
        }
    }
}
