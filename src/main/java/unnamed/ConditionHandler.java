/*
 * One predicate object whose behavior is picked by mode. Each mode casts the argument to a
 * different type, may record it in the shared ResultHolder, and returns a Boolean that tells the
 * caller whether to go on.
 */
package unnamed;

import android.os.Bundle;

public final class ConditionHandler implements DragHandler {
    public final byte mode;
    public final ResultHolder holder;

    public ConditionHandler(ResultHolder resultHolder, byte i) {
        mode = i;
        holder = resultHolder;
    }

    @Override
    public final Object evaluate(Object obj) {
        switch (mode) {
            // Mode 0 stores every node it sees and accepts it.
            case 0:
                holder.value = (AccessibilityNode) obj;
                return true;
            // Returns true for any status other than "waiting"; a waiting result is stored and
            // false is returned, e.g. status "done" gives true and leaves the holder alone.
            case 1:
                PendingResult pendingResult = (PendingResult) obj;
                boolean z = !ComposeHelpersKt.equalsNullable(pendingResult.getStatus(), "waiting");
                if (!z) {
                    holder.value = pendingResult;
                }
                return z;
            // Always returns true. The first state with ready set is stored, and once the holder
            // has a value, later states are only null-checked.
            case 2:
                InteractionState interactionState = (InteractionState) obj;
                Object obj2 = holder.value;
                if (obj2 != null) {
                    interactionState.getClass();
                    return true;
                }
                if (!interactionState.ready) {
                    return true;
                }
                holder.value = interactionState;
                return true;
            // True when nothing is stored yet or the stored Bundle lacks the key; a null string
            // fails at getClass.
            case 3:
                String str = (String) obj;
                str.getClass();
                Object obj3 = holder.value;
                return (obj3 == null || !((Bundle) obj3).containsKey(str));
            // Any other mode stores an attached node and returns false; a detached node returns
            // true without being stored.
            default:
                LayoutNodeInfo layoutTarget = (LayoutNodeInfo) obj;
                if (((ModifierNode) layoutTarget).node.attached) {
                    holder.value = layoutTarget;
                    return false;
                }
                return true;
        }
    }
}
