/*
 * Coroutine scope that, when run, cancels its context and then cancels itself with a
 * TimeoutCancellationException naming the timeout in milliseconds.
 */
package unnamed;

public final class TimeoutCoroutine extends ScopedCoroutine implements Runnable {
    public final long timeoutMillis;

    public TimeoutCoroutine(long j, ContinuationBase2 continuation) {
        super(continuation, continuation.getContext());
        this.timeoutMillis = j;
    }

    @Override
    public final String describe() {
        // Adds the timeout to the parent's description, so a 500 ms timeout appends
        // "(timeMillis=500)".
        StringBuilder sb = new StringBuilder(super.describe());
        sb.append("(timeMillis=");
        sb.append(this.timeoutMillis);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void run() {
        CoroutineUtils.cancelContext(this.context);
        StringBuilder sb = new StringBuilder("Timed out waiting for ");
        sb.append(this.timeoutMillis);
        sb.append(" ms");
        cancelWith(new TimeoutCancellationException(sb.toString(), this));
    }
}
