/*
 * Wraps an hv1 built with 0, 16 and DROP_OLDEST. emit forwards to its l, and tryEmit forwards to
 * its q.
 */
package unnamed;

public final class ChannelHolder {
    public final hv1 flow = new hv1(0, 16, uf.DROP_OLDEST);

    public final Object emit(no0 interaction, jq continuation) {
        Object result = this.flow.l(interaction, continuation);
        // Any result other than COROUTINE_SUSPENDED is replaced by pa2.a, so callers see only one
        // of those two values.
        return result == zq.COROUTINE_SUSPENDED ? result : pa2.a;
    }

    public final void tryEmit(no0 interaction) {
        this.flow.q(interaction);
    }
}
