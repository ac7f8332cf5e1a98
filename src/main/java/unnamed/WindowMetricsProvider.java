/*
 * Reads the display density and window bounds from the WindowManager's current window metrics. It
 * keeps no state, so both shared instances behave the same way.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsProvider implements DensityHelper, BoundsCalculator {
    public static final WindowMetricsProvider DEFAULT_INSTANCE = new WindowMetricsProvider();
    public static final WindowMetricsProvider ALTERNATE_INSTANCE = new WindowMetricsProvider();

    @Override
    public float getDensity(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(WindowManager.class);
        return windowManager.getCurrentWindowMetrics().getDensity();
    }

    @Override
    public WindowBounds computeWindowBounds(Context context, DensityHelper props) {
        WindowManager windowManager;
        // Non-UI contexts use the application context's WindowManager instead.
        if (context.isUiContext()) {
            windowManager = (WindowManager) context.getSystemService(WindowManager.class);
        } else {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(WindowManager.class);
        }
        // The metrics are fetched twice, once for bounds and once for density. A null bounds value
        // throws NullPointerException.
        return new WindowBounds(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), windowManager.getCurrentWindowMetrics().getDensity());
    }
}
