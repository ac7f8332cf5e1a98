/*
 * Adapts a two-argument call into ContentRenderer.render: the first argument must be the Composer,
 * the second is unboxed as a Number and otherwise ignored, and Unit is returned.
 */
package unnamed;

public final class ContentInvoker extends Lambda implements Function2 {
    public final int $changed;
    public final ActionHandler $content;
    public final BodyOwner $placements;

    public ContentInvoker(BodyOwner bodyOwner, ActionHandler actionHandler, int i) {
        super(2);
        this.$placements = bodyOwner;
        this.$content = actionHandler;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored change mask gets its lowest bit set before CommonUtils.shuffleBits, so a mask
        // of 4 is passed on as 5.
        ContentRenderer.render(this.$placements, this.$content, composer, CommonUtils.shuffleBits(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
