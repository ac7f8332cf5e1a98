/*
 * Maps int keys to objects using two parallel arrays, with count giving the used length. put uses
 * wv.i's result as an index into the first count keys: a non-negative result is an existing entry,
 * and a negative one's complement is the insertion slot. While hasGarbage is set, keyAt, size,
 * valueAt and a put into full arrays call lj1.u before using indexes.
 */
package unnamed;

import java.util.Arrays;

public final class SparseArrayMap implements Cloneable {
    public boolean hasGarbage;
    public int count;
    public int[] keys;
    public Object[] values;

    public SparseArrayMap() {
        // Rounds the initial capacity up to an allocation-friendly size.
        int capacity = 40;
        int shift = 4;
        while (true) {
            if (shift >= 32) {
                break;
            }
            // With 40 bytes: shift 4 gives 4 and shift 5 gives 20, both too small, while shift 6
            // gives 52. So each array gets 52 / 4 = 13 slots.
            int candidate = (1 << shift) - 12;
            if (capacity <= candidate) {
                capacity = candidate;
                break;
            }
            shift++;
        }
        int length = capacity / 4;
        this.keys = new int[length];
        this.values = new Object[length];
    }

    /**
     * Cloning copies both arrays, so the copy and the original can change entries independently.
     * The value objects themselves are shared.
     */
    @Override // java.lang.Object
    public final SparseArrayMap clone() {
        try {
            SparseArrayMap copy = (SparseArrayMap) super.clone();
            copy.keys = (int[]) this.keys.clone();
            copy.values = (Object[]) this.values.clone();
            return copy;
        } catch (Throwable th) {
            // sneakyThrow rethrows any Throwable, including the checked
            // CloneNotSupportedException, without declaring it.
            throw sneakyThrow(th);
        }
    }

    public final int keyAt(int i) {
        if (this.hasGarbage) {
            lj1.u(this);
        }
        return this.keys[i];
    }

    public final void put(int key, Object value) {
        int found = wv.i(this.keys, this.count, key);
        if (found >= 0) {
            this.values[found] = value;
            return;
        }
        int slot = ~found;
        int size = this.count;
        // A slot at the insertion point that holds the lj1.x marker is overwritten in place, with
        // no shift and no change to count.
        if (slot < size && this.values[slot] == lj1.x) {
            this.keys[slot] = key;
            this.values[slot] = value;
            return;
        }
        // lj1.u runs only when hasGarbage is set and the arrays are full. The search is then
        // repeated, because the slot index may have moved.
        if (this.hasGarbage && size >= this.keys.length) {
            lj1.u(this);
            slot = ~wv.i(this.keys, this.count, key);
        }
        int currentSize = this.count;
        // Growing from 13 entries: (13 + 1) * 4 = 56 bytes, which is more than 52, so shift 7
        // gives 116. Both arrays then grow to 116 / 4 = 29 slots.
        if (currentSize >= this.keys.length) {
            int bytes = (currentSize + 1) * 4;
            int shift = 4;
            while (true) {
                if (shift >= 32) {
                    break;
                }
                int candidate = (1 << shift) - 12;
                if (bytes <= candidate) {
                    bytes = candidate;
                    break;
                }
                shift++;
            }
            int newLength = bytes / 4;
            int[] newKeys = Arrays.copyOf(this.keys, newLength);
            this.keys = newKeys;
            Object[] newValues = Arrays.copyOf(this.values, newLength);
            this.values = newValues;
        }
        int end = this.count;
        // When slot is before the end, keys and values from slot onward go to rb.H and rb.J with
        // destination slot + 1. This frees the slot that the next lines fill.
        if (end - slot != 0) {
            int[] keyArray = this.keys;
            int next = slot + 1;
            rb.H(keyArray, keyArray, next, slot, end);
            Object[] valueArray = this.values;
            rb.J(valueArray, valueArray, next, slot, this.count);
        }
        this.keys[slot] = key;
        this.values[slot] = value;
        this.count++;
    }

    public final int size() {
        if (this.hasGarbage) {
            lj1.u(this);
        }
        return this.count;
    }

    /**
     * Bounds are checked against the array length rather than count, so an index between count and
     * capacity returns whatever that slot holds.
     */
    public final Object valueAt(int i) {
        if (this.hasGarbage) {
            lj1.u(this);
        }
        Object[] valueArray = this.values;
        if (i < valueArray.length) {
            return valueArray[i];
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    @Override // java.lang.Object
    public final String toString() {
        // size() runs first, so any lj1.u call happens before count is read for the loop.
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.count * 28);
        sb.append('{');
        int size = this.count;
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            Object value = valueAt(i);
            // A map that holds itself as a value prints (this Map) instead of calling its own
            // toString again.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        String string = sb.toString();
        return string;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
