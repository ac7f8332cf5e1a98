/*
 * A continuation that only passes its completion target and execution context to the base
 * constructor.
 */
package unnamed;

public final class RestartContinuation extends ContinuationBase2 {

    public RestartContinuation(final CompletionTarget continuation,
                               final ExecutionContext context) {
        super(continuation, context);
    }
}
