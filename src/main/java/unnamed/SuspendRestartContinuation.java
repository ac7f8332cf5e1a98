/*
 * Continuation state for a suspending call of its owner. invokeSuspend records the resumed result
 * and sets the sign bit of continuationFlags. It then re-enters owner.execute with this object and
 * returns what that call returns.
 */
package unnamed;

public final class SuspendRestartContinuation extends ContinuationBase2 {


    public Object result;
    public SuspendState label;
    public int continuationFlags;
    public final RestartOwner owner;

    public SuspendRestartContinuation(final RestartOwner owner,
                                      final ContinuationBase2 completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
