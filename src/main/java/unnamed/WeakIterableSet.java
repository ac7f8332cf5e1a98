/*
 * An Iterable that hands out a new TrackedIterator on each iterator call and records it as a key
 * of a WeakHashMap, so an entry drops out once its iterator is no longer strongly reachable.
 * equals, hashCode and toString each register a fresh iterator as a side effect. equals treats any
 * two WeakIterableSet instances as equal, consistent with hashCode returning 0 for all of them,
 * and toString always returns "[]".
 */
package unnamed;

import java.util.Iterator;
import java.util.WeakHashMap;

public final class WeakIterableSet implements Iterable {
    public final WeakHashMap iterators = new WeakHashMap<>();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WeakIterableSet)) {
            return false;
        }
        WeakIterableSet weakIterableSet = (WeakIterableSet) obj;
        iterator();
        weakIterableSet.iterator();
        return true;
    }

    @Override
    public final int hashCode() {
        iterator();
        return 0;
    }

    // Every iterator handed out is remembered weakly.
    @Override
    public final Iterator iterator() {
        TrackedIterator trackedIterator = new TrackedIterator();
        this.iterators.put(trackedIterator, Boolean.FALSE);
        return trackedIterator;
    }

    @Override
    public final String toString() {
        iterator();
        return "[]";
    }
}
