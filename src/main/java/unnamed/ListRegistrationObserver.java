/*
 * Keeps one LifecycleTarget in a shared list according to the lifecycle events p receives.
 */
package unnamed;

import java.util.List;

public final class ListRegistrationObserver implements hu0 {
    public final boolean addImmediately;
    public final List targets;
    public final LifecycleTarget target;

    public ListRegistrationObserver(LifecycleTarget lifecycleTarget, List list, boolean z) {
        this.addImmediately = z;
        this.targets = list;
        this.target = lifecycleTarget;
    }

    @Override // unnamed.hu0
    public final void p(ju0 owner, au0 event) {
        boolean z = this.addImmediately;
        List list = this.targets;
        LifecycleTarget lifecycleTarget = this.target;
        // The contains checks keep this target from appearing twice. When addImmediately is set,
        // an ON_STOP event first adds the target and then removes it, so it ends up absent.
        if (z && !list.contains(lifecycleTarget)) {
            list.add(lifecycleTarget);
        }
        if (event == au0.ON_START && !list.contains(lifecycleTarget)) {
            list.add(lifecycleTarget);
        }
        if (event == au0.ON_STOP) {
            list.remove(lifecycleTarget);
        }
    }
}
