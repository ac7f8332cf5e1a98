/*
 * Wraps a PropertyOwner, passing density and font-scale queries through to it, and records float
 * values in the owner's FloatPropertyTable. The table is created on the first write and is kept as
 * parallel key, value and state arrays that share one index.
 */
package unnamed;

import java.util.Arrays;

public final class FloatTrackHolder implements DensityProvider {
    public final PropertyOwner source;
    public long mask;
    public boolean dirty;
    public long flags;

    public FloatTrackHolder(PropertyOwner source) {
        this.source = source;
        this.mask = 9223372034707292159L;
        this.flags = 0L;
    }

    @Override
    public final float getDensity() {
        return this.source.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.source.getFontScale();
    }

    // Stores the value for the key: an unknown key is appended, a changed value is marked as updated.
    public final void setValue(PropertyKey trackKey, float value) {
        PropertyOwner owner = this.source;
        FloatPropertyTable table = owner.floatValues;
        if (table == null) {
            table = new FloatPropertyTable();
            owner.floatValues = table;
        }
        // A negative index means the key is absent; indexOf is given the whole keys array,
        // including any unused slots past size.
        int index = ArrayHelpers.indexOf((PropertyKey[]) table.keys, trackKey);
        if (index < 0) {
            int size = table.size;
            PropertyKey[] keys = (PropertyKey[]) table.keys;
            if (size == keys.length) {
                // When the arrays are full, all three double together so keys, values and states
                // keep the same length; for example, size 4 grows each of them to 8.
                int newCapacity = size * 2;
                table.keys = (PropertyKey[]) Arrays.copyOf(keys, newCapacity);
                table.values = Arrays.copyOf((float[]) table.values, newCapacity);
                table.states = Arrays.copyOf((byte[]) table.states, newCapacity);
            }
            ((PropertyKey[]) table.keys)[size] = trackKey;
            ((byte[]) table.states)[size] = 3;
            ((float[]) table.values)[size] = value;
            table.size++;
            return;
        }
        float[] values = (float[]) table.values;
        if (values[index] == value) {
            byte[] states = (byte[]) table.states;
            // When the value is equal, the entry is left alone, except that state 2 drops back to
            // 0.
            if (states[index] == 2) {
                states[index] = 0;
            }
            return;
        }
        values[index] = value;
        ((byte[]) table.states)[index] = 1;
    }
}
