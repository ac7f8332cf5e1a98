/*
 * Immutable stroke description with width, miter limit, cap and join; a mask selects defaults, and
 * toString prints cap and join by name.
 */
package unnamed;

public final class StrokeStyle extends ComposeUtil {
    public final float width, miter;
    public final int cap, join;

    public StrokeStyle(float f, float f2, int i, int i2, int i3) {
        // i3 marks defaulted arguments: bit 2 sets miter to 4, bit 4 sets cap to 0 and bit 8 sets
        // join to 0, while width always comes from f. E.g. i3 = 6 gives miter 4.0, cap 0 and join
        // i2.
        float f3 = (i3 & 2) != 0 ? 4.0f : f2;
        i = (i3 & 4) != 0 ? 0 : i;
        i2 = (i3 & 8) != 0 ? 0 : i2;
        width = f;
        miter = f3;
        cap = i;
        join = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StrokeStyle)) {
            return false;
        }
        StrokeStyle strokeStyle = (StrokeStyle) obj;
        // Floats are compared with ==, and all four fields must match.
        return width == strokeStyle.width && miter == strokeStyle.miter && cap == strokeStyle.cap && join == strokeStyle.join;
    }

    @Override
    public final int hashCode() {
        // Width's hash times 31 seeds the chain, then miter, cap and join are mixed in that order.
        return StringUtils.mixInt(join, StringUtils.mixInt(cap, StringUtils.mixFloat(miter, Float.hashCode(width) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String str;
        String str2;
        int i = cap;
        // Cap codes 0, 1 and 2 print as Butt, Round and Square, join codes as Miter, Round and
        // Bevel, and any other code prints Unknown.
        if (i == 0) {
            str = "Butt";
        } else {
            str = i == 1 ? "Round" : i == 2 ? "Square" : "Unknown";
        }
        int i2 = join;
        if (i2 == 0) {
            str2 = "Miter";
        } else {
            str2 = i2 == 1 ? "Round" : i2 == 2 ? "Bevel" : "Unknown";
        }
        StringBuilder sb = StringUtils.describeFloats("Stroke(width=", width, ", miter=", miter, ", cap=");
        sb.append(str);
        sb.append(", join=");
        sb.append(str2);
        // pathEffect always prints as null, since the class has no such field.
        sb.append(", pathEffect=null)");
        return sb.toString();
    }
}
