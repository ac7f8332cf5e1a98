/*
 * Holds one byte flag for a TaskRunner; run only reads the flag, and the private helpers are
 * empty.
 */
package unnamed;

public final class ByteTaskRunner implements TaskRunner {
    public final byte flags;

    public ByteTaskRunner(byte b) {
        this.flags = b;
    }

    private final void clearState() {
    }

    private final void dispose() {
    }

    private final void resetState() {
    }

    @Override
    public final void run() {
        byte b = this.flags;
    }
}
