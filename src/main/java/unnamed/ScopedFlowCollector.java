/*
 * When run, ties the completer's cancel signal to the Job found in the context, then starts the
 * block as a coroutine with that completer and returns what the start call returns. The link is
 * added as a TypedRunnable of kind 7 that runs on ImmediateExecutor.
 */
package unnamed;

public final class ScopedFlowCollector implements FutureResolver {
    public final pq context;
    public final StartMode start;
    public final le0 block;

    public ScopedFlowCollector(pq dispatcher, StartMode start, le0 block) {
        this.context = dispatcher;
        this.start = start;
        this.block = block;
    }

    @Override
    public final Object run(ResultCompleter completer) {
        TaskHandle job = (TaskHandle) this.context.o(ElementKeys.job);
        ListenableResult cancelSignal = completer.cancelSignal;
        // With no cancel signal, no cancellation link is made and the coroutine is still started.
        if (cancelSignal != null) {
            cancelSignal.onComplete(new TypedRunnable(job, (byte) 7), ImmediateExecutor.INSTANCE);
        }
        return ComposeHelpersKt.startCoroutineWithDefaults(p82.H(this.context), null, this.start, new SuspendBlock(this.block, completer, null, (byte) 9), 1);
    }
}
