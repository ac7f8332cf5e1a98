/*
 * Passes source.k() through ni.a and returns the result cast to l11 in mode 0 or to b72 in any
 * other mode.
 */
package unnamed;

public final class ValueSupplier implements Supplier2 {
    public final byte mode;
    public final yf source;

    public ValueSupplier(yf source, byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object call() {
        byte b = this.mode;
        yf source = this.source;
        switch (b) {
            case 0:
                return (l11) ni.a(source.k());
            default:
                return (b72) ni.a(source.k());
        }
    }
}
