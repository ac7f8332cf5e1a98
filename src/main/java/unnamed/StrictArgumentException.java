/*
 * An IllegalArgumentException subtype that carries only a message and adds no state.
 */
package unnamed;

public final class StrictArgumentException extends IllegalArgumentException {
    public StrictArgumentException(String str) {
        super(str);
    }
}
