/*
 * Implements a composable body as a two-argument function that takes the Composer and a flags
 * integer. When it is not skipped, it emits two layout nodes. The first is padded, top-aligned and
 * takes a content lambda that receives the text field inputs under a left-to-right layout
 * direction. The second is centre-aligned and holds decorations built by render, draw and layout
 * from remembered handlers, each rebuilt only when the inputs it uses change. Every changed() and
 * rememberedValue() call reads the next slot, so their order must match on every composition.
 */
package unnamed;

/**
 * Composable body that captures all its inputs at construction. It lays out a padded node that
 * holds the text content, then a centred node with the drawn and laid-out decorations.
 */
public final class DecoratedContentLambda implements Function2 {
    /**
     * Every input is final and set once by the constructor, so new values need a new instance.
     */
    public final float padding;
    public final MutableValue shape;
    public final TextFieldState textFieldState;
    public final long duration;
    public final float height;
    /**
     * kind reaches the content lambda, both ActionLambda handlers through its ordinal, and render.
     */
    public final Kind kind;
    public final Palette palette;
    /**
     * orientation is an input of all four remembered handlers and of the task, so a change to it
     * rebuilds all five.
     */
    public final Orientation orientation;
    public final String label;
    public final String hint;
    public final String prefix;
    public final String suffix;
    public final Icon leadingIcon;
    /**
     * strokeWidth is the one input that the content lambda, render, draw and layout all receive.
     */
    public final float strokeWidth;
    public final long color;
    public final Icon trailingIcon;
    public final float offset;
    public final Insets insets;
    public final ScrollState scrollState;
    public final float radius;
    public final State enabledState;

    /**
     * Stores the arguments as given without any null check; invoke dereferences textFieldState and
     * enabledState, so both must be non-null.
     */
    public DecoratedContentLambda(float padding, MutableValue shape, TextFieldState textFieldState, long duration, float height, Kind kind, Palette palette, Orientation orientation, String label, String hint, String prefix, String suffix, Icon leadingIcon, float strokeWidth, long color, Icon trailingIcon, float offset, Insets insets, ScrollState scrollState, float radius, State enabledState) {
        this.padding = padding;
        this.shape = shape;
        this.textFieldState = textFieldState;
        this.duration = duration;
        this.height = height;
        this.kind = kind;
        this.palette = palette;
        this.orientation = orientation;
        this.label = label;
        this.hint = hint;
        this.prefix = prefix;
        this.suffix = suffix;
        this.leadingIcon = leadingIcon;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.trailingIcon = trailingIcon;
        this.offset = offset;
        this.insets = insets;
        this.scrollState = scrollState;
        this.radius = radius;
        this.enabledState = enabledState;
    }

    /**
     * Called with the Composer and the changed flags; it returns Unit whether it skips or runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer, or the casts throw ClassCastException.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Bit 0 of the flags forces a run. A value of 2 in the low two bits allows skipping, and
        // the group is then skipped.
        if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // Skipping the group leaves the nodes from the last run in place.
            composer.skipCurrentGroup();
        }
        else {
            SizeModifier base = Sizes.base;
            float f = this.padding;
            // The same padding is applied on both axes.
            Modifier paddedModifier = ContextUtils.padding(base, f, f);
            ArrangementSpec arrangementSpec = new ArrangementSpec(false, new CoroutineGuards((byte) 0));
            // The first node's measure policy is remembered from its arrangement and top
            // alignment, so it takes a slot of its own ahead of the content call.
            CompositionPair rememberCompositionPair = CompositionPairFactory.rememberCompositionPair(arrangementSpec, LayoutKeys.alignmentTop, composer, 54);
            // The key hash, density and modifier are captured before the node starts and written
            // into it by the setters below.
            int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            DensityRef currentDensity = composer.currentDensity();
            Modifier applyModifier = ComposeStateUtils.applyModifier(composer, paddedModifier);
            composer.startReplaceGroup();
            // A new node is created only while inserting. On recomposition the existing node is
            // reused and its properties are updated below.
            if (composer.inserting) {
                composer.startNode();
            }
            else {
                composer.skipToGroupEnd();
            }
            // These layout keys are reused for the second node. Each setter must stay paired with
            // its key.
            LayoutKey layoutKey = LayoutKeys.setMeasurePolicy;
            Updater.set(layoutKey, composer, rememberCompositionPair);
            LayoutKey layoutKey2 = LayoutKeys.setLocalMap;
            Updater.set(layoutKey2, composer, currentDensity);
            LayoutKey layoutKey3 = LayoutKeys.setKeyHash;
            Updater.set(layoutKey3, composer, Integer.valueOf(currentCompositeKeyHash));
            LayoutKey layoutKey4 = LayoutKeys.setModifier;
            Updater.set(layoutKey4, composer, applyModifier);
            // Copied into locals for the content lambda. It receives every input except padding,
            // offset, insets, scroll state, radius and enabled state, which stay with this node's
            // own calls.
            MutableValue mutableValue = this.shape;
            TextFieldState textFieldState = this.textFieldState;
            long j = this.duration;
            float f2 = this.height;
            Kind kind = this.kind;
            Palette palette = this.palette;
            Orientation orientation = this.orientation;
            String str = this.label;
            String str2 = this.hint;
            String str3 = this.prefix;
            String str4 = this.suffix;
            Icon icon = this.leadingIcon;
            float f3 = this.strokeWidth;
            long j2 = this.color;
            Icon icon2 = this.trailingIcon;
            // The content gets a left-to-right layout direction whatever the locale, so prefix,
            // suffix and icons keep their sides.
            CompositionLocals.CompositionLocalProvider(Locals.layoutDirection.provides(LayoutDirection.Ltr), ComposableLambdaKt.composableLambda(1809856416, new ContentLambda(mutableValue, textFieldState, j, f2, kind, palette, orientation, str, str2, str3, str4, icon, f3, j2, icon2), composer), composer, 56);
            // From here on the second node is emitted, with an empty modifier instead of the
            // padded one.
            ComposableKey key2 = LayoutKeys.alignmentCenter;
            // The second node uses centre alignment, unlike the top alignment of the first.
            RowPair rememberCompositionPair2 = RowPairFactory.rememberRowPair(new ArrangementSpec(true, new CoroutineGuards((byte) 1)), key2, composer, 54);
            int currentCompositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
            DensityRef currentDensity2 = composer.currentDensity();
            Modifier modifier = ComposeStateUtils.applyModifier(composer, Modifiers.Empty);
            composer.startReplaceGroup();
            if (composer.inserting) {
                composer.startNode();
            }
            else {
                composer.skipToGroupEnd();
            }
            Updater.set(layoutKey, composer, rememberCompositionPair2);
            Updater.set(layoutKey2, composer, currentDensity2);
            // The second node's key hash goes through StringUtils.updateKeyHash rather than
            // Updater.set, under the same key as the first node.
            StringUtils.updateKeyHash(currentCompositeKeyHash2, composer, layoutKey3, composer);
            Updater.set(layoutKey4, composer, modifier);
            // The non-short-circuit | keeps both changed() calls running. Each one reads and
            // records its own slot, so skipping one would shift later reads.
            boolean kindChanged = composer.changedInt(this.kind.ordinal()) | composer.changed(this.orientation);
            // Each rememberedValue() call reads the next slot. The four remember blocks below must
            // keep this order between compositions.
            Object rememberedValue = composer.rememberedValue();
            // Empty.INSTANCE marks a slot with nothing remembered yet, as on first composition.
            if (kindChanged || rememberedValue == Empty.INSTANCE) {
                // The byte-0 ActionLambda pairs with the byte-0 OrientationLambda for render; the
                // byte-1 pair further down goes to draw.
                rememberedValue = new ActionLambda(this.kind, this.orientation, (byte) 0);
                composer.updateRememberedValue(rememberedValue);
            }
            ActionHandler actionHandler = (ActionHandler) rememberedValue;
            // This handler depends only on orientation, so a change of kind alone keeps it.
            boolean orientationChanged = composer.changed(this.orientation);
            Object rememberedOrientation = composer.rememberedValue();
            if (orientationChanged || rememberedOrientation == Empty.INSTANCE) {
                rememberedOrientation = new OrientationLambda(this.orientation, (byte) 0);
                composer.updateRememberedValue(rememberedOrientation);
            }
            ActionHandler actionHandler2 = (ActionHandler) rememberedOrientation;
            float f4 = this.offset;
            float f5 = this.strokeWidth;
            // offset reaches only render, while the stroke width also goes on to draw and layout.
            ThrowableUtils.render(actionHandler, actionHandler2, f4, f5, this.kind, composer, 0);
            // The same test runs again because each changed() call consumes its own slot; reusing
            // kindChanged would shift every later read.
            boolean kindChanged2 = composer.changedInt(this.kind.ordinal()) | composer.changed(this.orientation);
            Object rememberedValue2 = composer.rememberedValue();
            if (kindChanged2 || rememberedValue2 == Empty.INSTANCE) {
                rememberedValue2 = new ActionLambda(this.kind, this.orientation, (byte) 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            ActionHandler actionHandler3 = (ActionHandler) rememberedValue2;
            boolean orientationChanged2 = composer.changed(this.orientation);
            Object rememberedOrientation2 = composer.rememberedValue();
            if (orientationChanged2 || rememberedOrientation2 == Empty.INSTANCE) {
                rememberedOrientation2 = new OrientationLambda(this.orientation, (byte) 1);
                composer.updateRememberedValue(rememberedOrientation2);
            }
            // The draw pass uses the same stroke width as the render pass above.
            Updater.draw(0, actionHandler3, (ActionHandler) rememberedOrientation2, f5, this.color, composer, 6);
            // True when the enabled state holds false.
            boolean z = !((Boolean) this.enabledState.getValue()).booleanValue();
            // Zero-length text counts as empty.
            boolean isEmpty = this.textFieldState.text.length() == 0;
            boolean changed = composer.changed(this.orientation) | composer.changed(this.textFieldState);
            Insets insets = this.insets;
            boolean changed2 = changed | composer.changed(insets);
            ScrollState scrollState = this.scrollState;
            boolean changed3 = changed2 | composer.changed(scrollState);
            Object rememberedValue3 = composer.rememberedValue();
            // The task is rebuilt whenever orientation, text state, insets or scroll state change.
            if (changed3 || rememberedValue3 == Empty.INSTANCE) {
                // Kept in its slot, so layout receives the same task object across compositions
                // until one of its inputs changes.
                rememberedValue3 = new ActionTask(this.orientation, this.textFieldState, insets, scrollState, (byte) 1);
                composer.updateRememberedValue(rememberedValue3);
            }
            // layout gets the radius, the empty and disabled flags and the stroke width. For
            // example, empty text with enabledState false makes isEmpty and z both true.
            LayoutUtils.layout((ActionHandler) rememberedValue3, this.radius, isEmpty, z, f5, composer, 0);
            // The two calls close the two groups opened above, innermost first.
            composer.endRestartGroup(true);
            composer.endRestartGroup(true);
        }
        return Unit.INSTANCE;
    }
}
