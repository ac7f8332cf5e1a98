/*
 * Immutable holder pairing a start and end position with a Producer payload.
 */
package unnamed;

public final class RangedValue {
    public final int start;
    public final int end;
    public final Producer payload;

    public RangedValue(int start, int end, Producer payload) {
        this.start = start;
        this.end = end;
        this.payload = payload;
    }
}
