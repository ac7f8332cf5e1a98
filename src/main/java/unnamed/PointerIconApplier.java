/*
 * Stateless singleton that sets a view's pointer icon from a PointerIconType.
 */
package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconApplier {
    public static final PointerIconApplier INSTANCE = new PointerIconApplier();

    public final void apply(View view, PointerIconType pointerIconType) {
        Context context = view.getContext();
        // An EventType supplies its own system icon code; any other type falls back to system icon
        // type 1000.
        PointerIcon systemIcon = pointerIconType instanceof EventType ? PointerIcon.getSystemIcon(context, ((EventType) pointerIconType).type) : PointerIcon.getSystemIcon(context, 1000);
        // Skips setPointerIcon when the resolved icon equals the current one.
        if (ComposeHelpersKt.equalsNullable(view.getPointerIcon(), systemIcon)) {
            return;
        }
        view.setPointerIcon(systemIcon);
    }
}
