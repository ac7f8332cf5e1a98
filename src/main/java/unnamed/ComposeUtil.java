/*
 * Collects static helpers of an Android Compose app in one abstract holder. The holder serves
 * accessibility semantics queries, remembered transitions and animations, back-press handling, a
 * labeled range slider, top bars, Room trigger cleanup, a direct-boot storage check and
 * protocol-buffer style size arithmetic, and its abstract write methods let a subclass act as a
 * field encoder. The composable methods share one pattern: open a restart group, fold
 * per-parameter change bits into a dirty mask, run the body or skip to the group end, then store a
 * restart block that replays the call. Remembered values are read from composer slots in call
 * order, so each remember step must run in the same order on every composition. The static
 * constants are built once in the class initializer and shared by every caller.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.text.TextPaint;
import android.util.Log;

import com.ralnolor.mentalmath.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

abstract public class ComposeUtil {
    public static final PlaceholderValue placeholder = new PlaceholderValue((byte) 0);
    /**
     * Sized for 91 entries; this class only allocates the array and leaves every entry at zero.
     */
    public static final float[] sampleTable = new float[91];
    public static final ComposableLambda composableLambda;
    public static final ColorToken highestContainerColor;
    public static final ColorToken surfaceVariantColor;
    public static final float disabledAlpha;
    public static final float trackHeight;
    public static final float trackWidth;
    public static final Descriptor[] emptyDescriptors;
    public static final ConverterPair floatConverter;
    public static final ConverterPair intConverter;
    public static final ConverterPair dpConverter;
    public static final ConverterPair dpOffsetConverter;
    public static final ConverterPair offsetConverter;
    public static final ColorToken primaryColor;
    public static final ColorToken onSurfaceColor;
    public static final float disabledContentAlpha;
    public static final ColorToken disabledHandleColor;
    public static final float disabledHandleAlpha;
    public static final ColorToken disabledTrackColor;
    public static final float disabledTrackAlpha;
    public static final ColorToken handleColor;
    public static final float handleSize;
    public static final ShapeToken handleShape;
    public static final float indicatorThickness;
    public static final ColorToken secondaryContainerColor;
    public static final float iconSize;
    public static final float indicatorSpacing;
    public static final SpecLambda defaultSpec;

    static {
        SetterLambda lambdaBlock = new SetterLambda((byte) 2);
        composableLambda = new ComposableLambda(210148896, false, lambdaBlock);
        highestContainerColor = ColorToken.SurfaceContainerHighest;
        surfaceVariantColor = ColorToken.SurfaceVariant;
        disabledAlpha = 0.38F;
        trackHeight = 6.0F;
        trackWidth = 1.0F;
        // A single zero-length array that compactArray returns for null or empty input, so callers
        // never get a fresh empty array.
        emptyDescriptors = new Descriptor[0];
        ToVectorLambda floatToVector = new ToVectorLambda((byte) 26);
        FromVectorLambda floatFromVector = new FromVectorLambda((byte) 12);
        // Each converter pairs a to-vector lambda with its matching from-vector lambda, and the
        // two byte tags of a pair must stay matched or values would not round-trip.
        floatConverter = new ConverterPair(floatToVector, floatFromVector);
        ToVectorLambda intToVector = new ToVectorLambda((byte) 27);
        FromVectorLambda intFromVector = new FromVectorLambda((byte) 13);
        intConverter = new ConverterPair(intToVector, intFromVector);
        ToVectorLambda dpToVector = new ToVectorLambda((byte) 28);
        FromVectorLambda dpFromVector = new FromVectorLambda((byte) 14);
        dpConverter = new ConverterPair(dpToVector, dpFromVector);
        ToVectorLambda dpOffsetToVector = new ToVectorLambda((byte) 29);
        FromVectorLambda dpOffsetFromVector = new FromVectorLambda((byte) 15);
        dpOffsetConverter = new ConverterPair(dpOffsetToVector, dpOffsetFromVector);
        OffsetToVectorLambda offsetToVector = new OffsetToVectorLambda((byte) 0);
        FromVectorLambda offsetFromVector = new FromVectorLambda((byte) 16);
        offsetConverter = new ConverterPair(offsetToVector, offsetFromVector);
        primaryColor = ColorToken.Primary;
        onSurfaceColor = ColorToken.OnSurface;
        disabledContentAlpha = 0.38F;
        disabledHandleColor = onSurfaceColor;
        disabledHandleAlpha = 0.38F;
        disabledTrackColor = disabledHandleColor;
        disabledTrackAlpha = 0.12F;
        handleColor = primaryColor;
        handleSize = 44.0F;
        handleShape = ShapeToken.CornerFull;
        indicatorThickness = 4.0F;
        secondaryContainerColor = ColorToken.SecondaryContainer;
        iconSize = 16.0F;
        indicatorSpacing = 4.0F;
        defaultSpec = new SpecLambda((byte) 4);
    }

    /**
     * Returns one animation per transition, kept across recompositions: it is created only on the
     * first run or when the transition changes, and is then updated toward targetValue on every
     * call.
     */
    public static final TransitionAnimation createFloatAnimation(Transition transition, Float initialValue,
            Float targetValue, AnimationSpec spec, Composer composer) {
        VectorConverter converter = ComposeSupport.floatConverter;
        boolean transitionChanged = composer.changed(transition);
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerDefaults.EMPTY;
        if (transitionChanged || remembered == empty) {
            // The snapshot is made non-observable around construction so that state read while
            // building the animation is not recorded as a read of the current scope; the finally
            // block restores the old snapshot and read observer even if construction throws.
            Snapshot snapshot = SnapshotSupport.currentSnapshot();
            UnaryFunction readObserver;
            if (snapshot != null) {
                readObserver = snapshot.readObserver();
            } else {
                readObserver = null;
            }
            Snapshot previous = SnapshotSupport.makeCurrentNonObservable(snapshot);
            TransitionAnimation created;
            try {
                // The starting velocity vector is built from the target value only to get a vector
                // of the right shape, and it is reset before use.
                AnimationVector velocity = (AnimationVector) converter.toVector.invoke(targetValue);
                velocity.reset();
                created = new TransitionAnimation(transition, initialValue, velocity, converter);
            } finally {
                SnapshotSupport.restoreNonObservable(snapshot, previous, readObserver);
            }
            composer.updateRememberedValue(created);
            remembered = created;
        }
        TransitionAnimation animation = (TransitionAnimation) remembered;
        // Runs on every composition, not just the first, so the remembered animation always
        // follows the latest initial value, target value and spec.
        updateAnimation(transition, animation, initialValue, targetValue, spec, composer, 0);
        // Both calls are evaluated with a non-short-circuit or, so both change slots are consumed
        // on every run and the slot order stays stable.
        boolean keysChanged = composer.changed(transition) | composer.changed(animation);
        Object effect = composer.rememberedValue();
        if (keysChanged || effect == empty) {
            effect = new DisposableEffectLambda(transition, animation, (byte) 5);
            composer.updateRememberedValue(effect);
        }
        // The disposable effect is keyed on the animation, so it is torn down and re-run only when
        // a new animation object was remembered above.
        EffectSupport.disposableEffect(animation, (UnaryFunction) effect, composer);
        return animation;
    }

    /**
     * Drops every trigger whose name starts with room_fts_content_sync_ and leaves all other
     * triggers in place.
     */
    public static final void dropFtsSyncTriggers(DatabaseConnection connection) {
        connection.getClass();
        // Names are gathered into a list and the statement is closed before any DROP runs, so no
        // open statement is still reading sqlite_master while triggers are removed.
        ListBuilder triggerNames = CollectionSupport.newListBuilder();
        Statement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNames.add(statement.getText(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                RuntimeSupport.closeFinally(statement, e);
            }
        }
        RuntimeSupport.closeFinally(statement, null);
        ListIterator iterator = CollectionSupport.buildList(triggerNames).listIterator(0);
        while (true) {
            ListBuilderIterator triggers = (ListBuilderIterator) iterator;
            if (!triggers.hasNext()) {
                return;
            }
            String trigger = (String) triggers.next();
            if (StringSupport.startsWith(trigger, "room_fts_content_sync_")) {
                // IF EXISTS makes a repeated run harmless when a trigger was already removed.
                MiscSupport.execSql(connection, "DROP TRIGGER IF EXISTS ".concat(trigger));
            }
        }
    }

    /**
     * A node counts as enabled exactly when its merged config has no disabled key; the key's value
     * is not read.
     */
    public static final boolean isEnabled(SemanticsNode node) {
        SemanticsConfig config = node.getConfig();
        PropertyKey disabled = SemanticsKeys.disabled;
        return !config.props.containsKey(disabled);
    }

    /**
     * Unwraps managers recursively: a Component is cast to the requested type at once, a manager
     * is replaced by its component and checked again, and any other holder throws
     * IllegalStateException naming its class.
     */
    public static Object resolveComponent(Object holder, Class type) {
        if (holder instanceof Component) {
            return type.cast(holder);
        }
        if (!(holder instanceof ComponentManager)) {
            throw new IllegalStateException("Given component holder " + String.valueOf(holder.getClass())
                    + " does not implement " + String.valueOf(Component.class) + " or "
                    + String.valueOf(ComponentManager.class));
        }
        return resolveComponent(((ComponentManager) holder).getComponent(), type);
    }

    public static final String[] toNameArray(NameSource source) {
        source.getClass();
        // Copies the name collection into a new String array; an empty collection gives a
        // zero-length array.
        return (String[]) ((Collection) ((NameSet) source).names).toArray(new String[0]);
    }

    public static final int currentKeyHash(Composer composer) {
        composer.getClass();
        // Long.hashCode folds the 64-bit composite key into an int by xoring its high and low
        // halves.
        return Long.hashCode(composer.compositeKeyHash);
    }

    public static final String hexIdentity(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    /**
     * Reads the node's own unmerged config, not the merged one. A selected flag of either value
     * counts unless the node has the excluded role; otherwise the result is whether any toggleable
     * state is present.
     */
    public static final boolean hasToggleableOrSelectedState(SemanticsNode node) {
        SemanticsConfig config = node.unmergedConfig;
        PropertyKey toggleKey = SemanticsKeys.toggleableState;
        Object toggleValue = config.props.get(toggleKey);
        ToggleState toggleState = (ToggleState) (toggleValue == null ? null : toggleValue);
        PropertyMap props = node.unmergedConfig.props;
        Object roleValue = props.get(SemanticsKeys.role);
        Role role = (Role) (roleValue == null ? null : roleValue);
        boolean hasToggleState = toggleState != null;
        Object selectedValue = props.get(SemanticsKeys.selected);
        // a selected state counts unless the node is a tab (role 4)
        if ((Boolean) (selectedValue != null ? selectedValue : null) != null && (role == null || role.value != 4)) {
            return true;
        }
        return hasToggleState;
    }

    /**
     * Builds the spoken state text in priority order: an explicit state description wins, then
     * toggle state, selection, progress, and finally the empty-field case for editable nodes. Each
     * later step fills the text only if it is still null.
     */
    public static final String stateDescription(SemanticsNode node, Resources resources) {
        SemanticsConfig config = node.unmergedConfig;
        SemanticsConfig unmerged = node.unmergedConfig;
        PropertyKey descriptionKey = SemanticsKeys.stateDescription;
        Object description = config.props.get(descriptionKey);
        String emptyDescription = null;
        if (description == null) {
            description = null;
        }
        PropertyMap props = unmerged.props;
        Object toggleValue = props.get(SemanticsKeys.toggleableState);
        ToggleState toggleState = (ToggleState) (toggleValue == null ? null : toggleValue);
        Object roleValue = props.get(SemanticsKeys.role);
        Role role = (Role) (roleValue == null ? null : roleValue);
        if (toggleState != null) {
            // Ordinal 0 and 1 add on or off text only for role value 2, ordinal 2 gets the
            // indeterminate text for any role, and any other ordinal returns null at once.
            int ordinal = toggleState.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    if (description == null) {
                        description = resources.getString(R.string.indeterminate);
                    }
                } else if (role != null && role.value == 2 && description == null) {
                    description = resources.getString(R.string.state_off);
                }
            } else if (role != null && role.value == 2 && description == null) {
                description = resources.getString(R.string.state_on);
            }
        }
        Object selectedValue = props.get(SemanticsKeys.selected);
        Boolean selected = (Boolean) (selectedValue == null ? null : selectedValue);
        if (selected != null) {
            boolean isSelected = selected;
            // The selection text uses the same role exclusion as hasToggleableOrSelectedState, so
            // nodes of role value 4 never get selected or not-selected text.
            if ((role == null || role.value != 4) && description == null) {
                if (isSelected) {
                    description = resources.getString(R.string.selected);
                } else {
                    description = resources.getString(R.string.not_selected);
                }
            }
        }
        Object progressValue = props.get(SemanticsKeys.progressRange);
        ProgressRange progress = (ProgressRange) (progressValue == null ? null : progressValue);
        if (progress != null) {
            if (progress != ProgressRange.INDETERMINATE) {
                if (description == null) {
                    FloatRange range = progress.range;
                    float end = range.endInclusive;
                    float start = range.start;
                    float fraction;
                    // A zero-width range yields fraction 0 instead of a division by zero, and the
                    // clamps below keep a current value outside the range within 0 to 1.
                    if (end - start == 0.0F) {
                        fraction = 0.0F;
                    } else {
                        fraction = (progress.current - start) / (range.endInclusive - start);
                    }
                    if (fraction < 0.0F) {
                        fraction = 0.0F;
                    }
                    if (fraction > 1.0F) {
                        fraction = 1.0F;
                    }
                    // Only an exact 0 or 1 maps to 0 or 100 percent; anything between is rounded
                    // and kept within 1 to 99. For example fraction 0.004 rounds to 0 but reports
                    // 1, and 0.996 rounds to 100 but reports 99, so partial progress never reads
                    // as none or complete.
                    description = resources.getString(R.string.template_percent,
                            Integer.valueOf(fraction == 0.0F ? 0
                                    : fraction == 1.0F ? 100 : MathSupport.coerceIn(Math.round(fraction * 100.0F), 1, 99)));
                }
            } else if (description == null) {
                description = resources.getString(R.string.in_progress);
            }
        }
        PropertyKey editableKey = SemanticsKeys.editableText;
        // For editable nodes the result is replaced wholesale: it becomes the empty-state text
        // when the merged content description, text and editable text are all absent or empty, and
        // null otherwise.
        if (props.containsKey(editableKey)) {
            // A second node is built over the same layout node with merging turned on, so the
            // checks below see descendants' descriptions and text, not just this node's own
            // properties.
            PropertyMap mergedProps = new SemanticsNode(node.outerNode, true, node.layoutNode, unmerged).getConfig().props;
            Object descriptions = mergedProps.get(SemanticsKeys.contentDescription);
            Collection descriptionList = (Collection) (descriptions == null ? null : descriptions);
            if (descriptionList == null || descriptionList.isEmpty()) {
                Object texts = mergedProps.get(SemanticsKeys.text);
                Collection textList = (Collection) (texts == null ? null : texts);
                if (textList == null || textList.isEmpty()) {
                    Object editableValue = mergedProps.get(editableKey);
                    CharSequence editableText = (CharSequence) (editableValue == null ? null : editableValue);
                    if (editableText == null || editableText.length() == 0) {
                        emptyDescription = resources.getString(R.string.state_empty);
                    }
                }
            }
            description = emptyDescription;
        }
        return (String) description;
    }

    /**
     * Editable text takes precedence; only when there is none is the first entry of the text list
     * returned, and the result is null when both are missing.
     */
    public static final AnnotatedText textOf(SemanticsNode node) {
        SemanticsConfig config = node.unmergedConfig;
        PropertyKey editableKey = SemanticsKeys.editableText;
        Object editableValue = config.props.get(editableKey);
        AnnotatedText firstText = null;
        AnnotatedText editableText = (AnnotatedText) (editableValue == null ? null : editableValue);
        SemanticsConfig sameConfig = node.unmergedConfig;
        PropertyKey textKey = SemanticsKeys.text;
        Object textValue = sameConfig.props.get(textKey);
        List texts = (List) (textValue == null ? null : textValue);
        if (texts != null) {
            firstText = (AnnotatedText) ListSupport.firstOrNull(texts);
        }
        if (editableText == null) {
            return firstText;
        }
        return editableText;
    }

    /**
     * Appends the element after the existing chain, so it sits outside any modifiers the caller
     * placed on modifier.
     */
    public static Modifier withInteractionSource(Modifier modifier, InteractionSource source) {
        return modifier.then(new InteractionElement(source));
    }

    /**
     * Hidden nodes are never focusable and merging nodes always are. Any other node is focusable
     * only if it has a description, text, state text or toggle/selected state, and
     * hasNoMergingAncestor also holds.
     */
    public static final boolean isScreenReaderFocusable(SemanticsNode node, Resources resources) {
        if (!SemanticsSupport.isHidden(node)) {
            SemanticsConfig config = node.unmergedConfig;
            if (!config.mergesDescendants) {
                PropertyKey descriptionKey = SemanticsKeys.contentDescription;
                Object descriptions = config.props.get(descriptionKey);
                List descriptionList = (List) (descriptions == null ? null : descriptions);
                // The && terms bind first, so the node is rejected either when all four kinds of
                // content are missing or, independently, when hasNoMergingAncestor fails.
                if ((descriptionList != null ? (String) ListSupport.firstOrNull(descriptionList) : null) == null
                        && textOf(node) == null && stateDescription(node, resources) == null
                        && !hasToggleableOrSelectedState(node) || !hasNoMergingAncestor(node)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Fake nodes always return false. Otherwise the method returns false if any listed child is
     * not transparent, and then walks up the layout parents, returning false at the first one
     * whose collapsed semantics merge descendants and true if it reaches the root without one.
     */
    public static final boolean hasNoMergingAncestor(SemanticsNode node) {
        boolean fake = node.isFake();
        boolean found = false;
        if (!fake) {
            List children = SemanticsNode.getChildren(4, node);
            int size = children.size();
            for (int index = 0; index < size; index++) {
                if (!NodeSupport.isTransparent((SemanticsNode) children.get(index))) {
                    return false;
                }
            }
            LayoutNode parent = node.layoutNode.getParent();
            while (true) {
                if (parent != null) {
                    SemanticsConfig parentConfig = parent.getCollapsedSemantics();
                    if (parentConfig == null || !parentConfig.mergesDescendants) {
                        parent = parent.getParent();
                        continue;
                    }
                } else {
                    parent = null;
                }
                // The loop only exits here: parent is non-null exactly when a merging ancestor
                // stopped the walk, so the method returns false in that case and true otherwise.
                return !(parent != null ? true : found);
            }
        }
        return false;
    }

    /**
     * The offset function is wrapped in an element and appended to the chain, so it is evaluated
     * by that element rather than here.
     */
    public static final Modifier offsetModifier(Modifier modifier, UnaryFunction offset) {
        return modifier.then(new OffsetElement(offset));
    }

    /**
     * Keeps one composition context per call site in the composer's slot table: the first run
     * creates it and later runs reuse the same object from the slot.
     */
    public static final CompositionContext rememberCompositionContext(Composer composer) {
        composer.startGroup(206, GroupKeys.reference);
        if (composer.inserting) {
            // When inserting, the group is marked in the writer before the slot is read.
            SlotSupport.markGroup(composer.writer);
        }
        Object slot = composer.nextSlot();
        SlotHolder holder;
        if (slot instanceof SlotHolder) {
            holder = (SlotHolder) slot;
        } else {
            holder = null;
        }
        if (holder == null) {
            // The new context copies the composer's composite key hash, its parameter- and
            // source-info flags and the composition's observer holder, so child compositions built
            // from it inherit those settings.
            holder = new RememberedSlot(new CompositionContextHolder(new CompositionContext(composer,
                    composer.compositeKeyHash, composer.collectParameterInfo, composer.collectSourceInfo,
                    composer.composition.observerHolder)), -1);
            composer.updateValue(holder);
        }
        CompositionContext context = ((CompositionContextHolder) holder.value).context;
        LocalMap localMap = composer.currentCompositionLocalMap();
        // The local map is pushed into the context on every call, not only at creation, so locals
        // provided after the first composition still reach child compositions.
        context.localMapState.setValue(localMap);
        composer.endGroup(false);
        return context;
    }

    /**
     * Returns one transition per state object, kept across recompositions, and drives it toward
     * the state's target: seekable states get effects that track seeking, other states are
     * animated directly.
     */
    public static final Transition rememberTransition(TransitionState state, String label, Composer composer,
            int changedFlags) {
        // & binds before ^, so this is (changedFlags & 0xe) ^ 6. Caller flags 0 give 6 and flags 8
        // give 14, both above 4, so the composer is asked whether state changed; flags 2 give 4
        // and flags 4 give 2, so the check is skipped.
        int stateFlags = changedFlags & 0xe ^ 6;
        int stateChanged = stateFlags > 4 && composer.changed(state) ? 1 : 0;
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerDefaults.EMPTY;
        if (stateChanged != 0 || remembered == empty) {
            Snapshot snapshot = SnapshotSupport.currentSnapshot();
            UnaryFunction readObserver;
            if (snapshot != null) {
                readObserver = snapshot.readObserver();
            } else {
                readObserver = null;
            }
            Snapshot previous = SnapshotSupport.makeCurrentNonObservable(snapshot);
            Transition created;
            try {
                created = new Transition(state, null, label);
            } finally {
                SnapshotSupport.restoreNonObservable(snapshot, previous, readObserver);
            }
            composer.updateRememberedValue(created);
            remembered = created;
        }
        Transition transition = (Transition) remembered;
        // The two branches open different replace groups, so switching between a seekable and a
        // plain state replaces the slots of the old branch instead of misreading them.
        if (state instanceof SeekableState) {
            composer.startReplaceGroup(-1357398105);
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                // The scope is remembered once and never rebuilt, so effects launched in it
                // outlive recompositions until this group leaves the composition.
                rememberedScope = EffectSupport.createCompositionScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CompositionScope scope = (CompositionScope) rememberedScope;
            boolean scopeChanged = composer.changedInstance(scope) | (stateFlags > 4 && composer.changed(state));
            Object rememberedDispose = composer.rememberedValue();
            if (scopeChanged || rememberedDispose == empty) {
                rememberedDispose = new DisposableEffectLambda(state, scope, (byte) 6);
                composer.updateRememberedValue(rememberedDispose);
            }
            EffectSupport.disposableEffect(scope, (UnaryFunction) rememberedDispose, composer);
            SeekableState seekableState = (SeekableState) state;
            Object targetValue = seekableState.targetHolder.getValue();
            Object currentValue = seekableState.currentHolder.getValue();
            int launchChanged = stateFlags > 4 && composer.changed(state) ? 1 : 0;
            Object rememberedLaunch = composer.rememberedValue();
            if (launchChanged != 0 || rememberedLaunch == empty) {
                rememberedLaunch = new SeekLaunchLambda(state, null, (byte) 17);
                composer.updateRememberedValue(rememberedLaunch);
            }
            // The launched effect restarts whenever the seekable state's target or current value
            // changes, because both are its keys.
            EffectSupport.launchedEffect(targetValue, currentValue, (BinaryFunction) rememberedLaunch, composer);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-1356407283);
            transition.animateTo(state.getTargetState(), composer, 0);
            composer.endGroup(false);
        }
        boolean transitionChanged = composer.changed(transition);
        Object rememberedCleanup = composer.rememberedValue();
        // The cleanup effect is keyed on the transition, so a transition that is replaced gets
        // disposed along with its effect.
        if (transitionChanged || rememberedCleanup == empty) {
            rememberedCleanup = new TransitionCleanupLambda(transition, (byte) 1);
            composer.updateRememberedValue(rememberedCleanup);
        }
        EffectSupport.disposableEffect(transition, (UnaryFunction) rememberedCleanup, composer);
        return transition;
    }

    /**
     * Converts a 0 to 1 fraction into the paint's 0 to 255 alpha: NaN leaves the paint untouched,
     * values are clamped, and for example 0.5 becomes round(127.5) = 128.
     */
    public static final void setAlphaFraction(TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            if (alpha < 0.0F) {
                alpha = 0.0F;
            }
            paint.setAlpha(Math.round((alpha > 1.0F ? 1.0F : alpha) * 255.0F));
        }
    }

    /**
     * Turns a cold flow into a read-only state flow that holds initialValue until the upstream
     * emits, with sharing run in a coroutine launched in scope.
     */
    public static final ReadonlyStateFlow stateIn(SourceFlow source, LaunchScope scope, SharingStarted started,
            Float initialValue) {
        ChannelDefaults.DEFAULT.getClass();
        OverflowPolicy policy = OverflowPolicy.SUSPEND;
        ConverterPair sharing = new ConverterPair(source, ContextDefaults.EMPTY);
        MutableStateFlow stateFlow = CoreSupport.mutableStateFlow(initialValue);
        CoroutineContext context = (CoroutineContext) sharing.second;
        Flow upstream = (Flow) sharing.first;
        CollectionSupport.launch(scope, context,
                started.equals(SharingPolicies.EAGERLY) ? StartMode.DEFAULT : StartMode.UNDISPATCHED,
                new SharingLambda(started, upstream, stateFlow, initialValue, null, (byte) 1));
        // The mutable flow is wrapped so callers can read it but not set it.
        return new ReadonlyStateFlow(stateFlow);
    }

    /**
     * Dispatched continuations use their own toString; for anything else the text is toString plus
     * @ plus the hex identity hash, and if toString throws, the class name is used in place of
     * toString.
     */
    public static final String toDebugString(Continuation continuation) {
        if (continuation instanceof DispatchedContinuation) {
            return ((DispatchedContinuation) continuation).toString();
        }
        Object result;
        try {
            result = continuation + "@" + hexIdentity(continuation);
        } catch (Throwable e) {
            result = new Failure(e);
        }
        // The try result is either the string or a Failure wrapper, so a non-null exception here
        // means the fallback text is built and the Failure is never cast to String.
        return (String) (ResultSupport.exceptionOrNull(result) != null
                ? new StringBuilder(continuation.getClass().getName()).append('@').append(hexIdentity(continuation))
                        .toString()
                : result);
    }

    /**
     * Returns either the original exception or a DirectBootException wrapping it, depending on
     * whether the app's storage looks locked for the current user.
     */
    public static final Exception wrapDirectBootException(String directory, FileNotFoundException exception) {
        boolean storageAvailable = false;
        try {
            // SystemProperties is reached by reflection; any failure in that lookup, the call or
            // the cast is added to the original exception as suppressed, and the file test below
            // still runs.
            Method getProperty = Class.forName("android.os.SystemProperties").getMethod("get", String.class,
                    String.class);
            getProperty.getClass();
            int userId;
            try {
                // The current user id is taken from the first int written when the user handle is
                // written to a parcel; if that fails, user 0 is assumed and logged.
                Parcel parcel = Parcel.obtain();
                parcel.getClass();
                android.os.Process.myUserHandle().writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                userId = parcel.readInt();
            } catch (Throwable readError) {
                Log.d("DirectBootExceptionUtil", "Error when reading current user id. Selected default user id `0`.");
                userId = 0;
            }
            Object available = getProperty.invoke(null, "sys.user." + userId + ".ce_available", "false");
            available.getClass();
            // Only the exact string true counts as available; a missing property reads as the
            // supplied default false.
            storageAvailable = ((String) available).equals("true");
        } catch (Throwable propertyError) {
            ComposeSupport.addSuppressed(exception, propertyError);
        }
        if (storageAvailable) {
            return exception;
        }
        // a sibling file that cannot be created points at locked storage
        File file = new File(directory, "siblingTestFile.txt");
        // Any leftover test file is deleted first so createNewFile really tests whether the
        // directory can be written.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException createError) {
            // An IOException on creation is taken as locked storage and wraps the original; the
            // finally block deletes the test file on both paths.
            return new DirectBootException(exception);
        } finally {
            file.delete();
        }
        return exception;
    }

    /**
     * Registers a back callback for the current navigation owner and keeps it registered while the
     * call stays in the composition, forwarding back events to the latest onBack.
     */
    public static final void backHandler(boolean enabled, Action onBack, Composer composer, int changedFlags) {
        composer.startRestartGroup(-361453782);
        // The first parameter slot is forced to 6, and onBack contributes 32 when the instance
        // changed and 16 otherwise; the body is skipped only when bit 0 is clear and bits 1 and 4
        // are both set.
        int dirty = changedFlags | 6 | (composer.changedInstance(onBack) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The navigation-event owner local is preferred and the back-pressed owner local is
            // the fallback; each choice opens its own replace group so the slot layout differs by
            // branch.
            Object owner = (NavigationEventOwner) composer.consume(NavigationLocals.LOCAL_EVENT_OWNER);
            if (owner == null) {
                composer.startReplaceGroup(535274673);
                owner = BackOwnerLocal.current(composer);
            } else {
                composer.startReplaceGroup(535271790);
            }
            composer.endGroup(false);
            if (owner == null) {
                Errors.illegalState("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.");
                return;
            }
            boolean ownerChanged = composer.changed(owner);
            Object rememberedDispatchers = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // The owner is checked against both interfaces separately, so one that implements both
            // supplies both dispatchers and one that implements only one leaves the other null.
            if (ownerChanged || rememberedDispatchers == empty) {
                boolean isEventOwner = owner instanceof NavigationEventOwner;
                OnBackPressedDispatcher noDispatcher = null;
                NavigationEventOwner eventOwner;
                if (isEventOwner) {
                    eventOwner = (NavigationEventOwner) owner;
                } else {
                    eventOwner = null;
                }
                NavigationEventDispatcher eventDispatcher = eventOwner != null
                        ? eventOwner.getNavigationEventDispatcher() : null;
                BackPressedOwner pressedOwner;
                if (owner instanceof BackPressedOwner) {
                    pressedOwner = (BackPressedOwner) owner;
                } else {
                    pressedOwner = null;
                }
                OnBackPressedDispatcher pressedDispatcher = pressedOwner != null
                        ? pressedOwner.getOnBackPressedDispatcher() : noDispatcher;
                rememberedDispatchers = new BackDispatchers(eventDispatcher, pressedDispatcher);
                composer.updateRememberedValue(rememberedDispatchers);
            }
            BackDispatchers dispatchers = (BackDispatchers) rememberedDispatchers;
            long keyHash = composer.compositeKeyHash;
            boolean callbackKeysChanged = composer.changed(dispatchers) | composer.changedLong(keyHash);
            Object rememberedCallback = composer.rememberedValue();
            // A new callback is created when the dispatchers or the composite key hash change, so
            // two back handlers at different call sites never share a callback.
            if (callbackKeysChanged || rememberedCallback == empty) {
                BackCallbackKey callbackKey = new BackCallbackKey(keyHash, owner);
                BackCallback created = new BackCallback(callbackKey);
                rememberedCallback = created;
                created.onCompleted = new CallbackLambda((byte) 15);
                composer.updateRememberedValue(rememberedCallback);
            }
            BackCallback callback = (BackCallback) rememberedCallback;
            composer.startReplaceGroup(-585307852);
            boolean updateChanged = composer.changedInstance(callback) | (dirty & 0x70) == 32;
            Object rememberedUpdate = composer.rememberedValue();
            if (updateChanged || rememberedUpdate == empty) {
                rememberedUpdate = new CallbackUpdateLambda(callback, onBack, (byte) 3);
                composer.updateRememberedValue(rememberedUpdate);
            }
            // The side effect runs after every successful composition and pushes the current
            // onBack into the callback, so a changed lambda is picked up without re-registering.
            EffectSupport.sideEffect((Action) rememberedUpdate, composer);
            Boolean enabledKey = true;
            boolean callbackChanged = composer.changedInstance(callback);
            Object rememberedEnable = composer.rememberedValue();
            if (callbackChanged || rememberedEnable == empty) {
                rememberedEnable = new CallbackEnableLambda(callback, (byte) 7);
                composer.updateRememberedValue(rememberedEnable);
            }
            NodeSupport.disposableEffectWithScope(enabledKey, callback, null, (UnaryFunction) rememberedEnable,
                    composer, 6);
            boolean registrationChanged = composer.changedInstance(dispatchers) | composer.changedInstance(callback);
            Object rememberedRegistration = composer.rememberedValue();
            if (registrationChanged || rememberedRegistration == empty) {
                rememberedRegistration = new CallbackRegistrationLambda(dispatchers, callback, (byte) 2);
                composer.updateRememberedValue(rememberedRegistration);
            }
            // Registration is keyed on both dispatchers and the callback, so changing either one
            // disposes the old registration before adding the new one.
            EffectSupport.disposableEffectForPair(dispatchers, callback, (UnaryFunction) rememberedRegistration,
                    composer);
            composer.endGroup(false);
            enabled = true;
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The stored block replays this call with the original changedFlags when the scope is
            // invalidated.
            scope.block = new BackHandlerRestart(enabled, onBack, changedFlags);
        }
    }

    /**
     * Draws by placing a spacer whose drawBehind runs onDraw, so the drawn area is whatever size
     * the modifier gives the spacer.
     */
    public static final void drawCanvas(Modifier modifier, UnaryFunction onDraw, Composer composer, int changedFlags) {
        composer.startRestartGroup(-932836462);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changedFlags | (composer.changedInstance(onDraw) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            UiSupport.spacer(composer, ModifierExtensions.drawBehind(modifier, onDraw));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CanvasRestart((byte) 1, changedFlags, modifier, onDraw);
        }
    }

    public static final NameSet singletonNames(String name) {
        // Wraps a one-element set; the name is stored as given, and a null name becomes a set
        // holding null.
        return new NameSet(Objects.requireNonNull(Collections.singleton(name)));
    }

    /**
     * Shows a range slider over valueRange with two value labels that float above the thumbs and
     * are visible only while their own thumb is dragged.
     */
    public static final void labeledRangeSlider(FloatRange valueRange, ObjectPair values, UnaryFunction onValueChange,
            Action onValueChangeFinished, boolean enabled, long accentColor, float sliderHeight, long labelFontSize,
            Composer composer, int changedFlags) {
        values.getClass();
        onValueChange.getClass();
        onValueChangeFinished.getClass();
        composer.startRestartGroup(-1404113406);
        int dirty = changedFlags | (composer.changed(valueRange) ? 4 : 2) | (composer.changed(values) ? 32 : 16)
                | (composer.changedInstance(onValueChange) ? 256 : 128)
                | (composer.changedInstance(onValueChangeFinished) ? 2048 : 1024)
                | (composer.changedBoolean(enabled) ? 16384 : 8192)
                | (composer.changedLong(accentColor) ? 131072 : 65536)
                | (composer.changedFloat(sliderHeight) ? 1048576 : 524288)
                | (composer.changedLong(labelFontSize) ? 8388608 : 4194304);
        // Each of the eight parameters owns a three-bit slot whose middle bit marks unchanged (2,
        // 16, 128 and so on, against 4, 32, 256 for changed); the body is skipped only when bit 0
        // is clear and every middle bit is set, i.e. the masked value equals 0x492492.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            composer.startMovableGroup(-733238159, 0, enabled, null);
            Object rememberedStartSource = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (rememberedStartSource == empty) {
                // Separate interaction sources for start and end thumbs let each label watch only
                // its own thumb's drag state.
                rememberedStartSource = new InteractionSource();
                composer.updateRememberedValue(rememberedStartSource);
            }
            InteractionSource startInteractions = (InteractionSource) rememberedStartSource;
            Object rememberedEndSource = composer.rememberedValue();
            if (rememberedEndSource == empty) {
                rememberedEndSource = new InteractionSource();
                composer.updateRememberedValue(rememberedEndSource);
            }
            InteractionSource endInteractions = (InteractionSource) rememberedEndSource;
            StateValue startActive = InteractionSupport.collectIsDraggedAsState(startInteractions, composer);
            StateValue endActive = InteractionSupport.collectIsDraggedAsState(endInteractions, composer);
            Object rememberedWidth = composer.rememberedValue();
            if (rememberedWidth == empty) {
                // The width holder is remembered once and filled by the size-change callback, so
                // the label offset functions read the slider's measured width at layout time
                // instead of capturing it now.
                rememberedWidth = new IntHolder(0);
                composer.updateRememberedValue(rememberedWidth);
            }
            IntHolder sliderWidth = (IntHolder) rememberedWidth;
            float startValue = ((Number) values.first).floatValue();
            float endValue = ((Number) values.second).floatValue();
            FloatRange selection = new FloatRange(startValue, endValue);
            FillElement fillWidth = SizeModifiers.FILL_MAX_WIDTH;
            Object rememberedSizeCallback = composer.rememberedValue();
            if (rememberedSizeCallback == empty) {
                rememberedSizeCallback = new SizeCaptureLambda(sliderWidth, (byte) 0);
                composer.updateRememberedValue(rememberedSizeCallback);
            }
            Modifier boxModifier = ComposeSupport.onSizeChanged(fillWidth, (UnaryFunction) rememberedSizeCallback);
            MeasurePolicy boxPolicy = BoxSupport.boxMeasurePolicy(LayoutConstants.TOP_START, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = EffectSupport.materializeModifier(composer, boxModifier);
            UiNodeFactory.COMPANION.getClass();
            // The box node is created on first composition and reused afterwards, and the measure
            // policy, locals, key hash and modifier are written into it in this fixed order.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeUpdates.set(LayoutConstants.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdates.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
            NodeUpdates.updateKeyHash(composer);
            NodeUpdates.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            int rangeFlags = dirty & 0xe;
            boolean rangeChanged = rangeFlags == 4 | composer.changed(selection);
            int heightFlags = dirty & 0x380000;
            // The start label's offset function is rebuilt when the range flags say changed, the
            // selection differs, or the height slot reports changed; otherwise the remembered one
            // is reused.
            boolean startKeysChanged = rangeChanged | heightFlags == 1048576;
            Object rememberedStartOffset = composer.rememberedValue();
            Object startOffset;
            IntHolder widthHolder;
            if (!startKeysChanged && rememberedStartOffset != empty) {
                startOffset = rememberedStartOffset;
                widthHolder = sliderWidth;
            } else {
                startOffset = new LabelOffsetLambda(selection, sliderHeight, valueRange, widthHolder = sliderWidth,
                        (byte) 0);
                composer.updateRememberedValue(startOffset);
            }
            UnaryFunction startOffsetFunction = (UnaryFunction) startOffset;
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            // The label's alpha is 1 while its thumb is dragged and 0 otherwise, so the label
            // stays in layout but is invisible when idle.
            Modifier startLabelModifier = ModifierExtensions.padding(ComposeSupport.background(
                    CollectionSupport.alpha(offsetModifier(baseModifier, startOffsetFunction),
                            ((Boolean) startActive.getValue()).booleanValue() ? 1.0F : 0.0F),
                    accentColor, Shapes.rounded(16.0F)), 6.0F, 2);
            // Values are truncated toward zero for display, so a start value of 3.7 shows as 3.
            String startText = String.valueOf((int) startValue);
            long textColor = UiSupport.colorScheme(composer).onSurface;
            int textFlags = dirty >> 9 & 0xe000;
            TextSupport.text(startText, startLabelModifier, textColor, labelFontSize, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, textFlags, 0, 262120);
            boolean endKeysChanged = rangeFlags == 4 | composer.changed(selection) | heightFlags == 1048576;
            Object rememberedEndOffset = composer.rememberedValue();
            if (endKeysChanged || rememberedEndOffset == empty) {
                rememberedEndOffset = new LabelOffsetLambda(selection, sliderHeight, valueRange, widthHolder, (byte) 1);
                composer.updateRememberedValue(rememberedEndOffset);
            }
            Modifier endLabelModifier = ModifierExtensions.padding(ComposeSupport.background(
                    CollectionSupport.alpha(offsetModifier(baseModifier, (UnaryFunction) rememberedEndOffset),
                            ((Boolean) endActive.getValue()).booleanValue() ? 1.0F : 0.0F),
                    accentColor, Shapes.rounded(16.0F)), 6.0F, 2);
            TextSupport.text(String.valueOf((int) endValue), endLabelModifier, UiSupport.colorScheme(composer).onSurface,
                    labelFontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 262120);
            SliderColors colors;
            // When enabled the accent color drives the thumb, active track and ticks; when
            // disabled the scheme's primary color is used, with the surface variant and on-surface
            // colors for the remaining slots in both cases.
            if (enabled) {
                composer.startReplaceGroup(-1020033703);
                SliderColorDefaults defaults = SliderColorDefaults.INSTANCE;
                long inactiveTrackColor = UiSupport.colorScheme(composer).onSurface;
                colors = SliderColorDefaults.colors(accentColor, accentColor,
                        UiSupport.colorScheme(composer).surfaceVariant, inactiveTrackColor, accentColor, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1019625216);
                SliderColorDefaults defaults = SliderColorDefaults.INSTANCE;
                long thumbColor = UiSupport.colorScheme(composer).primary;
                long activeTrackColor = UiSupport.colorScheme(composer).primary;
                long inactiveTrackColor = UiSupport.colorScheme(composer).onSurface;
                colors = SliderColorDefaults.colors(thumbColor, activeTrackColor,
                        UiSupport.colorScheme(composer).surfaceVariant, inactiveTrackColor,
                        UiSupport.colorScheme(composer).primary, composer);
                composer.endGroup(false);
            }
            // Derived from the integer parts of the range, one less than the span; a range of 0 to
            // 10 passes 9.
            int steps = (int) valueRange.endInclusive - (int) valueRange.start - 1;
            Modifier sliderModifier = SizeModifiers.height(fillWidth, sliderHeight);
            int shiftedFlags = dirty >> 3;
            RangeSliderSupport.rangeSlider(selection, onValueChange, sliderModifier, enabled, valueRange,
                    onValueChangeFinished, colors, startInteractions, endInteractions, null, null, null, steps,
                    composer, shiftedFlags & 0x1c00 | (shiftedFlags & 0x70 | 0x6c00000) | dirty << 12 & 0xe000
                            | 0x70000 & dirty << 6);
            // The first end closes the box node and the second closes the movable group opened
            // with the enabled key.
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RangeSliderRestart(valueRange, values, onValueChange, onValueChangeFinished, enabled,
                    accentColor, sliderHeight, labelFontSize, changedFlags);
        }
    }

    /**
     * Maps value to a pixel offset centered on the slider: usable width is the measured width
     * divided by 1.05, and the result runs from minus half to plus half of it. With range 0 to 10
     * and width 210, value 5 gives 0 and value 10 gives 100.
     */
    public static final int labelOffset(FloatRange range, IntHolder width, float value) {
        float start = range.start;
        float fraction = (value - start) / (range.endInclusive - start);
        double usableWidth = width.getValue() / 1.05;
        return (int) (fraction * usableWidth - usableWidth / 2.0);
    }

    /**
     * Shows the main top bar whose title and actions are built from a screen view model obtained
     * through the current store owner.
     */
    public static final void screenTopBar(Navigator navigator, float titleSize, long titleColor, Composer composer,
            int changedFlags) {
        navigator.getClass();
        composer.startRestartGroup(544390151);
        int dirty = changedFlags | (composer.changedInstance(navigator) ? 4 : 2)
                | (composer.changedFloat(titleSize) ? 32 : 16) | (composer.changedLong(titleColor) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object ownerValue = composer.consume(ViewModelLocals.LOCAL_STORE_OWNER);
            // A missing store owner fails here instead of inside the view model lookup.
            ownerValue.getClass();
            StoreOwner storeOwner = (StoreOwner) ownerValue;
            ViewModelFactory factory = InteractionSupport.rememberFactory(ResourceSupport.defaultFactory(storeOwner),
                    composer);
            CreationExtras extras = ResourceSupport.defaultExtras(storeOwner);
            // The view model is resolved through the owner's store, so every call under the same
            // owner gets the same instance.
            ScreenViewModel viewModel = (ScreenViewModel) UiSupport.viewModel(KotlinClasses.of(ScreenViewModel.class),
                    storeOwner, factory, extras, composer);
            CompositionLocal colorsLocal = ThemeLocals.LOCAL_APP_COLORS;
            // Both bar colors come from the app colors local, read once for the container and once
            // for the content.
            TopBarColors colors = MiscSupport.topBarColors(((AppColors) composer.consume(colorsLocal)).container,
                    ((AppColors) composer.consume(colorsLocal)).content, composer);
            AppBarSupport.topAppBar(EffectSupport.defaultTitle, null,
                    RuntimeSupport.rememberLambda(1761734529, new TopBarTitleLambda(viewModel, navigator, titleSize),
                            composer),
                    RuntimeSupport.rememberLambda(-1819976520, new TopBarActionsLambda(viewModel, titleColor, navigator),
                            composer),
                    0.0F, null, colors, composer, 3462, 178);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TopBarRestart(navigator, titleSize, titleColor, changedFlags, (byte) 1);
        }
    }

    /**
     * Shows the history top bar with a sort menu whose four choices pair an icon couple with a
     * sort order by list position.
     */
    public static final void historyTopBar(long titleColor, float actionSize, UnaryFunction onSortChange,
            SortOrder sortOrder, Composer composer, int changedFlags) {
        Integer alphaIcon = R.drawable.sort_by_alpha_24dp;
        Integer upIcon = R.drawable.arrow_upward_24dp;
        Integer downIcon = R.drawable.arrow_downward_24dp;
        Integer timeIcon = R.drawable.calendar_clock_24dp;
        onSortChange.getClass();
        sortOrder.getClass();
        composer.startRestartGroup(1659319951);
        // The first slot is keyed on a constant string resource, so it reports changed only on the
        // first run.
        int dirty = changedFlags | (composer.changedInt(R.string.history) ? 4 : 2)
                | (composer.changedLong(titleColor) ? 32 : 16) | (composer.changedFloat(actionSize) ? 256 : 128)
                | (composer.changedInstance(onSortChange) ? 2048 : 1024)
                | (composer.changedInt(sortOrder.ordinal()) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The icon list and the order list must keep the same order, since the menu pairs them
            // by index; for example index 0 links the time icon with the downward arrow to
            // TIME_DESCENDING.
            List icons = CollectionSupport.listOf(new ObjectPair[]{new ObjectPair(timeIcon, downIcon),
                    new ObjectPair(timeIcon, upIcon), new ObjectPair(alphaIcon, downIcon),
                    new ObjectPair(alphaIcon, upIcon)});
            SortOrder[] orderArray = new SortOrder[4];
            SortOrder alphaDescending = SortOrder.ALPHA_DESCENDING;
            SortOrder alphaAscending = SortOrder.ALPHA_ASCENDING;
            orderArray[0] = SortOrder.TIME_DESCENDING;
            orderArray[1] = SortOrder.TIME_ASCENDING;
            orderArray[2] = alphaDescending;
            orderArray[3] = alphaAscending;
            List orders = CollectionSupport.listOf(orderArray);
            int indexOf = orders.indexOf(sortOrder);
            // An order not found in the list falls back to index 0, the time-descending choice.
            int selectedIndex = indexOf < 0 ? 0 : indexOf;
            ComposableLambda title = RuntimeSupport.rememberLambda(409245515,
                    new HistoryTitleLambda(titleColor, (byte) 0), composer);
            ComposableLambda actions = RuntimeSupport.rememberLambda(-1520472832,
                    new SortMenuLambda(selectedIndex, onSortChange, orders, icons, actionSize), composer);
            CompositionLocal colorsLocal = ThemeLocals.LOCAL_APP_COLORS;
            AppBarSupport.topAppBar(title, null, null, actions, 0.0F, null,
                    MiscSupport.topBarColors(((AppColors) composer.consume(colorsLocal)).container,
                            ((AppColors) composer.consume(colorsLocal)).content, composer),
                    composer, 3078, 182);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new HistoryTopBarRestart(titleColor, actionSize, onSortChange, sortOrder, changedFlags);
        }
    }

    /**
     * Draws a full-width horizontal line of the given thickness and color.
     */
    public static final void horizontalLine(Modifier modifier, float thickness, long color, Composer composer,
            int changedFlags) {
        composer.startRestartGroup(75144485);
        int dirty = changedFlags | 6 | (composer.changedLong(color) ? 256 : 128);
        int changedValue = 1;
        Modifier usedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            // Only when caller flags carry bit 0 and the defaults are still valid is the caller's
            // modifier kept; every other path uses the empty modifier as the base.
            if ((changedFlags & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
                usedModifier = modifier;
            } else {
                usedModifier = EmptyModifier.INSTANCE;
            }
            composer.endDefaults();
            Modifier lineModifier = SizeModifiers.height(usedModifier.then(SizeModifiers.FILL_MAX_WIDTH), thickness);
            // & binds before ^. If the color changed, dirty holds 256, giving 128 on the left and
            // 256 on the right, so the lambda is rebuilt; if it is unchanged, dirty holds 128,
            // giving 256 and 128, and the remembered lambda is kept.
            int colorChanged = ((dirty & 0x380 ^ 0x180) <= 256 || !composer.changedLong(color))
                    && (dirty & 0x180) != 256 ? 0 : changedValue;
            Object rememberedDraw = composer.rememberedValue();
            if (colorChanged != 0 || rememberedDraw == ComposerDefaults.EMPTY) {
                rememberedDraw = new LineDrawLambda(thickness, color);
                composer.updateRememberedValue(rememberedDraw);
            }
            drawCanvas(lineModifier, (UnaryFunction) rememberedDraw, composer, 0);
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TopBarRestart(usedModifier, thickness, color, changedFlags, (byte) 0);
        }
    }

    /**
     * Shows a clickable row with the app icon and version text, whose click handler combines the
     * open and dismiss actions and the link.
     */
    public static final void appInfoRow(float iconSize, Action onDismiss, Action onOpen, String link,
            Composer composer, int changedFlags) {
        onDismiss.getClass();
        onOpen.getClass();
        link.getClass();
        composer.startRestartGroup(1643485844);
        int dirty = changedFlags | (composer.changedFloat(iconSize) ? 4 : 2)
                | (composer.changedInt(R.drawable.mental_math) ? 32 : 16)
                | (composer.changedInstance(onOpen) ? 2048 : 1024) | (composer.changed(" v28") ? 16384 : 8192)
                | (composer.changed(link) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Modifier clipped = InteractionSupport.clip(
                    ModifierExtensions.padding(SizeModifiers.FILL_MAX_WIDTH, 12.0F, 2), Shapes.rounded(16.0F));
            // The click lambda is rebuilt when onOpen or link report changed or the context
            // instance changes; a change in onDismiss alone reuses the remembered lambda.
            boolean clickChanged = (dirty & 0x1c00) == 2048 | composer.changedInstance(context)
                    | (0x70000 & dirty) == 131072;
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged || rememberedClick == ComposerDefaults.EMPTY) {
                rememberedClick = new InfoClickLambda(onOpen, context, onDismiss, link, (byte) 1);
                composer.updateRememberedValue(rememberedClick);
            }
            Modifier rowModifier = InteractionSupport.clickable(clipped, false, (Action) rememberedClick, 15);
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowSupport.rowMeasurePolicy(Arrangements.START, centerVertically, composer,
                    48);
            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = EffectSupport.materializeModifier(composer, rowModifier);
            UiNodeFactory.COMPANION.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            SetterLambda setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            SetterLambda setLocalMap = LayoutConstants.SET_LOCAL_MAP;
            NodeUpdates.set(setLocalMap, composer, rowLocalMap);
            Integer rowKeyHashValue = rowKeyHash;
            SetterLambda setKeyHash = LayoutConstants.SET_KEY_HASH;
            NodeUpdates.set(setKeyHash, composer, rowKeyHashValue);
            NodeUpdates.updateKeyHash(composer);
            SetterLambda setModifier = LayoutConstants.SET_MODIFIER;
            NodeUpdates.set(setModifier, composer, rowMaterialized);
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            UiSupport.spacer(composer, SizeModifiers.width(baseModifier, 16.0F));
            ColumnMeasurePolicy columnPolicy = ColumnSupport.columnMeasurePolicy(Arrangements.TOP,
                    LayoutConstants.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = EffectSupport.materializeModifier(composer, baseModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(setLocalMap, composer, columnLocalMap);
            // The column's key hash is written through a helper here, while the row above used
            // separate set and update calls.
            KeyHashSupport.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, columnMaterialized);
            UiSupport.spacer(composer, SizeModifiers.height(baseModifier, 8.0F));
            CoreSupport.image(ResourceSupport.painterResource(R.drawable.mental_math, composer, dirty >> 3 & 0xe),
                    SizeModifiers.size(iconSize), null, null, 0.0F, composer, 56);
            long versionFontSize = ResourceSupport.sp(12);
            // The version text is drawn at 38 percent of the app content color.
            TextSupport.text(" v28", null,
                    ColorSupport.withAlpha(0.38F, ((AppColors) composer.consume(ThemeLocals.LOCAL_APP_COLORS)).content),
                    versionFontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty >> 12 & 0xe | 0x6000, 0, 262122);
            // The two ends close the column node and then the row node, in reverse order of
            // opening.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new AppInfoRestart(iconSize, onDismiss, onOpen, link, changedFlags);
        }
    }

    /**
     * Pushes new values into an existing transition animation; while the transition seeks, both
     * ends are set, otherwise only the target moves.
     */
    public static final void updateAnimation(Transition transition, TransitionAnimation animation, Float initialValue,
            Float targetValue, AnimationSpec spec, Composer composer, int changedFlags) {
        composer.startRestartGroup(867041821);
        int dirty;
        // A parameter's change bits are computed here only when the caller left its slot at zero;
        // bits 0x200, 0x1000 and 0x8000 switch the check from equality to instance comparison.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(transition) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(animation) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= ((changedFlags & 0x200) == 0 ? composer.changed(initialValue)
                    : composer.changedInstance(initialValue)) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= ((changedFlags & 0x1000) == 0 ? composer.changed(targetValue)
                    : composer.changedInstance(targetValue)) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= ((0x8000 & changedFlags) == 0 ? composer.changed(spec) : composer.changedInstance(spec))
                    ? 16384 : 8192;
        }
        // The body is skipped only when bit 0 is clear and all five slots report unchanged, i.e.
        // the masked value equals 0x2492.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (transition.isSeeking()) {
                animation.updateInitialAndTarget(initialValue, targetValue, spec);
            } else {
                animation.updateTargetValue(targetValue, spec, null, null);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new AnimationRestart(transition, animation, initialValue, targetValue, spec, changedFlags,
                    (byte) 2);
        }
    }

    /**
     * Returns the set of element names, using a descriptor's cached set when it has one; duplicate
     * names collapse into one entry.
     */
    public static final Set elementNames(Descriptor descriptor) {
        descriptor.getClass();
        if (descriptor instanceof CachedNamesDescriptor) {
            return ((CachedNamesDescriptor) descriptor).getSerialNames();
        }
        HashSet names = new HashSet<>(descriptor.getElementCount());
        int count = descriptor.getElementCount();
        for (int index = 0; index < count; index++) {
            names.add(descriptor.getElementName(index));
        }
        return names;
    }

    /**
     * Null and empty lists both return the shared emptyDescriptors array; otherwise a new array
     * copy of the list is returned.
     */
    public static final Descriptor[] compactArray(List descriptors) {
        if (descriptors == null || descriptors.isEmpty()) {
            descriptors = null;
        }
        if (descriptors != null) {
            Descriptor[] array = (Descriptor[]) descriptors.toArray(new Descriptor[0]);
            if (array != null) {
                return array;
            }
        }
        return emptyDescriptors;
    }

    /**
     * A bool field is its tag plus one byte.
     */
    public static int computeBoolSize(int fieldNumber) {
        return computeTagSize(fieldNumber) + 1;
    }

    /**
     * The int is widened to long before sizing, so negative values count as ten bytes, for example
     * -1 needs 10 plus the tag, while 150 needs 2 plus the tag.
     */
    public static int computeInt32Size(int fieldNumber, int value) {
        int tagSize = computeTagSize(fieldNumber);
        return computeUInt64SizeNoTag(value) + tagSize;
    }

    /**
     * A fixed32 field is its tag plus a constant four bytes, whatever the value.
     */
    public static int computeFixed32Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 4;
    }

    /**
     * Sized like an int32, so a negative enum value also takes ten bytes.
     */
    public static int computeEnumSize(int fieldNumber, int value) {
        int tagSize = computeTagSize(fieldNumber);
        return computeUInt64SizeNoTag(value) + tagSize;
    }

    public static int computeMessageSize(int fieldNumber, Message message) {
        int tagSize = computeTagSize(fieldNumber);
        return computeMessageSizeNoTag(message) + tagSize;
    }

    /**
     * A nested message costs its length prefix plus its body, for example a 200-byte body costs 2
     * + 200 = 202 bytes.
     */
    public static int computeMessageSizeNoTag(Message message) {
        int size = message.getSerializedSize();
        return computeUInt32SizeNoTag(size) + size;
    }

    /**
     * The tag is the field number shifted left three bits, so field 1 becomes 8 and needs one byte
     * while field 16 becomes 128 and needs two.
     */
    public static int computeTagSize(int fieldNumber) {
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    // number of varint bytes for a 32-bit value
    public static int computeUInt32SizeNoTag(int value) {
        // Parsed as (352 - nlz * 9) >>> 6: value 0 gives (352 - 288) >>> 6 = 1, 127 gives 127 >>>
        // 6 = 1, 128 gives 136 >>> 6 = 2, and any negative int gives 352 >>> 6 = 5.
        return 352 - Integer.numberOfLeadingZeros(value) * 9 >>> 6;
    }

    // number of varint bytes for a 64-bit value
    public static int computeUInt64SizeNoTag(long value) {
        // The same scheme with 640: value 0 gives 64 >>> 6 = 1, and any negative long gives 640
        // >>> 6 = 10.
        return 640 - Long.numberOfLeadingZeros(value) * 9 >>> 6;
    }

    /**
     * Returns one deferred animation per transition, kept across recompositions, and while the
     * transition seeks it syncs that animation to the current segment.
     */
    public static final DeferredAnimation createDeferredAnimation(Transition transition, VectorConverter converter,
            String label, Composer composer, int changedFlags, int defaultFlags) {
        // Bit 2 of defaultFlags means the caller omitted label, so the default label replaces
        // whatever was passed.
        if ((defaultFlags & 2) != 0) {
            label = "DeferredAnimation";
        }
        boolean transitionChanged = composer.changed(transition);
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerDefaults.EMPTY;
        if (transitionChanged || remembered == empty) {
            remembered = new DeferredAnimation(transition, converter, label);
            composer.updateRememberedValue(remembered);
        }
        DeferredAnimation deferred = (DeferredAnimation) remembered;
        boolean keysChanged = composer.changed(transition) | composer.changedInstance(deferred);
        Object effect = composer.rememberedValue();
        if (keysChanged || effect == empty) {
            effect = new DisposableEffectLambda(transition, deferred, (byte) 8);
            composer.updateRememberedValue(effect);
        }
        EffectSupport.disposableEffect(deferred, (UnaryFunction) effect, composer);
        // During seeking, the animation's initial and target values are recomputed from the
        // segment's two states through the stored mapping, with the spec chosen for that segment;
        // nothing happens until the animation's data has been set.
        if (transition.isSeeking()) {
            DeferredAnimationData data = (DeferredAnimationData) deferred.dataState.getValue();
            if (data != null) {
                Transition parent = deferred.transition;
                data.animation.updateInitialAndTarget(
                        data.targetValueByState.invoke(parent.getSegment().getInitialState()),
                        data.targetValueByState.invoke(parent.getSegment().getTargetState()),
                        (FiniteSpec) data.transitionSpec.invoke(parent.getSegment()));
            }
        }
        return deferred;
    }

    /**
     * A plain field write with no synchronization, so ordering with other threads depends on the
     * caller.
     */
    public void putNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    public void putThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    public void writeFloat(float value, int fieldNumber) {
        // Raw bits are written, so NaN payloads are kept exactly; value comes before fieldNumber,
        // the reverse of writeFixed32.
        writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public void writeGroup(int fieldNumber, Message message) {
        // wire types 3 and 4 mark the start and end of a group
        writeTag(fieldNumber, 3);
        // The message writes its fields through this same writer, between the start and end tags.
        message.writeTo(this);
        writeTag(fieldNumber, 4);
    }

    /**
     * Each compare-and-set locks the future itself and compares by reference, so it succeeds only
     * if the field still holds the exact expected object; this helper returns false when another
     * caller swapped the listeners first.
     */
    public boolean casListeners(FutureState future, Listener expected, Listener update) {
        synchronized (future) {
            if (future.listeners != expected) {
                return false;
            }
            future.listeners = update;
        }
        return true;
    }

    /**
     * The same locked reference compare-and-set applied to the value field, returning true only
     * when update was stored.
     */
    public boolean casValue(FutureState future, Object expected, Object update) {
        synchronized (future) {
            if (future.value != expected) {
                return false;
            }
            future.value = update;
        }
        return true;
    }

    /**
     * The same locked reference compare-and-set applied to the waiter list head.
     */
    public boolean casWaiters(FutureState future, Waiter expected, Waiter update) {
        synchronized (future) {
            if (future.waiters != expected) {
                return false;
            }
            future.waiters = update;
        }
        return true;
    }

    public abstract void write(byte value);

    public abstract void writeBool(int fieldNumber, boolean value);

    public abstract void writeByteArray(int fieldNumber, byte[] value);

    public abstract void writeBytes(int fieldNumber, ByteBlock value);

    public abstract void writeBytesNoTag(ByteBlock value);

    public abstract void writeFixed32(int fieldNumber, int value);

    public abstract void writeFixed32NoTag(int value);

    public abstract void writeFixed64(int fieldNumber, long value);

    public abstract void writeFixed64NoTag(long value);

    public abstract void writeInt32(int fieldNumber, int value);

    public abstract void writeInt32NoTag(int value);

    public abstract void writeRawBytes(byte[] value, int offset, int length);

    public abstract void drawFrame(float fraction, long time, DrawTarget target);

    public abstract void writeMessage(int fieldNumber, Message message);

    public abstract void writeMessageNoTag(Message message);

    public abstract void writeMessageSetExtension(int fieldNumber, Message message);

    public abstract void writeRawMessageSetExtension(int fieldNumber, ByteBlock value);

    /**
     * Takes the value before the field number, unlike the other field writers.
     */
    public abstract void writeStringField(String value, int fieldNumber);

    public abstract void writeStringNoTag(String value);

    /**
     * writeGroup depends on this to emit its start and end tags with wire types 3 and 4.
     */
    public abstract void writeTag(int fieldNumber, int wireType);

    public abstract void writeUInt32NoTag(int value);

    public abstract void writeUInt64(int fieldNumber, long value);

    public abstract void writeUInt64NoTag(long value);
}
