/*
 * Node of a linked list of waiting threads; the default constructor records the current thread,
 * EMPTY records none.
 */
package unnamed;

public final class WaitNode {
    public static final WaitNode EMPTY = new WaitNode(0);
    public volatile Thread thread;
    public volatile WaitNode next;

    public WaitNode() {
        FutureCore.atomics.putThread(this, Thread.currentThread());
    }

    // Marker node that records no thread.
    public WaitNode(int marker) {}
}
