/*
 * Computes a position for content of a given packed width and height next to a pixel range, then
 * stores it in target as one long. The content is centered horizontally on the range and placed
 * above it, or below it when above would be off screen.
 */
package unnamed;

public final class CenteredScrollAction implements ActionHandler {

    public final PositionRef target;
    public final MeasureSource measurer;
    public final PixelBounds range;
    public final long bounds;
    public final long offset;

    public CenteredScrollAction(PositionRef target, MeasureSource measurer, PixelBounds range, long bounds, long offset) {
        this.target = target;
        this.measurer = measurer;
        this.range = range;
        this.bounds = bounds;
        this.offset = offset;
    }

    @Override
    public final Object apply() {
        SpacingState spacing = (SpacingState) this.measurer.state;

        int rangeStart = this.range.left;
        int rangeEndOffset = this.range.right - this.range.left;
        long offsetValue = this.offset;
        // offset carries the content width in its high 32 bits and the height in its low 32 bits.
        int contentWidth = (int) (offsetValue >> 32);
        // With range left 100, right 300 and width 80, the shift is (200 - 80) / 2 = 60, so
        // centeredX is 160.
        int centerShift = (rangeEndOffset - contentWidth) / 2;
        int centeredX = rangeStart + centerShift;
        int xPos = rangeStart;
        // A negative centered x leaves the content aligned to the range's left edge instead.
        if (centeredX >= 0) {
            // If the centered content would pass the width held in bounds' high bits, its right
            // edge is aligned with the range's right edge instead.
            if (contentWidth + centeredX > ((int) (this.bounds >> 32))) {
                xPos = this.range.right - contentWidth;
            } else {
                xPos = centeredX;
            }
        }
        int rangeTop = this.range.top;
        int contentHeight = (int) (this.offset & 0xFFFFFFFFL);

        // The content goes above the range with the spacing gap between them; when that lands
        // above zero, it moves to just below the range bottom plus the same gap.
        int yPos = (rangeTop - contentHeight) - spacing.gap;
        if (yPos < 0) {
            yPos = this.range.bottom + spacing.gap;
        }

        // x in the high 32 bits, y in the low 32 bits
        long packedCoordinates = (yPos & 0xFFFFFFFFL) | ((long) xPos << 32);

        this.target.value = packedCoordinates;

        return UnitValue.INSTANCE;
    }
}
