/*
 * Holds the prefixed log tag and starts constraint tracking as a coroutine in a scope built from
 * the given dispatcher, returning the holder of the started coroutine.
 */
package unnamed;

public abstract class WorkConstraintsTrackerLauncher {
    public static final String TAG;

    static {
        String strTagWithPrefix = Logs.tagWithPrefix("WorkConstraintsTracker");
        TAG = strTagWithPrefix;
    }

    public static final CoroutineHolder launchConstraintTracking(Scheduler scheduler, ConstraintsState trackerListener, Dispatcher ioDispatcher, ActionTaskScope taskExecutor) {
        return ComposeHelpersKt.startCoroutineWithDefaults(CompositionLocals.scopeOf(ioDispatcher), null, null, new ConstraintTracker(scheduler, trackerListener, taskExecutor, null, (byte) 18), 3);
    }
}
