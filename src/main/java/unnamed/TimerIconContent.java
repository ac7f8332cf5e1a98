/*
 * Composable icon with two variants chosen by mode. Each variant draws an icon of the given size
 * with the given label, tinted with the theme's content color. Mode 0 shows the tag icon when
 * selected and the hourglass otherwise. Any other mode shows the timer icon when selected and the
 * tag icon otherwise.
 */
package unnamed;

import com.ralnolor.mentalmath.R;

public final class TimerIconContent implements Lambda2 {
    public final byte mode;
    public final boolean selected;
    public final float size;
    public final String label;

    public TimerIconContent(boolean selected, String label, float size, byte mode) {
        this.mode = mode;
        this.selected = selected;
        this.label = label;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        int tagIcon = R.drawable.tag_24dp;
        float size = this.size;
        boolean z = this.selected;
        switch (b) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bit 0 of the flags and the test (flags & 3) != 2 decide whether to draw;
                // otherwise the group is skipped.
                if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    // The test reads negated: unselected gives the hourglass, selected gives the
                    // tag.
                    IconPainter painter = ComposeUtils.loadPainter(!z ? R.drawable.hourglass_bottom_24dp : tagIcon, composer, 0);
                    UiModifier modifier = SizeModifiers.size(size);
                    long j = ((ColorPalette) composer.current(ThemeLocals.colors)).content;
                    IconRenderer.icon(painter, this.label, modifier, j, composer, 8);
                } else {
                    composer.skipGroup();
                }
                return unit;
            default:
                UiComposer composer2 = (UiComposer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.skipGroup();
                } else {
                    // Here selected gives the timer icon and unselected gives the tag icon.
                    IconPainter painter2 = ComposeUtils.loadPainter(z ? R.drawable.timer_24dp : tagIcon, composer2, 0);
                    UiModifier modifier2 = SizeModifiers.size(size);
                    long j2 = ((ColorPalette) composer2.current(ThemeLocals.colors)).content;
                    IconRenderer.icon(painter2, this.label, modifier2, j2, composer2, 8);
                }
                return unit;
        }
    }
}
