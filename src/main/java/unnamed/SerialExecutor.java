/*
 * Runs submitted tasks one at a time on a delegate executor, keeping pending ones in a FIFO queue
 * guarded by a single lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    /**
     * Non-null while a dispatched task counts as running; execute starts the queue only when it is
     * null.
     */
    public Runnable active;
    public final Executor delegate;
    public final Object lock;
    public final ArrayDeque tasks;

    public SerialExecutor(Executor executor) {
        executor.getClass();
        this.delegate = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    /**
     * Polls the next wrapped task and hands it to the delegate; an empty queue leaves active null,
     * so the next execute starts dispatching again.
     */
    public final void scheduleNext() {
        synchronized (this.lock) {
            Object poll = this.tasks.poll();
            Runnable runnable = (Runnable) poll;
            this.active = runnable;
            if (poll != null) {
                this.delegate.execute(runnable);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        synchronized (this.lock) {
            this.tasks.offer(new QueuedRunnable(runnable, this, (byte) 7));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
