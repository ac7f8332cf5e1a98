/*
 * Abstract sequence whose iteration goes through a NodeIterator over this instance; subclasses
 * decide whether a range can merge.
 */
package unnamed;

import java.util.Iterator;

public abstract class NodeSequence extends Sequence {
    public abstract boolean canMerge(Sequence sequence, int startInclusive, int endExclusive);

    @Override
    public final Iterator iterator() {
        return new NodeIterator(this);
    }
}
