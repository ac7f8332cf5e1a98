/*
 * Runnable that reports an initialization outcome to every CallbackEntry in a list copied at
 * construction. Mode 1 marks each entry's state true and stores a ValueBox(true); any other mode
 * stores FAILED_STATE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class InitCallbackNotifier implements Runnable {
    public final ArrayList callbacks;
    public final byte mode;

    public InitCallbackNotifier(List list, int i, Throwable th) {
        // The null check comes before the copy, so a null list fails here rather than in the
        // ArrayList constructor.
        ShareUtilsKt.requireNotNull(list, "initCallbacks cannot be null");
        // The copy fixes the entries at construction; later changes to the caller's list are not
        // seen by run.
        callbacks = new ArrayList(list);
        this.mode = (byte) i;
    }

    @Override
    public final void run() {
        ArrayList arrayList = callbacks;
        // The size is read once, and an empty list does nothing in either mode.
        int size = arrayList.size();
        switch (mode) {
            case 1:
                for (int i = 0; i < size; i++) {
                    CallbackEntry callbackEntry = (CallbackEntry) arrayList.get(i);
                    callbackEntry.state.setValue(Boolean.TRUE);
                    callbackEntry.holder.value = new ValueBox(true);
                }
                return;
            default:
                for (int i2 = 0; i2 < size; i2++) {
                    ((CallbackEntry) arrayList.get(i2)).holder.value = NodeUtils.FAILED_STATE;
                }
                return;
        }
    }
}
