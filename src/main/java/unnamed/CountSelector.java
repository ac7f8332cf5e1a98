/*
 * Reads the count from an item's info for use as a ToIntFunction key. Mode 0 casts the item to
 * CountedEntry, and any other mode casts it to CountedGroup.
 */
package unnamed;

import java.util.function.ToIntFunction;

public final class CountSelector implements ToIntFunction {
    public final byte mode;

    public CountSelector(byte mode) {
        this.mode = mode;
    }

    public final int applyAsInt(Object item) {
        switch (this.mode) {
            case 0:
                return ((CountedEntry) item).info.count;
            default:
                return ((CountedGroup) item).info.count;
        }
    }
}
