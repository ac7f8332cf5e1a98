/*
 * A composable lambda that takes a layout scope, a composer and a changed-flags word. It captures
 * the styling fields of a container: shape, elevations, colors, border, minimum sizes and the
 * start and end content. On invoke, it emits a Container sized within the scope on the theme
 * background. The container's content is built from all the captured fields.
 */
package unnamed;

public final class DelegateLayoutContent implements TriFunction
{
    public final LayoutSource source;
    public final AlignmentSpec alignment;
    public final boolean clipped;
    public final ShapeSpec shape;
    public final float elevation;
    public final float spotElevation;
    public final long ambientColor;
    public final long spotColor;
    public final long containerColor;
    public final float borderWidth;
    public final float minWidth;
    public final float minHeight;
    public final MutableValue startContent;
    public final MutableValue endContent;


    public DelegateLayoutContent(LayoutSource source, AlignmentSpec alignment, boolean clipped, ShapeSpec shape, float elevation, float spotElevation, long ambientColor, long spotColor, long containerColor, float borderWidth, float minWidth, float minHeight, MutableValue startContent, MutableValue endContent)
    {
        this.source = source;
        this.alignment = alignment;
        this.clipped = clipped;
        this.shape = shape;
        this.elevation = elevation;
        this.spotElevation = spotElevation;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
        this.containerColor = containerColor;
        this.borderWidth = borderWidth;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.startContent = startContent;
        this.endContent = endContent;
    }


    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LayoutScope scope = (LayoutScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int dirty = (Integer) changedArg;
        // When bits 6 carry no information about scope, the composer decides, setting 4 for
        // changed or 2 for unchanged.
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(scope) ? 4 : 2;
        }

        // The second argument is false only when dirty & 19 equals 18, for example dirty 18 or 50.
        // In the other case, the else branch skips to the group end.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // The content lambda is rebuilt from the captured fields and kept by
            // ComposableLambdas.remember under a fixed key. The trailing integers are passed to
            // Container as flag words.
            ContainerDefaults.Container(ScopeModifiers.within(SizeModifiers.DEFAULT, scope), null, ((ThemeColors) composer.consume(ThemeLocals.COLORS)).background, 0L, 0.0F,
                    ComposableLambdas.remember(-2037673915, new ContainerContent(source, alignment, clipped, shape, elevation, spotElevation, ambientColor, spotColor, containerColor, borderWidth, this.minWidth, minHeight, startContent, endContent), composer),
                    composer, 12582912, 122);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
