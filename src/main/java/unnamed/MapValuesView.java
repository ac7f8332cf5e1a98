/*
 * Collection view over the values of a backing map picked by variant: 0 casts map to gy0, and any
 * other byte casts it to yd1. contains, clear and size go straight to the map. add always throws.
 * Iteration builds an iterator specific to each map type. The remaining bulk methods fall back to
 * AbstractCollection, which works through this view's iterator and size.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends AbstractCollection implements Collection, mr0 {
    public final byte variant;
    public final Object map;

    public MapValuesView(Object obj, byte b) {
        this.variant = b;
        this.map = obj;
    }

    /**
     * Both variants throw, because a value alone gives no key to store it under.
     */
    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Variant 0 throws. Other variants use AbstractCollection.addAll, which calls add for each
     * element: it throws on the first element, and returns false for an empty argument.
     */
    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean addAll(Collection collection) {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                return super.addAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        switch (this.variant) {
            case 0:
                ((gy0) this.map).clear();
                break;
            default:
                ((yd1) this.map).clear();
                break;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.variant) {
            case 0:
                return ((gy0) this.map).containsValue(obj);
            default:
                return ((yd1) this.map).containsValue(obj);
        }
    }

    /**
     * For the non-zero variant, AbstractCollection.isEmpty tests size() == 0, which reads the yd1
     * field i.
     */
    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean isEmpty() {
        switch (this.variant) {
            case 0:
                return ((gy0) this.map).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    /**
     * The non-zero variant builds eight d82 objects, each with code 2, and hands them to fe1
     * together with the yd1.
     */
    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                return new dy0((gy0) this.map, (byte) 2);
            default:
                c82[] nodeIterators = new c82[8];
                for (int i = 0; i < 8; i++) {
                    nodeIterators[i] = new d82((byte) 2);
                }
                return new fe1((yd1) this.map, nodeIterators);
        }
    }

    /**
     * Variant 0 calls c(), finds an index with h, and removes that single entry with k; a negative
     * index means the value is absent, so it returns false. When several entries hold equal
     * values, only the one at h's index is removed.
     */
    @Override // java.util.Collection
    public boolean remove(Object obj) {
        switch (this.variant) {
            case 0:
                gy0 backing = (gy0) this.map;
                backing.c();
                int index = backing.h(obj);
                if (index < 0) {
                    return false;
                }
                backing.k(index);
                return true;
            default:
                return super.remove(obj);
        }
    }

    /**
     * Both branches end in AbstractCollection.removeAll, which removes through this view's
     * iterator. Variant 0 calls c() on the map first, as retainAll does.
     */
    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean removeAll(Collection collection) {
        switch (this.variant) {
            case 0:
                ((gy0) this.map).c();
                return super.removeAll(collection);
            default:
                return super.removeAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean retainAll(Collection collection) {
        switch (this.variant) {
            case 0:
                ((gy0) this.map).c();
                return super.retainAll(collection);
            default:
                return super.retainAll(collection);
        }
    }

    /**
     * Reads the map's count field directly: m for a gy0, i for a yd1.
     */
    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        switch (this.variant) {
            case 0:
                return ((gy0) this.map).m;
            default:
                return ((yd1) this.map).i;
        }
    }
}
