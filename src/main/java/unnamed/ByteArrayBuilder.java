/*
 * Growable byte buffer: size counts the bytes in use, toByteArray copies out exactly that many
 * bytes, and ensureCapacity must run before a write would pass the end of the backing array.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuilder extends ArrayBuilder {
    public byte[] buffer;
    public int size;

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object toByteArray() {
        return Arrays.copyOf(buffer, size);
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        if (buffer.length < minCapacity) {
            // Doubles the length, or uses minCapacity if doubling is still too small; with length
            // 8, minCapacity 10 gives 16 and minCapacity 20 gives 20, and an empty buffer always
            // grows straight to minCapacity.
            int newLength = buffer.length * 2;
            if (minCapacity >= newLength) {
                newLength = minCapacity;
            }
            buffer = Arrays.copyOf(buffer, newLength);
        }
    }
}
