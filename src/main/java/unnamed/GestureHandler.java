/*
 * Pairs gesture callbacks with an Android GestureDetector whose listener is given this handler,
 * together with a mutable state that starts at 0 and a consumed flag.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

public final class GestureHandler {

    public final GestureCallbacks listener;
    public int state;
    public final GestureDetector gestureDetector;
    public boolean consumed;


    public GestureHandler(Context context,
                          GestureCallbacks callbacks) {
        this.listener = callbacks;
        this.state = 0;
        gestureDetector = new GestureDetector(context, new GestureListener(this));
    }
}
