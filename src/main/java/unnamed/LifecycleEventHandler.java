/*
 * Lifecycle observer whose mode picks the target type. Mode 0 pushes each event's value to a
 * Holder and its LifecycleTargets; any other mode turns a VisibilityHolder's flag on at ON_START
 * and off at ON_STOP.
 */
package unnamed;

public final class LifecycleEventHandler implements LifecycleEventObserver {
    public final byte mode;
    public final Object target;

    public LifecycleEventHandler(Object targetObject, byte i) {
        mode = i;
        target = targetObject;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        switch (mode) {
            case 0:
                Holder holder = (Holder) target;
                // The latest event value is recorded even when there is no pending work.
                holder.lastEvent = event.getValue();
                // Targets are updated only while pending is non-null.
                if (holder.pending == null) {
                    return;
                }
                for (Object item : CollectionUtils.copyList(holder.items)) {
                    LifecycleTarget lifecycleTarget = (LifecycleTarget) item;
                    lifecycleTarget.getClass();
                    // Each target gets its state before update runs, so update reads the new
                    // value.
                    lifecycleTarget.state = event.getValue();
                    lifecycleTarget.update();
                }
                return;
            default:
                VisibilityHolder visibilityHolder = (VisibilityHolder) target;
                if (event == LifecycleEvent.ON_START) {
                    visibilityHolder.visible = true;
                    return;
                } else {
                    // Other events leave visible unchanged.
                    if (event == LifecycleEvent.ON_STOP) {
                        visibilityHolder.visible = false;
                        return;
                    }
                    return;
                }
        }
    }
}
