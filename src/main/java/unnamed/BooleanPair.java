/*
 * Immutable pair of booleans with four shared constants covering every combination; of() hands
 * back the matching constant instead of allocating.
 */
package unnamed;

public final class BooleanPair {
    public static final BooleanPair FALSE_FALSE = new BooleanPair(false, false);
    public static final BooleanPair FALSE_TRUE = new BooleanPair(false, true);
    public static final BooleanPair TRUE_FALSE = new BooleanPair(true, false);
    public static final BooleanPair TRUE_TRUE = new BooleanPair(true, true);
    public final boolean first;
    public final boolean second;

    public BooleanPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Branches on first, then second; e.g. of(true, false) returns TRUE_FALSE. The public
     * constructor still makes fresh instances, so compare fields rather than identity unless both
     * values came from here.
     */
    public static BooleanPair of(boolean first, boolean second) {
        if (first) {
            if (second) {
                return TRUE_TRUE;
            }
            return TRUE_FALSE;
        } else if (second) {
            return FALSE_TRUE;
        } else {
            return FALSE_FALSE;
        }
    }
}
