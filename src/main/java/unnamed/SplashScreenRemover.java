/*
 * Watches the activity's decor view for added children. On the first SplashScreenView it hands the
 * view to SplashScreenCompat.onSplashViewAdded and clears the hierarchy listener, so later
 * additions are ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.window.SplashScreenView;

import com.ralnolor.mentalmath.MainActivity;

public final class SplashScreenRemover implements ViewGroup.OnHierarchyChangeListener {
    public final MainActivity activity;

    public SplashScreenRemover(SplashScreenCompat viewModel, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (child instanceof SplashScreenView) {
            SplashScreenCompat.onSplashViewAdded((SplashScreenView) child);
            // The decor view is cast to ViewGroup so the listener can be cleared.
            View decorView = this.activity.getWindow().getDecorView();
            ((ViewGroup) decorView).setOnHierarchyChangeListener(null);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
