/*
 * Coroutine context element that is also its own kind of context key, with three shared instances
 * that each store a kind byte. Only getKey depends on kind: kind 0 maps to KEY, kind 1 to PRIMARY
 * and any other kind to the element itself. Combining, lookup and removal go to ComposeHelpersKt
 * helpers, and fold applies the function once to this element.
 */
package unnamed;

public final class ContextElement implements CoroutineElement, ContextKey {
    public static final ElementKey KEY = new ElementKey((byte) 19);
    public static final ContextElement PRIMARY = new ContextElement((byte) 1);
    public static final ContextElement SECONDARY = new ContextElement((byte) 2);
    public final byte kind;

    public ContextElement(byte b) {
        this.kind = b;
    }

    @Override
    public final ContextKey getKey() {
        // PRIMARY has kind 1, so it returns itself, and SECONDARY returns itself through the
        // default branch; KEY is returned only for kind 0.
        switch (this.kind) {
            case 0:
                return KEY;
            case 1:
                return PRIMARY;
            default:
                return this;
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        switch (this.kind) {
            case 0:
                return ComposeHelpersKt.foldOntoContext(this, coroutineContext);
            case 1:
                return ComposeHelpersKt.foldOntoContext(this, coroutineContext);
            default:
                return ComposeHelpersKt.foldOntoContext(this, coroutineContext);
        }
    }

    @Override
    public final CoroutineElement get(ContextKey contextKey) {
        switch (this.kind) {
            case 0:
                return ComposeHelpersKt.getIfKey(this, contextKey);
            case 1:
                return ComposeHelpersKt.getIfKey(this, contextKey);
            default:
                return ComposeHelpersKt.getIfKey(this, contextKey);
        }
    }

    @Override
    public final Object fold(Function2 function2, Object obj) {
        // As a single element, folding calls the function once with the accumulator first and this
        // element second, so fold(f, init) returns f(init, this).
        switch (this.kind) {
            case 0:
                return function2.invoke(obj, this);
            case 1:
                return function2.invoke(obj, this);
            default:
                return function2.invoke(obj, this);
        }
    }

    @Override
    public final CoroutineContext minusKey(ContextKey contextKey) {
        switch (this.kind) {
            case 0:
                return ComposeHelpersKt.dropElementIfKey(this, contextKey);
            case 1:
                return ComposeHelpersKt.dropElementIfKey(this, contextKey);
            default:
                return ComposeHelpersKt.dropElementIfKey(this, contextKey);
        }
    }
}
