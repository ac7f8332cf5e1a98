/*
 * Function2 that captures every argument of a container and, when invoked with a Composer and an
 * Integer, forwards them unchanged to ContainerLayoutKt.renderContainer.
 */
package unnamed;

public final class ContainerLayout implements Function2 {

    public final ThemeSpec themeSpec;
    public final Modifier modifier;
    public final long minHeight;
    public final Function2 leadingContent;
    public final Function2 titleContent;
    public final Function2 trailingContent;
    public final Shape shape;
    public final long borderColor;
    public final long tonalElevation;
    public final long shadowElevation;
    public final long containerColor;

    /**
     * Field declaration order differs from this parameter order; renderContainer receives the
     * values in this parameter order, so the mapping must be kept field by field.
     */
    public ContainerLayout(ThemeSpec themeSpec, Modifier modifier, Function2 leadingContent, Function2 titleContent, Function2 trailingContent, Shape shape, long containerColor, long borderColor, long tonalElevation, long shadowElevation, long minHeight, int i) {
        this.themeSpec = themeSpec;
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.titleContent = titleContent;
        this.trailingContent = trailingContent;
        this.shape = shape;
        this.containerColor = containerColor;
        this.borderColor = borderColor;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.minHeight = minHeight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags come from the constant 7 on every call, not from the incoming Integer, which is
        // only null-checked.
        int flags = CommonUtils.shuffleBits(7);
        ContainerLayoutKt.renderContainer(themeSpec, modifier, leadingContent, titleContent, trailingContent, shape, containerColor, borderColor, tonalElevation, shadowElevation, minHeight, composer, flags);
        return Unit.INSTANCE;
    }
}
