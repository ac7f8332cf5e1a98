/*
 * Forwards each of the four he2 methods, with its arguments unchanged, to the he2 obtained through
 * getValue on the lc1 that do0.v built from the constructor argument. getValue is called on every
 * call.
 */
package unnamed;

public final class LazyDelegate implements he2 {
    public final lc1 delegate;

    public LazyDelegate(he2 he) {
        this.delegate = do0.v(he);
    }

    @Override // unnamed.he2
    public final int a(fz0 fz) {
        return ((he2) this.delegate.getValue()).a(fz);
    }

    @Override // unnamed.he2
    public final int b(qv qv, js0 js) {
        return ((he2) this.delegate.getValue()).b(qv, js);
    }

    @Override // unnamed.he2
    public final int c(qv qv, js0 js) {
        return ((he2) this.delegate.getValue()).c(qv, js);
    }

    @Override // unnamed.he2
    public final int d(fz0 fz) {
        return ((he2) this.delegate.getValue()).d(fz);
    }
}
