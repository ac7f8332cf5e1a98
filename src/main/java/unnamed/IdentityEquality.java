/*
 * Singleton y01 compared by identity: it equals only itself and hashes with
 * System.identityHashCode; visit only casts the visitor to l01, which throws ClassCastException
 * for other types.
 */
package unnamed;

public final class IdentityEquality extends y01 {
    public static final IdentityEquality INSTANCE = new IdentityEquality();

    private IdentityEquality() {
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final void visit(s01 visitor) {
        l01 target = (l01) visitor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }
}
