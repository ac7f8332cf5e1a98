/*
 * Composable helpers for a surface-style container. Container fills in defaulted arguments,
 * provides content color and elevation to its children and hands drawing to ContainerContent.
 * withBorder chains border, bounds and layout modifiers, and applyTint blends the surface tint
 * into the surface color according to elevation.
 */
package unnamed;

public abstract class ContainerDefaults {
    public static final ProvidedLocal tintLocal = new ProvidedLocal(new LocalFactory((byte) 23), (byte) 0);

    public static final void Container(Modifier modifier, Shape shape, long j, long j2, float f, ThemeSpec themeSpec, Composer composer, int i, int i2) {
        // i2 is a mask of arguments left at their defaults: bit 2 selects the default shape, bit 8
        // derives the content color from j, and bit 32 zeroes f. E.g. i2 = 10 replaces the shape
        // and the content color but keeps f.
        if ((i2 & 2) != 0) {
            shape = ShapeDefaults.DEFAULT;
        }
        if ((i2 & 8) != 0) {
            j2 = ColorTokens.contentColorFor(j, composer);
        }
        if ((i2 & 32) != 0) {
            f = 0.0f;
        }
        // The elevation passed down is the one tintLocal already provides; nothing is added to it.
        float elevation = ((Dp) composer.consume(tintLocal)).value + 0.0f;
        // Content color and elevation are provided together, so the lambda's content reads both
        // new values.
        CompositionFactory.provideAll(new ProvidedValue[]{ColorProviders.localContentColor.provides(new ColorValue(j2)), tintLocal.provides(new Dp(elevation))}, ComposableLambdas.composableLambda(421772006, new ContainerContent(modifier, shape, j, elevation, f, themeSpec), composer), composer, 56);
    }

    public static final Modifier withBorder(Modifier modifier, Shape shape, long j, float f) {
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // A border modifier is added only for a positive width f; otherwise the plain companion
        // stands in, and bounds and shape are applied after it.
        return LayoutUtils.applyLayout(ThrowableUtils.withBounds(modifier.then(f > 0.0f ? CompositionFactory.createBorder(modifierCompanion, 0.0f, 0.0f, 0.0f, f, shape, 124895) : modifierCompanion).then(modifierCompanion), j, shape), shape);
    }

    public static final long applyTint(long j, float f, Composer composer) {
        ColorScheme colorScheme = (ColorScheme) composer.consume(ColorTokens.localColorScheme);
        boolean tonalElevationEnabled = ((Boolean) composer.consume(ColorTokens.localTonalElevationEnabled)).booleanValue();
        long j2 = colorScheme.surface;
        int stability = ColorValue.stability;
        // Only the exact surface color is tinted, and only while tonal elevation is enabled; other
        // colors return unchanged and zero elevation returns the surface. The tint alpha is
        // (4.5·ln(f+1)+2)/100, so f = 1 gives about 0.051.
        return (LongUtils.equalsPacked(j, j2) && tonalElevationEnabled) ? Dp.equalsFloat(f, 0.0f) ? j2 : ContextUtils.applyAlpha(ColorValue.copyWithAlpha(((((float) Math.log(f + 1.0f)) * 4.5f) + 2.0f) / 100.0f, colorScheme.surfaceTint), j2) : j;
    }
}
