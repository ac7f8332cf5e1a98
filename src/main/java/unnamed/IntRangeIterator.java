/*
 * Yields the keys of a SparseArrayMap by position, keyAt(0) up to keyAt(size()-1); size is read
 * again on each hasNext, so the bound follows the map.
 */
package unnamed;

public final class IntRangeIterator extends tn0 {
    public int index;
    public final SparseArrayMap values;

    public IntRangeIterator(SparseArrayMap sparseArrayMap) {
        this.values = sparseArrayMap;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.values.size();
    }

    @Override
    public final int nextInt() {
        int current = this.index++;
        return this.values.keyAt(current);
    }
}
