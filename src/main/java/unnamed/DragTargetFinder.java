/*
 * Visitor called on each z72 node during a traversal. k treats the candidate as a k30 and checks
 * it against the event. On a match it records the node in result.e and returns CancelTraversal;
 * otherwise it returns ContinueTraversal.
 */
package unnamed;

public final class DragTargetFinder implements he0 {
    public final nk1 result;
    public final k30 node;
    public final f5 event;

    public DragTargetFinder(nk1 result, k30 node, f5 event) {
        this.result = result;
        this.node = node;
        this.event = event;
    }

    @Override // unnamed.he0
    public final Object k(Object obj) {
        z72 candidate = (z72) obj;
        k30 target = (k30) candidate;
        // Stops at the first registered target that contains the event position.
        if (((x5) ((q4) ch2.B(this.node)).getDragAndDropManager()).b.contains(target) && jn1.n(target, p82.b0(this.event))) {
            this.result.e = candidate;
            return y72.CancelTraversal;
        }
        return y72.ContinueTraversal;
    }
}
