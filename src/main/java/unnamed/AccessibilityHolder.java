/*
 * Abstract base that gives every subclass the shared default View.AccessibilityDelegate and a
 * ProviderHelper built around the instance itself, while each subclass supplies its own
 * AccessibilityProvider for a given view.
 */
package unnamed;

import android.view.View;

public abstract class AccessibilityHolder {
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate delegate;
    public final ProviderHelper helper;

    public abstract AccessibilityProvider getProvider(View view);

    public AccessibilityHolder() {
        this.delegate = DEFAULT_DELEGATE;
        this.helper = new ProviderHelper(this);
    }
}
