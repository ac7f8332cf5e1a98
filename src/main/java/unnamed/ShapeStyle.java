/*
 * An indication factory set by a color and a clip flag. createEffect returns a RippleInstance for
 * the given interaction source with the clip flag and a StoreHolder producer wrapping this style.
 * equals and hashCode both depend only on clip and color.
 */
package unnamed;

public final class ShapeStyle implements IndicationFactory
{
    public final boolean clip;
    public final long color;

    public ShapeStyle(long color, boolean clip) {
        this.clip = clip;
        this.color = color;
    }

    @Override
    public final EffectNode createEffect(final ChannelHolder interactionSource) {
        StoreHolder producer = new StoreHolder(this, (byte) 27);
        return new RippleInstance(interactionSource, clip, producer);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShapeStyle) {
            ShapeStyle other = (ShapeStyle) obj;
            boolean otherClip = other.clip;
            if (this.clip == otherClip && DpValue.same(Float.NaN, Float.NaN)) {
                long otherColor = other.color;
                int stable = ColorValues.stable;
                // The colors are compared with UnsignedLongs.equal on their raw long values.
                return UnsignedLongs.equal(this.color, otherColor);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash mixes clip with a fixed NaN float and then adds the color's hash, so equal
        // styles hash alike.
        int hash = HashMixer.mixFloat(Float.NaN, Boolean.hashCode(this.clip) * 31, 961);
        int stable = ColorValues.stable;
        return Long.hashCode(this.color) + hash;
    }

}
