/*
 * Value key combining a context, a MeasureScope, a packed size and a PointerShape, with equality
 * and hashing over all four.
 */
package unnamed;

import android.content.Context;

public final class PointerKey {
    public final MeasureScope icon;
    public final Context context;
    public final long size;
    public final PointerShape shape;

    public PointerKey(Context context, MeasureScope icon, long size, PointerShape shape) {
        this.context = context;
        this.icon = icon;
        this.size = size;
        this.shape = shape;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // obj's runtime class must be PointerKey itself.
        if (PointerKey.class.equals(obj.getClass())) {
            obj.getClass();
            PointerKey pointerKey = (PointerKey) obj;
            if (ComposeHelpersKt.equalsNullable(context, pointerKey.context) && ComposeHelpersKt.equalsNullable(icon, pointerKey.icon)) {
                int stability = ColorValue.stability;
                // Size is compared as a packed long through equalsPacked; shape uses its own
                // equals and must not be null.
                if (LongUtils.equalsPacked(size, pointerKey.size) && shape.equals(pointerKey.shape)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int stability = ColorValue.stability;
        // The context and icon hashes combine as context*31 + icon, which is multiplied by 31 and
        // mixed with size, then shape's hash is added; all three objects must be non-null here.
        return this.shape.hashCode() + StringUtils.mixLong((this.icon.hashCode() + (this.context.hashCode() * 31)) * 31, 31, this.size);
    }
}
