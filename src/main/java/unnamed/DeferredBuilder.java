/*
 * Captures a fixed set of rendering arguments at construction and replays them into
 * IntegerArrayList.render each time it is invoked as a two-argument callback. The first invoke
 * argument is the eg0 handed to render. The second must be an Integer but is not otherwise used.
 * The flags value is passed with its low bit forced on and then run through
 * CommonUtils.shuffleBits.
 */
package unnamed;

public final class DeferredBuilder implements BiCallback {
    public final int seed;
    public final String name;
    public final String label;
    public final long timeoutMillis;
    public final float scale;
    public final ContentSlot primary;
    public final ContentSlot secondary;
    public final String tag;
    public final long lengthMillis;
    public final boolean enabled;
    public final int flags;
    public final short level;

    public DeferredBuilder(int seed, String name, String label, long timeoutMillis, float scale, ContentSlot primary, ContentSlot secondary, String tag, long lengthMillis, boolean enabled, int flags, int level) {
        this.seed = seed;
        this.name = name;
        this.label = label;
        this.timeoutMillis = timeoutMillis;
        this.scale = scale;
        this.primary = primary;
        this.secondary = secondary;
        this.tag = tag;
        this.lengthMillis = lengthMillis;
        this.enabled = enabled;
        this.flags = flags;
        // The int level is narrowed to a short, which keeps only its low 16 bits; for example
        // 70000 becomes 4464.
        this.level = (short) level;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are only cast or checked here: a wrong type throws ClassCastException,
        // and a null second argument throws NullPointerException from getClass.
        eg0 composer = (eg0) obj;
        ((Integer) obj2).getClass();
        // flags | 1 forces the lowest bit on before shuffleBits, so flags 6 is passed as 7; the
        // stored flags field itself is unchanged.
        IntegerArrayList.render(this.seed, this.name, this.label, this.timeoutMillis, this.scale, this.primary, this.secondary, this.tag, this.lengthMillis, this.enabled, composer, CommonUtils.shuffleBits(this.flags | 1), this.level);
        // Returns pa2.a whatever render did.
        return pa2.a;
    }
}
