/*
 * Controls light status bar and navigation bar appearance for a window. Each setter passes one bit
 * (16 for status, 8 for navigation) or 0, and each getter tests the same bit in the window's
 * appearance value.
 */
package unnamed;

import android.view.Window;

public final class WindowInsetsControllerApi30 extends WindowInsetsControllerBase {
    @Override
    public final void setLightStatusBars(boolean z) {
        WindowInsetsHelper.setFlags(this.window, z ? 16 : 0);
    }

    @Override
    public final void setLightNavigationBars(boolean z) {
        WindowInsetsHelper.setFlags(this.window, z ? 8 : 0);
    }

    @Override
    public final boolean isLightStatusBars() {
        return (this.window.getSystemBarsAppearance() & 16) != 0;
    }

    @Override
    public final boolean isLightNavigationBars() {
        return (this.window.getSystemBarsAppearance() & 8) != 0;
    }

    public WindowInsetsControllerApi30(Window window) {
        super(window);
    }
}
