/*
 * Pairs a fixed initial StateHolder with a mutable current one that starts as the same object.
 */
package unnamed;

public final class StateRef {
    public StateHolder current;
    public final StateHolder initial;

    public StateRef(StateHolder initialState) {
        this.initial = initialState;
        current = initialState;
    }
}
