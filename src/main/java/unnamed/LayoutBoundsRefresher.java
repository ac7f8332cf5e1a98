/*
 * Walks every q4 in the shared q4.O0 list and posts a g4 task to each view, or only to some views,
 * depending on the API level.
 */
package unnamed;

import android.os.Build;

public final class LayoutBoundsRefresher implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        r21 views = q4.O0;
        // Holds the list's lock so that its array a and count b stay consistent for the whole
        // loop.
        synchronized (views) {
            // Below API 30, each view's showLayoutBounds is reset from ch2.t, and a g4 with code 2
            // is posted only where the value changed. From API 30 on, every view gets a g4 with
            // code 3.
            if (Build.VERSION.SDK_INT < 30) {
                Object[] items = views.a;
                int size = views.b;
                for (int i = 0; i < size; i++) {
                    q4 view = (q4) items[i];
                    boolean wasShowing = view.getShowLayoutBounds();
                    Class cls = q4.L0;
                    view.setShowLayoutBounds(ch2.t());
                    if (wasShowing != view.getShowLayoutBounds()) {
                        view.post(new g4(view, (byte) 2));
                    }
                }
            } else {
                Object[] items = views.a;
                int size = views.b;
                for (int i = 0; i < size; i++) {
                    q4 view = (q4) items[i];
                    view.post(new g4(view, (byte) 3));
                }
            }
        }
    }
}
