/*
 * Completion handler that disposes the held action when it is invoked, whatever throwable is
 * passed. handlesCancelling returns false.
 */
package unnamed;

public final class ErrorSink extends CompletionNode {
    public final DisposableAction action;

    public ErrorSink(DisposableAction action) {
        this.action = action;
    }

    @Override
    public final boolean handlesCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable th) {
        this.action.dispose();
    }
}
