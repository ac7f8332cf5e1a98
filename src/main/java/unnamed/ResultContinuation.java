/*
 * Continuation frame for Owner.runSuspend: when resumed, it saves the result and re-enters
 * runSuspend with itself.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
    public SourceFlow collector;
    public FlowTarget target;
    public final Owner owner;
    public Object result;
    public int label;

    public ResultContinuation(Owner owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the top bit and keeps the rest: label 1 becomes Integer.MIN_VALUE | 1.
        label |= Integer.MIN_VALUE;
        return owner.runSuspend(null, this);
    }
}
