/*
 * Guards a delegate continuation so that e forwards a value to it only through one state change.
 * result starts as COROUTINE_SUSPENDED and changes only by compare-and-set through RESULT_UPDATER.
 * From UNDECIDED it takes the resume value directly; from COROUTINE_SUSPENDED it moves to RESUMED
 * and the value goes to the delegate. c and d pass through the delegate's frame (null if it is not
 * an ar) and its context.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements jq, ar {
    private volatile Object result;
    public final jq delegate;
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER;

    static {
        RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    }

    public SafeContinuation(jq delegate) {
        zq suspended = zq.COROUTINE_SUSPENDED;
        this.delegate = delegate;
        result = suspended;
    }

    @Override
    public final ar c() {
        jq continuation = this.delegate;
        ar frame = continuation instanceof ar ? (ar) continuation : null;
        return frame;
    }

    @Override
    public final pq d() {
        return this.delegate.d();
    }

    @Override
    public final void e(Object object) {
        AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
        while (true) {
            Object current = this.result;
            zq undecided = zq.UNDECIDED;
            if (current == undecided) {
                do {
                    // The inner loop retries only while the state is still UNDECIDED; if another
                    // thread changed it, the outer loop reads the new state.
                    if (updater.compareAndSet(this, undecided, object)) {
                        return;
                    }
                } while (updater.get(this) == undecided);
                continue;
            }
            zq suspended = zq.COROUTINE_SUSPENDED;
            if (current != suspended) {
                // Any other state means e already ran, so a second resume goes to ya.o and the
                // delegate is not called.
                ya.o("Already resumed");
                return;
            }
            zq resumed = zq.RESUMED;
            do {
                // Moving to RESUMED before calling the delegate means a racing second e finds
                // neither UNDECIDED nor COROUTINE_SUSPENDED.
                if (updater.compareAndSet(this, suspended, resumed)) {
                    this.delegate.e(object);
                    return;
                }
            } while (updater.get(this) == suspended);
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }
}
