/*
 * Draws the leaderboard drawable with the content description "share", sized square to size and
 * tinted with the palette's contentColor. When dimmed, the tint gets an alpha of 0.38.
 */
package unnamed;

import com.ralnolor.mentalmath.R;

public final class ShareIconComposable implements le0 {
    public final boolean dimmed;
    public final float size;

    public ShareIconComposable(float size, boolean dimmed) {
        this.dimmed = dimmed;
        this.size = size;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        eg0 composer = (eg0) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.N(intValue & 1, (intValue & 3) != 2)) {
            IconImage icon = ComposeUtils.loadPainter(R.drawable.leaderboard_24dp, composer, 0);
            long tint;
            if (this.dimmed) {
                composer.V(712805569);
                // The dimmed tint is the same contentColor with alpha set to 0.38.
                tint = ColorMath.withAlpha(0.38f, ((ColorPalette) composer.j(ThemeLocals.palette)).contentColor);
            } else {
                composer.V(712803927);
                tint = ((ColorPalette) composer.j(ThemeLocals.palette)).contentColor;
            }
            composer.p(false);
            IconView.draw(icon, "share", SizeModifiers.size(this.size), tint, composer, 56);
        } else {
            composer.Q();
        }
        return pa2.a;
    }
}
