/*
 * pointerInput returns modifier.d applied to an i22 built from the key and handler. emptyEvent
 * holds one ef1 built from t60.e and null.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers {
    public static final ef1 emptyEvent = new ef1(t60.e, null);

    public static final t01 pointerInput(t01 modifier, Object key, PointerInputEventHandler handler) {
        return modifier.d(new i22(key, null, null, handler, 6));
    }
}
