/*
 * A mutable holder for one PendingValue, which is null until it is assigned.
 */
package unnamed;

public final class ValueHolder {

    public PendingValue value;

}
