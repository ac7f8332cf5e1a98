/*
 * Base for linked nodes holding a long; withValue always builds a new aw instead of changing this
 * node.
 */
package unnamed;

public abstract class Node {
    public long value;
    public Node next;

    public Node(long value) {
        this.value = value;
    }

    public Node withValue(long newValue) {
        return new aw(newValue);
    }

    public abstract void link(Node previousNode);
}
