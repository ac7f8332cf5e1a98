package unnamed;

/**
 * An iterator over a progression of values of type `Int`.
 */
public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int end;

    public boolean hasNextFlag;
    public int next;

    /**
     * Creates IntProgressionIterator for given values.
     * @param first     First value
     * @param last      Last value, inclusive
     * @param step      Step value
     * */
    public IntProgressionIterator(final int first,
                                  final int last,
                                  final int step) {
        this.step = step;
        this.end = last;
        // The progression is empty when the step moves away from last. In that case next is parked
        // at last with hasNextFlag false.
        boolean hasNext = step > 0 ? first <= last : first >= last;
        this.hasNextFlag = hasNext;
        this.next = !hasNext ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return hasNextFlag;
    }

    @Override
    public final int nextInt() {
        final int value = next;
        // Iteration stops only when next equals end exactly, so last must be reachable from first
        // in whole steps.
        if (value == this.end) {
            if (!hasNextFlag) {
                // Calling after exhaustion reports the error and returns 0.
                Logger.noSuchElement();
                return 0;
            }

            hasNextFlag = false;
        } else {
            next += step;
        }

        return value;
    }
}
