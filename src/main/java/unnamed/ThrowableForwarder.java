/*
 * A completion node that passes the completion throwable straight to its callback and answers
 * false to handlesCancelling.
 */
package unnamed;

public final class ThrowableForwarder extends CompletionNode {
    public final Callback callback;

    public ThrowableForwarder(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean handlesCancelling() {
        return false;
    }

    @Override
    public final void onComplete(Throwable th) {
        this.callback.invoke(th);
    }
}
