/*
 * Base navigator that pushes filtered, converted entries onto an attached NavigatorState and pops
 * its back stack down to a given target. state is set from outside, and getState() fails until
 * then; navigate and popBackStack both go through it. Subclasses can override createDestination,
 * validate and shouldPop.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public abstract class NavigatorBase {

    public NavigatorState state;
    public boolean initialized;

    public Destination createDestination() {
        return new TypeCodecDestination(this);
    }

    public final NavigatorState getState() {
        NavigatorState navigatorState = this.state;
        if (navigatorState != null) {
            return navigatorState;
        }
        CoroutineGuards.throwIllegalState("You cannot access the Navigator's state until the Navigator is attached");
        return null;
    }

    public void navigate(List entries, NavigatorExtras navigatorExtras) {
        // Entries flow lazily: NavigateAction filters them, TypeCodec maps the survivors, and each
        // result is pushed in list order.
        ListSequence listSequence = new ListSequence(entries, (byte) 0);
        NavigateAction navigateAction = new NavigateAction(this, navigatorExtras, (byte) 26);
        FilterSequence filterSequence = new FilterSequence(listSequence, navigateAction, (byte) 1);
        TypeCodec typeCodec = new TypeCodec((byte) 21);
        MapSequence mapSequence = new MapSequence(filterSequence, typeCodec, (byte) 1);
        SequenceIterator iterator = new SequenceIterator(mapSequence);
        while (iterator.hasNext()) {
            getState().push((LifecycleTarget) iterator.next());
        }
    }

    public void popBackStack(LifecycleTarget popUpTo, boolean savedState) {
        List list = (List) getState().backStack.stack.getValue();
        if (!list.contains(popUpTo)) {
            CoroutineGuards.throwIllegalArgumentJoined("popBackStack was called with ", popUpTo, " which does not exist in back stack ", list);
            return;
        }
        // Walks back from the top of the stack, stopping at popUpTo or when shouldPop() returns
        // false; for [A, B, C] with popUpTo B it visits C, then B, and pops B.
        ListIterator iterator = list.listIterator(list.size());
        LifecycleTarget lifecycleTargetPrevious = null;
        while (shouldPop()) {
            lifecycleTargetPrevious = (LifecycleTarget) iterator.previous();
            if (ComposeHelpersKt.equalsNullable(lifecycleTargetPrevious, popUpTo)) {
                break;
            }
        }
        // If shouldPop() is false on the first check, nothing is visited and nothing is popped.
        if (lifecycleTargetPrevious != null) {
            getState().pop(lifecycleTargetPrevious, savedState);
        }
    }

    public boolean shouldPop() {
        return true;
    }

    public Destination validate(Destination destination) {
        return destination;
    }
}
