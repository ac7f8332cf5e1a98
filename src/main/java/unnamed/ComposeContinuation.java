/*
 * Saves the state of TaskRunner.run across suspension: the fields hold its locals, and label
 * records where it resumes.
 */
package unnamed;

public final class ComposeContinuation extends ContinuationBase2 {
    public LocalRecord record;
    public RecordSource source;
    public ResultHolder firstHolder;
    public ResultHolder secondHolder;
    public TaskRunner runner;
    public Object result;
    public int label;

    public ComposeContinuation(CoroutineContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume, so run is passed nulls and
        // reads its state from this frame.
        this.label |= Integer.MIN_VALUE;
        return TaskRunner.run(null, null, null, null, null, 0L, this);
    }
}
