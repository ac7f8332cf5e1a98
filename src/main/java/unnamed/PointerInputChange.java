/*
 * Holds one pointer's state for an input event: current and previous time, position and pressed
 * flag, plus pressure, pointer type, scroll delta, scale factor and pan offset. Consumption can be
 * forwarded: when delegate is set, consume and isConsumed act on the end of the delegate chain, so
 * all changes sharing that delegate see one consumption state. Positions and deltas are packed
 * longs, and toString formats them through PackedOffset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputChange {

    public final long pointerId;

    public final long uptimeMillis;

    public final long position;

    public final boolean pressed;

    public final float pressure;

    public final long previousUptimeMillis;

    public final long previousPosition;

    public final boolean previousPressed;
    /**
     * Set together with consumedLocal by consume and by the first constructor; isConsumed reports
     * true if either is set.
     */
    public boolean consumed;
    public final int type;
    /**
     * Null unless the second constructor supplied a list; getHistorical returns
     * EmptyItems.INSTANCE instead of null.
     */
    public ArrayList historical;
    public final long scrollDelta;
    public final float scaleFactor;
    public final long panOffset;
    /**
     * When non-null, consumption is read from and written to this change instead of this object's
     * own flags.
     */
    public PointerInputChange delegate;
    /**
     * Zero unless the second constructor sets it.
     */
    public long extraData;
    public boolean consumedLocal;

    /**
     * Leaves historical null and extraData zero; isInitiallyConsumed seeds both consumption flags.
     */
    public PointerInputChange(long pointerId, long currentTime, long currentPosition, boolean currentPressed, float pressure, long previousTime, long previousPosition, boolean previousPressed, boolean isInitiallyConsumed, int type, long scrollDelta, float scaleFactor, long panOffset) {
        this.pointerId = pointerId;
        this.uptimeMillis = currentTime;
        this.position = currentPosition;
        this.pressed = currentPressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousTime;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.extraData = 0L;
        this.consumed = isInitiallyConsumed;
        this.consumedLocal = isInitiallyConsumed;
    }

    public final void consume() {
        // Follows the delegate chain recursively and marks only the change at its end, the first
        // one with no delegate.
        PointerInputChange pointerInputChange = this.delegate;
        if (pointerInputChange == null) {
            this.consumed = true;
            this.consumedLocal = true;
        } else {
            if (pointerInputChange != null) {
                pointerInputChange.consume();
            }
        }
    }

    public final List getHistorical() {
        List historical = this.historical;
        return historical == null ? EmptyItems.INSTANCE : historical;
    }

    /**
     * Mirrors consume: a delegated change reports its delegate's state and ignores its own flags.
     */
    public final boolean isConsumed() {
        PointerInputChange root = this.delegate;
        if (root != null) {
            return root.isConsumed();
        }
        return this.consumed || this.consumedLocal;
    }

    @Override
    public final String toString() {
        String idText = PointerIds.format(this.pointerId);
        String positionText = PackedOffset.describe(this.position);
        String previousPositionText = PackedOffset.describe(this.previousPosition);
        // Uses isConsumed, so a delegated change prints its delegate's consumption state.
        boolean consumed = isConsumed();
        String typeText = PointerKind.nameOf(this.type);
        List historicalList = getHistorical();
        String scrollDeltaText = PackedOffset.describe(this.scrollDelta);
        String panText = PackedOffset.describe(this.panOffset);

        return "PointerInputChange(id=" + idText +
                ", uptimeMillis=" + this.uptimeMillis +
                ", position=" + positionText +
                ", pressed=" + this.pressed +
                ", pressure=" + this.pressure +
                ", previousUptimeMillis=" + this.previousUptimeMillis +
                ", previousPosition=" + previousPositionText +
                ", previousPressed=" + this.previousPressed +
                ", isConsumed=" + consumed +
                ", type=" + typeText +
                ", historical=" + historicalList +
                ", scrollDelta=" + scrollDeltaText +
                ", scaleFactor=" + this.scaleFactor +
                ", panOffset=" + panText +
                ")";
    }

    /**
     * Always starts unconsumed, then sets historical and extraData after the primary constructor
     * has reset extraData to zero.
     */
    public PointerInputChange(long pointerId, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, ArrayList historical, long scrollDelta, float scaleFactor, long panOffset, long extraData) {
        this(pointerId, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta, scaleFactor, panOffset);
        this.historical = historical;
        this.extraData = extraData;
    }
}
