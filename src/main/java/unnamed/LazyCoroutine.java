/*
 * AbstractCoroutine subclass that runs its body block wrapped with its job, and launches extra
 * coroutines on delay and resume events. The constructor only forwards to the superclass, so body,
 * job, startJob and resumeJob must be set elsewhere. Delay and resume work is skipped once those
 * slots hold the START or RESUME markers.
 */
package unnamed;

public final class LazyCoroutine extends AbstractCoroutine {
    public boolean resumed;
    public boolean started;
    public SuspendFunction3 startJob;
    public SuspendFunction3 resumeJob;
    public SuspendBlock body;

    public LazyCoroutine(Producer onResume, boolean started, ChannelHolder startMode, JobHandle builtErrorHandler) {
        super(onResume, started, startMode, builtErrorHandler);
    }

    @Override
    public final Object runBody(BlockWrapper context, SuspendLambda continuation) {
        // Without a job the body is not run, and the call completes at once with Unit.
        JobHandle handle = this.job;
        if (handle == null) {
            return Unit.INSTANCE;
        }
        Object result = this.body.invoke(new BlockWrapper(context, this, handle, null, (byte) 5), continuation);
        // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends; any other result is
        // replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onDelay(long timeMillis) {
        if (this.active && !ComposeHelpersKt.equalsNullable(this.startJob, JobMarkers.START)) {
            CoroutineScope scope = getScope();
            DelayBlock block = new DelayBlock(this, timeMillis, null);
            ComposeHelpersKt.startCoroutineWithDefaults(scope, null, StartMode.UNDISPATCHED, block, 1);
        }
    }

    @Override
    public final void onResume(ResumeToken value) {
        if (this.active && !ComposeHelpersKt.equalsNullable(this.resumeJob, JobMarkers.RESUME)) {
            JobHandle handle = this.job;
            if (handle != null) {
                CoroutineScope scope = getScope();
                BlockWrapper block = new BlockWrapper(this, value, handle, null, (byte) 6);
                ComposeHelpersKt.startCoroutineWithDefaults(scope, null, StartMode.UNDISPATCHED, block, 1);
            }
        }
    }

    @Override
    public final boolean isStarted() {
        return this.started;
    }

}
