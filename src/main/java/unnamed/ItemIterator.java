/*
 * Walks the Destination values of an owner's SparseArrayMap by position and can remove the last
 * returned item. index holds the position last returned, starting at -1 so the first next() reads
 * position 0. canRemove allows one remove() per next().
 */
package unnamed;

import java.util.Iterator;

public final class ItemIterator implements Iterator, SizedCollection {
    public boolean canRemove;
    public final StackOwner owner;
    public int index;

    public ItemIterator(StackOwner stackOwner) {
        this.owner = stackOwner;
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        return (this.index + 1) < ((SparseArrayMap) this.owner.entries).size();
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.canRemove = true;
            this.index++;
            return (Destination) ((SparseArrayMap) this.owner.entries).valueAt(this.index);
        }
        CoroutineGuards.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            SparseArrayMap sparseArrayMap = (SparseArrayMap) this.owner.entries;
            ((Destination) sparseArrayMap.valueAt(this.index)).backStackOwner = null;
            int i = this.index;
            // Marks the slot as deleted; the map compacts itself later.
            Object[] values = sparseArrayMap.values;
            Object value = values[i];
            Object deleted = SparseArraySentinels.DELETED;
            if (value != deleted) {
                values[i] = deleted;
                sparseArrayMap.garbage = true;
            }
            // index drops by one so the next next() reads position i again, and canRemove resets,
            // so a second remove() without next() fails.
            this.index = i - 1;
            this.canRemove = false;
            return;
        }
        CoroutineGuards.throwIllegalState("You must call next() before you can remove an element");
    }

}
