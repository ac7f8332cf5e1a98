/*
 * Keeps bit flags in a yb. hasFlag tests a mask, and setFlag ORs a mask in.
 */
package unnamed;

public abstract class FlagHolder implements i02 {
    public final yb flags = new yb(0);

    public final boolean hasFlag(int i) {
        return (this.flags.get() & i) != 0;
    }

    public final void setFlag(int i) {
        while (true) {
            yb counter = this.flags;
            int current = counter.get();
            // Returns as soon as any bit of the mask is already set. Otherwise it retries the
            // compare-and-set on a fresh read until the write succeeds.
            if ((current & i) != 0 || counter.compareAndSet(current, current | i)) {
                return;
            }
        }
    }
}
