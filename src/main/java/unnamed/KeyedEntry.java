/*
 * A single element of a context chain, identified by its key and carrying a valueType. Combining,
 * lookup and key removal are delegated to ComposeHelpersKt with this element as the receiver. fold
 * has only this element to visit, so it applies the operation once to the initial value and this
 * element.
 */
package unnamed;

public final class KeyedEntry implements ContextElement {
    public final ContextKey key;
    public final ValueType valueType;

    public KeyedEntry(ContextKey key, ValueType valueType) {
        // A null valueType is rejected with NullPointerException before any field is set; key is
        // stored without a check.
        valueType.getClass();
        this.key = key;
        this.valueType = valueType;
    }

    @Override
    public final ContextChain plus(ContextChain context) {
        return ComposeHelpersKt.plusContext(this, context);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        return ComposeHelpersKt.getElement(this, contextKey);
    }

    @Override
    public final Object fold(BiCallback operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextChain minusKey(ContextKey contextKey) {
        return ComposeHelpersKt.minusKey(this, contextKey);
    }
}
