/*
 * q stores its argument in result and sets the top bit of label, leaving the lower bits unchanged.
 * It then passes this object to q32.c and returns what that call returns.
 */
package unnamed;

public final class CallContinuation extends kq {
    public n22 target;
    public Object result;
    public int label;

    public CallContinuation(jq continuation) {
        super(continuation);
    }

    @Override // unnamed.kq
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return q32.c(null, this);
    }
}
