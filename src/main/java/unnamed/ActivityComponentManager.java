/*
 * Builds, once, the object that getValue returns for a MainActivity, and caches it in e. The first
 * call checks that the activity's Application is a ValueProvider. It then fetches a cs through
 * wt.D with holder h and class j2, and wraps the cs's two parts in a new as. Later calls reuse the
 * cached object.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.ralnolor.mentalmath.MainActivity;

public final class ActivityComponentManager implements ValueProvider {
    public final Object f = new Object();
    public volatile as e;
    public kn i;
    public final MainActivity g;
    public final t2 h;

    public ActivityComponentManager(MainActivity mainActivity) {
        this.g = mainActivity;
        this.h = new t2(mainActivity);
    }

    public final as a() {
        Activity activity = this.g;
        if (!(activity.getApplication() instanceof ValueProvider)) {
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. "
                    .concat(Application.class.equals(activity.getApplication().getClass())
                    ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
                    : "Found: " + String.valueOf(activity.getApplication().getClass())));
        }
        cs retained = (cs) (j2) wt.D(this.h, j2.class);
        es singleton = retained.a;
        cs parent = retained.b;
        return new as(singleton, parent);
    }

    @Override
    public final Object getValue() {
        // Double-checked locking: the volatile e lets later calls skip the lock, and the second
        // check inside the lock stops two threads from both calling a().
        if (this.e == null) {
            synchronized (this.f) {
                if (this.e == null) {
                    this.e = this.a();
                }
            }

        }
        return this.e;
    }
}
