/*
 * Cancellation exception carrying an integer code chosen by whoever throws it, readable from the
 * public field.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ReasonCancellationException extends CancellationException {
    public final int code;

    public ReasonCancellationException(int code) {
        this.code = code;
    }
}
