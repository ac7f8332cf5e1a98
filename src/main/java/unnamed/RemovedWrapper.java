/*
 * Holds one Item and renders it as Removed[item] in toString.
 */
package unnamed;

public final class RemovedWrapper {

    public final Item item;

    public RemovedWrapper(Item item) {
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Removed[" + item + "]";
    }
}
