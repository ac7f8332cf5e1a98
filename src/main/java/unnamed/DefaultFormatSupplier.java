/*
 * Hands out the shared DatetimeFormatter.DEFAULT_FORMAT on every get call.
 */
package unnamed;

import java.util.function.Supplier;

public final class DefaultFormatSupplier implements Supplier {
    @Override
    public final Object get() {
        return DatetimeFormatter.DEFAULT_FORMAT;
    }
}
