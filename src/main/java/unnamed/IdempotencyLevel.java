/*
 * Enum of three levels whose a() returns each constant's number, 0 to 2. The static block calls
 * bo1.a with the enum name and then calls values().
 */
package unnamed;

public enum IdempotencyLevel implements vi1 {
    IDEMPOTENCY_UNKNOWN(0),
    NO_SIDE_EFFECTS(1),
    IDEMPOTENT(2);

    public final byte value;

    static {
        bo1.a("IdempotencyLevel");
        values();
    }

    IdempotencyLevel(int i) {
        this.value = (byte) i;
    }

    @Override // unnamed.vi1
    public final int a() {
        return this.value;
    }
}
