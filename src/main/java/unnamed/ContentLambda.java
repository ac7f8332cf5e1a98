/*
 * Composable body that, when the composer does not skip it, emits a weighted outer box holding a
 * timer box and a label box, followed by three rows of item cells. Every node follows the same
 * sequence: read the key hash and locals, startNode, create or reuse the node, apply the policy,
 * locals, key hash and modifier setters, emit children, then endGroup(true). Click handlers are
 * kept in the composer's remembered slots and rebuilt only when their inputs change or the slot is
 * still empty. All handlers share source and durationState, so one state object drives the timer,
 * the label actions and every item.
 */
package unnamed;

import java.util.Iterator;

public final class ContentLambda implements TwoArgFunction {
    /**
     * Read on every composition to get the TimerState for the timer box; also passed into both
     * LabelAction handlers.
     */
    public final MutableValue durationState;
    public final LabelConfig config;
    /**
     * Passed unchanged to renderLabel as the label spacing.
     */
    public final long spacing;
    public final float pivot;
    public final LayoutMode layoutMode;
    public final LabelColors colorScheme;
    public final ContentSource source;
    public final String tagLabel;
    public final String title;
    public final String subtitle;
    public final String footer;
    /**
     * Indices iterated to build the first row of items.
     */
    public final IntSteps items;
    /**
     * Width and duration passed to every renderItem call in all three rows.
     */
    public final float itemWidth;
    public final long itemDuration;
    /**
     * Indices iterated to build the third row of items.
     */
    public final IntSteps ranges;

    public ContentLambda(
        MutableValue durationState,
        LabelConfig config,
        long spacing,
        float pivot,
        LayoutMode layoutMode,
        LabelColors colorScheme,
        ContentSource source,
        String tagLabel,
        String title,
        String subtitle,
        String footer,
        IntSteps items,
        float itemWidth,
        long itemDuration,
        IntSteps ranges
    ) {
        this.durationState = durationState;
        this.config = config;
        this.spacing = spacing;
        this.pivot = pivot;
        this.layoutMode = layoutMode;
        this.colorScheme = colorScheme;
        this.source = source;
        this.tagLabel = tagLabel;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.items = items;
        this.itemWidth = itemWidth;
        this.itemDuration = itemDuration;
        this.ranges = ranges;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        NodeSetter modifierSetter = UiConstants.MODIFIER_SETTER;
        NodeSetter keyHashSetter = UiConstants.KEY_HASH_SETTER;
        NodeSetter localsSetter = UiConstants.LOCALS_SETTER;
        NodeSetter policySetter = UiConstants.POLICY_SETTER;
        final UiComposer composer = (UiComposer) composerArg;
        // changedArg is the caller's change-flag bitmask, boxed as an Integer.
        int i = (Integer) changedArg;

        VerticalPlacement rowAlignment = UiConstants.ROW_ALIGNMENT;

        // shouldCompose receives bit 0 of the flags and whether the low two bits differ from 2;
        // when it returns false, the else branch skips the whole group and nothing below runs.
        if (composer.shouldCompose(i & 1, (i & 3) != 2)) {
            // The outer box modifier adds a WeightElement with weight 1.0 and its flag set on top
            // of the base modifier.
            UiModifier weightModifier = BaseModifier.INSTANCE.then(new WeightElement(1.0f, true));
            LayoutPolicy outerPolicy = BoxPolicies.boxPolicy(UiConstants.OUTER_ALIGNMENT, false);
            // The key hash and locals are read before startNode, so they reflect the composer's
            // position before the new node is entered; every later node repeats this order.
            final int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
            final LocalsMap outerLocals = composer.currentLocals();
            UiModifier outerModifier = ComposeStateUtils.materializeModifier(composer, weightModifier);

            composer.startNode();
            // A new node is created only while the composer is inserting; otherwise the node
            // already at this position is reused, and the setters below update it either way.
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            // The setters run in a fixed order: layout policy, composition locals, key hash, then
            // the materialized modifier.
            NodeHelpers.applySetter(policySetter, composer, outerPolicy);
            NodeHelpers.applySetter(localsSetter, composer, outerLocals);
            StringUtils.setKeyHash(outerKeyHash, composer, keyHashSetter, composer);
            NodeHelpers.applySetter(modifierSetter, composer, outerModifier);
            // The inner timer box fills its parent and takes its alignment from INNER_ALIGNMENT.
            final UiModifier innerBase = ComposeStateUtils.fillModifier();
            LayoutPolicy innerPolicy = BoxPolicies.boxPolicy(UiConstants.INNER_ALIGNMENT, false);
            final int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            final LocalsMap innerLocals = composer.currentLocals();
            UiModifier innerModifier = ComposeStateUtils.materializeModifier(composer, innerBase);

            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeHelpers.applySetter(policySetter, composer, innerPolicy);
            NodeHelpers.applySetter(localsSetter, composer, innerLocals);
            StringUtils.setKeyHash(innerKeyHash, composer, keyHashSetter, composer);
            NodeHelpers.applySetter(modifierSetter, composer, innerModifier);
            // The timer box's only child reads durationState on each composition and passes the
            // TimerState to renderTimer with the constant 1000L.
            UiTasks.renderTimer((TimerState) this.durationState.getValue(), 1000L, composer, 48);
            // Closes the timer box; the outer box stays open so the label box becomes its second
            // child.
            composer.endGroup(true);
            UiModifier labelBase = ComposeStateUtils.fillModifier();
            LayoutPolicy labelPolicy = BoxPolicies.boxPolicy(UiConstants.LABEL_ALIGNMENT, false);
            final int labelKeyHash = Long.hashCode(composer.compoundKeyHash);
            final LocalsMap labelLocals = composer.currentLocals();
            UiModifier labelModifier = ComposeStateUtils.materializeModifier(composer, labelBase);

            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeHelpers.applySetter(policySetter, composer, labelPolicy);
            NodeHelpers.applySetter(localsSetter, composer, labelLocals);
            StringUtils.setKeyHash(labelKeyHash, composer, keyHashSetter, composer);
            NodeHelpers.applySetter(modifierSetter, composer, labelModifier);
            // The label's numbers, text, caption and decoration all come from the config snapshot
            // held by this lambda.
            LabelConfig labelConfig = this.config;
            int primaryValue = labelConfig.primaryValue;
            int secondaryValue = labelConfig.secondaryValue;
            String labelText = labelConfig.label.text;
            String caption = labelConfig.caption;
            LabelDecoration decoration = labelConfig.decoration;
            ContentSource source = this.source;
            String tagText = this.tagLabel;
            // The title handler depends on the source identity and the tag and title values; | is
            // used instead of || so every changed call is always made, even when an earlier one
            // already reports a change.
            boolean changed = composer.changedInstance(source);
            boolean changed2 = composer.changedValue(tagText);
            boolean changed3 = changed | changed2;
            String titleText = this.title;
            boolean changed4 = composer.changedValue(titleText) | changed3;
            Object next = composer.rememberedValue();
            // An EMPTY slot means the value was never stored, so a handler is built on first
            // composition even when no input changed.
            if (changed4 || next == SlotMarkers.EMPTY) {
                // The trailing byte picks the LabelAction variant: 0 for the tag/title pair, 1 for
                // the subtitle/footer pair below.
                next = new LabelAction(source, tagText, titleText, this.durationState, (byte) 0);
                composer.updateRememberedValue(next);
            }
            final ActionHandler titleAction = (ActionHandler) next;
            ContentSource itemSource = this.source;
            String subtitleText = this.subtitle;
            boolean changed5 = composer.changedInstance(itemSource);
            boolean changed6 = composer.changedValue(subtitleText);
            boolean changed7 = changed5 | changed6;
            String footerText = this.footer;
            boolean changed8 = composer.changedValue(footerText) | changed7;
            Object next2 = composer.rememberedValue();
            // Same caching rule as the title handler, keyed on source identity, subtitle and
            // footer.
            if (changed8 || next2 == SlotMarkers.EMPTY) {
                next2 = new LabelAction(itemSource, subtitleText, footerText, this.durationState, (byte) 1);
                composer.updateRememberedValue(next2);
            }
            final ActionHandler subtitleAction = (ActionHandler) next2;
            long labelSpacing = this.spacing;
            final float labelPivot = this.pivot;
            final LayoutMode mode = this.layoutMode;
            final LabelColors colors = this.colorScheme;

            // renderLabel gets both cached handlers, so they keep their identity across
            // recompositions while their inputs stay equal.
            CommonUtils.renderLabel(
                primaryValue,
                secondaryValue,
                labelText,
                caption,
                labelSpacing,
                labelPivot,
                decoration,
                mode,
                colors,
                titleAction,
                subtitleAction,
                composer,
                0
            );
            // The first endGroup closes the label box and the second closes the outer weighted
            // box, so the rows below are its siblings, not its children.
            composer.endGroup(true);
            composer.endGroup(true);

            // Each row uses a SpacedArrangement with its flag set and the shared ROW_ALIGNMENT,
            // plus an empty base modifier.
            final RowPolicy firstRowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(true, new CoroutineGuards((byte) 1)), rowAlignment, composer, 54);
            final int firstRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            final LocalsMap firstRowLocals = composer.currentLocals();
            UiModifier firstRowModifier = ComposeStateUtils.materializeModifier(composer, EmptyModifier.INSTANCE);

            composer.startNode();

            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeHelpers.applySetter(policySetter, composer, firstRowPolicy);
            NodeHelpers.applySetter(localsSetter, composer, firstRowLocals);
            StringUtils.setKeyHash(firstRowKeyHash, composer, keyHashSetter, composer);
            NodeHelpers.applySetter(modifierSetter, composer, firstRowModifier);
            // Each row's item loop runs in its own replace group with a distinct constant key; the
            // group closes with endGroup(false) before the row node closes with endGroup(true).
            composer.startReplaceGroup(-1141483101);

            Iterator it = this.items.iterator();
            // The iterator is cast to StepIterator for its hasNext field and to IntCursor for
            // nextInt, so IntSteps must return an object of both types or the casts throw
            // ClassCastException.
            while (((StepIterator) it).hasNext) {
                int index = ((IntCursor) it).nextInt();
                // The selection handler is rebuilt when the layout mode ordinal, source identity
                // or item index changes; each iteration reads its remembered values in the same
                // order, selection first, then source.
                boolean selectChanged = composer.changedInt(this.layoutMode.ordinal()) | composer.changedInstance(itemSource) | composer.changedInt(index);
                Object selectAction = composer.rememberedValue();
                if (selectChanged || selectAction == SlotMarkers.EMPTY) {
                    // ItemSelectAction variants are 0, 1 and 2 for the first, second and third
                    // rows; the matching SourceAction variants are 2, 3 and 4.
                    selectAction = new ItemSelectAction(this.layoutMode, itemSource, index, (byte) 0);
                    composer.updateRememberedValue(selectAction);
                }
                boolean sourceChanged = composer.changedInstance(itemSource);
                Object sourceAction = composer.rememberedValue();
                // The source handler depends only on source identity, so it is rebuilt far less
                // often than the selection handler.
                if (sourceChanged || sourceAction == SlotMarkers.EMPTY) {
                    sourceAction = new SourceAction(itemSource, (byte) 2);
                    composer.updateRememberedValue(sourceAction);
                }
                // Each cell gets its index, both cached handlers, and the shared itemWidth and
                // itemDuration.
                NodeHelpers.renderItem((int) index, (ActionHandler) selectAction, (ActionHandler) sourceAction, this.itemWidth, this.itemDuration, composer, 0);
            }
            composer.endGroup(false);
            composer.endGroup(true);

            final RowPolicy secondRowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(true, new CoroutineGuards((byte) 1)), rowAlignment, composer, 54);
            final int secondRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            final LocalsMap secondRowLocals = composer.currentLocals();
            UiModifier secondRowModifier = ComposeStateUtils.materializeModifier(composer, EmptyModifier.INSTANCE);

            composer.startNode();

            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeHelpers.applySetter(policySetter, composer, secondRowPolicy);
            NodeHelpers.applySetter(localsSetter, composer, secondRowLocals);
            StringUtils.setKeyHash(secondRowKeyHash, composer, keyHashSetter, composer);
            NodeHelpers.applySetter(modifierSetter, composer, secondRowModifier);
            composer.startReplaceGroup(-373822324);

            // Unlike the other two rows, the second row iterates a fixed IntSteps(4, 6, 1) built
            // on each composition instead of a field.
            Iterator it2 = new IntSteps(4, 6, 1).iterator();
            while (((StepIterator) it2).hasNext) {
                int index = ((IntCursor) it2).nextInt();
                boolean selectChanged = composer.changedInt(this.layoutMode.ordinal()) | composer.changedInstance(itemSource) | composer.changedInt(index);
                Object selectAction = composer.rememberedValue();
                if (selectChanged || selectAction == SlotMarkers.EMPTY) {
                    selectAction = new ItemSelectAction(this.layoutMode, itemSource, index, (byte) 1);
                    composer.updateRememberedValue(selectAction);
                }
                boolean sourceChanged = composer.changedInstance(itemSource);
                Object sourceAction = composer.rememberedValue();
                if (sourceChanged || sourceAction == SlotMarkers.EMPTY) {
                    sourceAction = new SourceAction(itemSource, (byte) 3);
                    composer.updateRememberedValue(sourceAction);
                }
                NodeHelpers.renderItem((int) index, (ActionHandler) selectAction, (ActionHandler) sourceAction, this.itemWidth, this.itemDuration, composer, 0);
            }
            composer.endGroup(false);
            composer.endGroup(true);

            final RowPolicy thirdRowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(true, new CoroutineGuards((byte) 1)), rowAlignment, composer, 54);
            final int thirdRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            final LocalsMap thirdRowLocals = composer.currentLocals();
            UiModifier thirdRowModifier = ComposeStateUtils.materializeModifier(composer, EmptyModifier.INSTANCE);

            composer.startNode();

            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeHelpers.applySetter(policySetter, composer, thirdRowPolicy);
            NodeHelpers.applySetter(localsSetter, composer, thirdRowLocals);
            StringUtils.setKeyHash(thirdRowKeyHash, composer, keyHashSetter, composer);
            NodeHelpers.applySetter(modifierSetter, composer, thirdRowModifier);
            composer.startReplaceGroup(-1127846293);

            Iterator it3 = this.ranges.iterator();
            while (((StepIterator) it3).hasNext) {
                int index = ((IntCursor) it3).nextInt();
                boolean selectChanged = composer.changedInt(this.layoutMode.ordinal()) | composer.changedInstance(itemSource) | composer.changedInt(index);
                Object selectAction = composer.rememberedValue();
                if (selectChanged || selectAction == SlotMarkers.EMPTY) {
                    selectAction = new ItemSelectAction(this.layoutMode, itemSource, index, (byte) 2);
                    composer.updateRememberedValue(selectAction);
                }
                boolean sourceChanged = composer.changedInstance(itemSource);
                Object sourceAction = composer.rememberedValue();
                if (sourceChanged || sourceAction == SlotMarkers.EMPTY) {
                    sourceAction = new SourceAction(itemSource, (byte) 4);
                    composer.updateRememberedValue(sourceAction);
                }
                NodeHelpers.renderItem(index, (ActionHandler) selectAction, (ActionHandler) sourceAction, this.itemWidth, this.itemDuration, composer, 0);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            // Skipping leaves the previously emitted box and rows in place unchanged.
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
