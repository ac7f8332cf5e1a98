/*
 * Navigator registered under the "dialog" key. Navigating pushes each given entry onto the shared
 * navigator state's back stack. Popping removes an entry and then completes every entry that sits
 * after its position.
 */
package unnamed;

import java.util.List;

@NavigatorKey("dialog")
public final class DialogNavigator extends NavigatorBase {
    @Override
    public final RouteDestination createDestination() {
        return new DialogDestination(this);
    }

    @Override
    public final void navigate(List list, NavigationOptions navOptions) {
        for (LifecycleTarget entry : (List<LifecycleTarget>) list) {
            navigatorState().push(entry);
        }
    }

    @Override
    public final void popBackStack(LifecycleTarget entry, boolean saveState) {
        navigatorState().pop(entry, saveState);
        // The position is taken after the pop, and the loop below completes the entries at higher
        // indices.
        int fEntry = IterableUtils.indexOf((Iterable) navigatorState().backStack.state.getValue(), entry);
        int index = 0;
        for (Object item : (Iterable) navigatorState().backStack.state.getValue()) {
            int next = index + 1;
            // index only goes negative if the counter overflows int, which is treated as an error.
            if (index < 0) {
                ComposeHelpersKt.throwIndexOverflow();
                throw null;
            }
            LifecycleTarget currentEntry = (LifecycleTarget) item;
            if (index > fEntry) {
                navigatorState().complete(currentEntry);
            }
            index = next;
        }
    }
}
