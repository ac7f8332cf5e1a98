/*
 * Runnable that hands a stored event type and payload to the target dispatcher's listener when
 * run.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final byte eventType;
    public final Object payload;
    public final EventDispatcher target;

    public DispatchTask(EventDispatcher eventDispatcher, int i, Object obj) {
        // The int is narrowed to a byte, so values above 127 wrap: 200 is stored as -56.
        eventType = (byte) i;
        payload = obj;
        target = eventDispatcher;
    }

    @Override
    public final void run() {
        Object obj = payload;
        target.listener.dispatch(eventType, obj);
    }
}
