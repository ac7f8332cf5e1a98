/*
 * Holds shared constants (standard illuminant white points, icon size, pointer icons) and small
 * collection, comparison and coroutine-context helpers, alongside several UI functions and
 * focus-tree and snapshot-state utilities. Each UI function follows the same protocol: open a
 * restart group, build a dirty bit set with one 3-bit field per parameter, either emit layout
 * nodes or skip to the group end, and finally register a block that re-invokes the function with
 * the same arguments. runWithRetries and tryCommitSlot share the static lock and a record's
 * modification counter, which together act as an optimistic version check. withContextSuspend
 * picks one of three start paths depending on how the new context differs from the caller's.
 * Several helpers take a defaultMask whose bits swap individual arguments for fixed defaults.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.View;

import com.ralnolor.mentalmath.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;

import sun.misc.Unsafe;

public abstract class ComposeHelpersKt {

    public static final float IconWidthDp;
    public static final float IconHeightDp;
    public static final int NO_FLAGS = 0;
    public static final int defaultFlags;
    public static final StaticLambda sharedLambda;
    public static final ComposableLambda defaultContent;
    /**
     * The same marker object that withContextSuspend returns when the started block has suspended
     * rather than finished.
     */
    public static final CoroutineSingletons SUSPENDED;
    public static final ScaleFactor unitScale;
    /**
     * Each white point holds (x, y) chromaticity coordinates of a standard illuminant.
     */
    public static final WhitePoint IlluminantC;
    public static final WhitePoint IlluminantD50;
    public static final WhitePoint IlluminantD60;
    public static final WhitePoint IlluminantD65;
    // XYZ values of the D50 white point
    public static final float[] IlluminantD50Xyz;
    /**
     * Pointer icon holders built from integer type codes. The default and hand holders are kept in
     * fields, while the other two constructed below are not stored.
     */
    public static final PointerIconHolder defaultPointerIcon;
    public static final PointerIconHolder handPointerIcon;
    /**
     * Monitor held by runWithRetries while it reads a record and by tryCommitSlot while it
     * compares and updates the record's modification counter.
     */
    public static final Object lock;
    public static final Placeholder placeholder;

    static {
        IconWidthDp = 24.0F;
        IconHeightDp = 24.0F;
        defaultFlags = 0;
        sharedLambda = new StaticLambda((byte) 15);
        DefaultContentBody body = new DefaultContentBody();
        defaultContent = new ComposableLambda(127448943, false, body);
        SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        unitScale = new ScaleFactor(1.0F, 1.0F);
        IlluminantC = new WhitePoint(0.31006F, 0.31616F);
        IlluminantD50 = new WhitePoint(0.34567F, 0.3585F);
        IlluminantD60 = new WhitePoint(0.32168F, 0.33767F);
        IlluminantD65 = new WhitePoint(0.31271F, 0.32902F);
        IlluminantD50Xyz = new float[]{0.964212F, 1.0F, 0.825188F};
        defaultPointerIcon = new PointerIconHolder(1000);
        new PointerIconHolder(1007);
        new PointerIconHolder(1008);
        handPointerIcon = new PointerIconHolder(1002);
        lock = new Object();
        placeholder = new Placeholder();
    }

    /**
     * Masks uiMode with 0x30, the night-mode bits of Configuration, and compares the result with
     * 32 (night yes). For example, uiMode 0x21 gives 0x20, which is dark, and uiMode 0x11 gives
     * 0x10, which is not.
     */
    public static final boolean isDarkTheme(Composer composer) {
        return (((Configuration) composer.consume(CompositionLocals.LocalConfiguration)).uiMode & 0x30) == 32;
    }

    /**
     * Merges the scope's context with the extra context, makes sure a dispatcher is present,
     * builds a lazy or eager holder and starts the block on it.
     */
    public static final CoroutineHolder startCoroutineWithContext(CoroutineScope coroutineScope, CoroutineContext context,
                                                                 StartMode startMode, Function2 function21) {
        CoroutineContext newContext = ContextUtils.newCoroutineContext(coroutineScope.getCoroutineContext(), context, true);
        DefaultDispatcher defaultDispatcher = Dispatchers.Default;
        // A merged context with no interceptor has nothing to dispatch on, so Dispatchers.Default
        // is added. The identity check avoids adding Default to a context that already is Default.
        if (newContext != defaultDispatcher && newContext.get(LayoutKeys.InterceptorKey) == null) {
            newContext = newContext.plus(defaultDispatcher);
        }

        // getClass() serves only as a null check: a null startMode throws NullPointerException
        // here, before any holder is created.
        startMode.getClass();

        CoroutineHolder coroutineHolder;
        // LAZY gets a holder that stores the block so it can start later. Every other mode builds
        // a holder whose second argument is true.
        if (startMode == StartMode.LAZY) {
            coroutineHolder = new LazyCoroutineHolder(newContext, function21);
        } else {
            coroutineHolder = new CoroutineHolder(newContext, true);
        }

        // The holder is passed both as receiver and as the start target, so the block runs with
        // the holder as its scope and completion.
        coroutineHolder.start(startMode, coroutineHolder, function21);
        return coroutineHolder;
    }

    /**
     * Bit 0 of defaultMask replaces baseContext with EmptyContext and bit 1 replaces mode with
     * DEFAULT. For example, mask 3 ignores both passed values and mask 0 uses them as given.
     */
    public static CoroutineHolder startCoroutineWithDefaults(CoroutineScope scope, CoroutineContext baseContext,
                                                              StartMode mode, Function2 block, int defaultMask) {
        if ((defaultMask & 1) != 0) baseContext = EmptyContext.INSTANCE;
        if ((defaultMask & 2) != 0) mode = StartMode.DEFAULT;
        return startCoroutineWithContext(scope, baseContext, mode, block);
    }

    /**
     * Returns an immutable one-element list. The getClass() call is only a null check on the
     * returned list.
     */
    public static List listOf(Object element) {
        List list = Collections.singletonList(element);
        list.getClass();
        return list;
    }

    /**
     * A non-empty array is wrapped by Arrays.asList, so the list is fixed-size and backed by the
     * caller's array. An empty array yields the shared EmptyList instead of a new list.
     */
    public static List asListOrEmpty(Object... objArr) {
        if (objArr.length > 0) {
            List list = Arrays.asList(objArr);
            list.getClass();
            return list;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * The element acts as a one-entry context: removing its own key leaves the empty context, and
     * removing any other key returns the element unchanged.
     */
    public static CoroutineContext minusKey(ContextElement element, ContextKey key) {
        key.getClass();
        return equalsNullable(element.getKey(), key) ? EmptyContext.INSTANCE : element;
    }

    /**
     * Always returns a new mutable list, even for zero arguments. Non-empty input is copied
     * through ArrayCollection, so later changes to the array do not affect the list.
     */
    public static ArrayList arrayListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ArrayCollection(elements));
    }

    // Applies the block to a builder of the current map and commits the result, retrying when another writer won.
    public static final boolean runWithRetries(StateHolder stateHolder, DragHandler dragHandler) {
        // Each pass reads the current map and its version under the lock, runs the handler outside
        // the lock, then tries to commit. The loop repeats only when the commit finds that another
        // writer has already bumped the version.
        while (true) {
            int slot;
            SnapshotState previousState;
            synchronized (lock) {
                StateRecord step = stateHolder.record;
                step.getClass();
                StateRecord currentRecord = (StateRecord) SnapshotKt.current(step);
                // The modification counter read here is the expected version that tryCommitSlot
                // compares against. Any commit made in between makes this pass fail and retry.
                slot = currentRecord.modification;
                previousState = currentRecord.map;
            }
            previousState.getClass();
            Snapshot builder = previousState.builder();
            // Because the handler runs outside the lock, it can run more than once if commits keep
            // failing. Only the last pass's result is returned.
            Object result = dragHandler.invoke(builder);
            SnapshotState current = builder.build();
            // If the builder produced a map equal to the one read, no write is attempted and the
            // result is returned straight away.
            if (!equalsNullable(current, previousState)) {
                StateRecord step2 = stateHolder.record;
                step2.getClass();
                MutableSnapshot mutableSnapshot;
                boolean committed;
                synchronized (SnapshotKt.lock) {
                    mutableSnapshot = SnapshotKt.currentSnapshot();
                    // The commit happens under the snapshot lock, and tryCommitSlot additionally
                    // takes the static lock, so the version check and the map store happen
                    // together. The last argument true makes a successful commit also increment
                    // writeCount.
                    committed = tryCommitSlot((StateRecord) SnapshotKt.writableRecord(step2, stateHolder, mutableSnapshot), slot, current, true);
                }
                // Write observers are notified outside the snapshot lock, and this happens whether
                // or not the commit succeeded.
                SnapshotKt.notifyWrite(mutableSnapshot, stateHolder);
                if (!committed) {
                    continue;
                }
            }
            // The handler's result is cast to Boolean, so any other return type throws
            // ClassCastException here.
            return (Boolean) result;
        }
    }

    /**
     * then appends the element after whatever the modifier chain already holds.
     */
    public static final Modifier withConfig(Modifier modifier, ModifierConfig config) {
        return modifier.then(new ConfigElement(config));
    }

    public static final Modifier withCallback(Modifier modifier, DragHandler callback) {
        return modifier.then(new CallbackElement(callback));
    }

    /**
     * An empty list maps to the shared EmptyList and one element maps to a new immutable
     * singleton. Lists of two or more are returned as the same instance, not copied.
     */
    public static final List normalizeList(List list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return list;
            }
            return listOf(list.get(0));
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Adding to the empty context just yields the element. Otherwise the context is folded
     * starting from the element, so each of its entries is combined in by ContextFolder.
     */
    public static CoroutineContext plusContext(ContextElement element, CoroutineContext context) {
        context.getClass();
        if (context == EmptyContext.INSTANCE) {
            return element;
        }
        return (CoroutineContext) context.fold(new ContextFolder((byte) 11), element);
    }

    /**
     * Finds the last frame whose class name equals the given string and drops it along with every
     * frame above it. For example, frames [A, H, H, B] with string H give lastIndex 2, so only [B]
     * is kept. If no frame matches, lastIndex stays -1 and the whole trace is kept.
     */
    public static void trimStackTrace(RuntimeException runtimeException, String string) {
        final StackTraceElement[] stackTraceElementArray = runtimeException.getStackTrace();
        int lastIndex = -1;
        for (int k = 0; k < stackTraceElementArray.length; ++k) {
            if (!string.equals((Object) stackTraceElementArray[k].getClassName())) continue;
            lastIndex = k;
        }
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTraceElementArray, lastIndex + 1, stackTraceElementArray.length));
    }

    /**
     * Bit 0 of defaultMask sets the damping ratio to 1.0, bit 1 sets stiffness to 1500 and bit 2
     * sets the threshold to null. For example, mask 6 keeps the caller's ratio but uses stiffness
     * 1500 and no threshold.
     */
    public static SpringSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaultMask) {
        float ratio = (defaultMask & 1) != 0 ? 1.0F : dampingRatio;
        float stiff = (defaultMask & 2) != 0 ? 1500.0F : stiffness;
        Object threshold = (defaultMask & 4) != 0 ? null : visibilityThreshold;
        return new SpringSpec(ratio, stiff, threshold);
    }

    /**
     * Always throws an ArithmeticException and never returns.
     */
    public static void throwIndexOverflow() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Index overflow has happened.");
        throw new ArithmeticException(sb.toString());
    }

    /**
     * The stack is trimmed up to this class's last frame, so the reported trace starts at the
     * caller that found the property unset.
     */
    public static void throwUninitialized(String name) {
        String message = StringUtils.concat("lateinit property ", name, " has not been initialized");
        UninitializedException exception = new UninitializedException(message);
        ComposeHelpersKt.trimStackTrace(exception, ComposeHelpersKt.class.getName());
        throw exception;
    }

    /**
     * Returns true only when the action produced a non-null result whose flag is false and whose
     * item list is not empty. In that case a SuppressedWrapper holding the result is attached to
     * the throwable as a suppressed exception. If the throwable already carries such a wrapper,
     * nothing runs and false is returned. Any exception thrown by the action or by checking its
     * items is attached as suppressed instead, and false is returned.
     */
    public static final boolean recordSuppressed(Throwable throwable, ActionHandler mainAction) {
        try {
            throwable.getClass();
            Integer sdkVersion = SdkInfo.version;
            Throwable error = null;
            List suppressed;
            // An unknown SDK version (null) takes the direct getSuppressed() path. Only known
            // versions below 19 go through the reflected method, and a missing method or a null
            // result counts as no suppressed exceptions.
            if (sdkVersion != null && sdkVersion.intValue() < 19) {
                Method getSuppressed = ThrowableReflection.getSuppressedMethod;
                if (getSuppressed != null) {
                    Object value = getSuppressed.invoke(throwable, null);
                    if (value != null) {
                        suppressed = Arrays.asList((Throwable[]) value);
                        suppressed.getClass();
                    } else {
                        suppressed = EmptyList.INSTANCE;
                    }
                } else {
                    suppressed = EmptyList.INSTANCE;
                }
            } else {
                Throwable[] suppressedArray = throwable.getSuppressed();
                suppressedArray.getClass();
                suppressed = Arrays.asList(suppressedArray);
                suppressed.getClass();
            }
            int size = suppressed.size();
            boolean noneMatch = false;
            // This check stops the same throwable from being wrapped twice when the method runs
            // again on it.
            for (int i = 0; i < size; i++) {
                if ((Throwable) suppressed.get(i) instanceof SuppressedWrapper) {
                    return false;
                }
            }
            // Breaking out of lookup skips straight to the wrapper step, where noneMatch is still
            // false, so a null result adds nothing. Breaking out of attempt skips the wrapper and
            // records the caught error.
            attempt: {
                SuppressResult result;
                lookup: {
                    boolean flag;
                    try {
                        result = (SuppressResult) mainAction.invoke();
                        if (result == null) {
                            break lookup;
                        }
                        flag = result.flag;
                    } catch (Throwable e) {
                        error = e;
                        break attempt;
                    }
                    List items = result.items;
                    try {
                        // A true flag only null-checks every item and leaves noneMatch false. A
                        // false flag with at least one item sets noneMatch, which triggers the
                        // wrapper.
                        if (flag) {
                            int count = items.size();
                            for (int i = 0; i < count; i++) {
                                ((SuppressAction) items.get(i)).getClass();
                            }
                        } else if (!items.isEmpty()) {
                            noneMatch = true;
                        }
                    } catch (Throwable e) {
                        error = e;
                        break attempt;
                    }
                }
                try {
                    if (noneMatch) {
                        error = new SuppressedWrapper(Objects.requireNonNull(result));
                    }
                } catch (Throwable e) {
                    error = e;
                }
            }
            // At most one throwable is attached: either the wrapper or the failure caught while
            // calling the action.
            if (error != null) {
                ThrowableUtils.addSuppressed(throwable, error);
            }
            return noneMatch;
        } catch (Throwable thrown) {
            // Anything thrown while reading suppressed exceptions, including reflection failures,
            // propagates unchanged through the unchecked rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * The overflow value is fixed by the mask rather than passed in: bit 1 selects 0 and otherwise
     * 90 is used. Bit 2 replaces the given policy with BufferPolicies.DEFAULT, while capacity is
     * always taken as given.
     */
    public static Dispatcher createChannelFlow(int capacity, int defaultMask, BufferPolicy policy) {
        int onBufferOverflow = (defaultMask & 2) != 0 ? 0 : 90;
        BufferPolicy onUndeliveredElement = (defaultMask & 4) != 0 ? BufferPolicies.DEFAULT : policy;
        return new Dispatcher(capacity, onBufferOverflow, onUndeliveredElement);
    }

    /**
     * The valid range is the half-open interval [0, size). For size 3, indices 0 to 2 pass while 3
     * and -1 fail, and for size 0 every index fails.
     */
    public static final void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            CoroutineGuards.failIndex("index (", index, ") is out of bound of [0, ", size, ")");
        }
    }

    public static final Object withContextSuspend(final CoroutineContext context, final Function2 block, Continuation continuation) {
        try {
            CoroutineContext cont = continuation.getContext();
            Boolean initial = Boolean.FALSE;
            CoroutineContext newContext;
            // When the fold over the new context returns false, the two contexts are simply
            // combined with plus. Otherwise they are merged through newCoroutineContext, with
            // false as the third argument (startCoroutineWithContext passes true).
            if (!(Boolean) context.fold(new ContextFolder((byte) 12), initial)) {
                newContext = cont.plus(context);
            } else {
                newContext = ContextUtils.newCoroutineContext(cont, context, false);
            }
            // Checks the merged context before anything is started.
            ComposeUtils.checkActive(newContext);
            Object result;
            // When the merged context is identical to the caller's, the block runs immediately in
            // the caller's frame through a scope coroutine, and its value or the suspension marker
            // is returned directly.
            if (newContext == cont) {
                ScopeCoroutine scopeCoroutine = new ScopeCoroutine(continuation, newContext);
                result = CommonUtils.startUndispatched(scopeCoroutine, scopeCoroutine, block);
            } else {
                LayoutKeys interceptorKey = LayoutKeys.InterceptorKey;
                // A different interceptor means the block must be dispatched elsewhere. It is
                // created, intercepted and resumed, and then this frame races the dispatched block
                // to settle the holder's state.
                if (!equalsNullable(newContext.get(interceptorKey), cont.get(interceptorKey))) {
                    SuspendHolder uCont = new SuspendHolder(continuation, newContext);
                    try {
                        LayoutUtils.resumeCancellable(ComposerOps.intercepted(ComposerOps.createCoroutine(uCont, uCont, block)), Unit.INSTANCE);
                    } catch (Throwable exception) {
                        uCont.resumeWith(new ErrorResult(exception));
                        throw exception;
                    }
                    // 0 = undecided, 1 = suspended, 2 = resumed
                    Unsafe unsafe;
                    long offset;
                    // Read state 0 and try to CAS it from 0 to 1: success means the block has not
                    // finished, so the caller suspends. State 2 means the block already completed
                    // in time, so its unboxed value is returned, or its cause is thrown if it
                    // failed. State 1 here means a second suspension attempt, which fails.
                    do {
                        unsafe = UnsafeHolder.unsafe;
                        offset = SuspendHolder.STATE_OFFSET;
                        int state = unsafe.getIntVolatile(uCont, offset);
                        if (state != 0) {
                            if (state == 2) {
                                result = ComposeStateUtils.unboxState(uCont.state());
                                if (result instanceof FailureState) {
                                    throw ((FailureState) result).cause;
                                }
                                return result;
                            }
                            CoroutineGuards.failState("Already suspended");
                            return null;
                        }
                    } while (!unsafe.compareAndSwapInt(uCont, offset, 0, 1));
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                // The interceptor is unchanged but other elements differ, so the block still
                // starts undispatched. The new context's thread-local elements are installed
                // around the start and restored in finally, even when the block throws.
                LazyContinuation cont3 = new LazyContinuation(continuation, newContext);
                CoroutineContext coroutineContext = cont3.context;
                Object oldValue = ContextSwitcher.updateThreadContext(coroutineContext, null);
                try {
                    result = CommonUtils.startUndispatched(cont3, cont3, block);
                } finally {
                    ContextSwitcher.restoreThreadContext(coroutineContext, oldValue);
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Emits a full-width row holding a spacer, an icon, a spacer and a text. The row is padded,
     * clipped to a rounded shape, clickable when enabled, and drawn at 0.38 alpha when disabled.
     * In idx, bit 0x20 means iconColor takes its default (onPrimary) and bit 0x40 means enabled
     * takes its default (true).
     */
    public static final void ShowLabeledText(int iconRes, String text, String subtitle, long padding, float iconSize,
                                              long iconColor, boolean enabled, ActionHandler onClick, Composer composer, int flags, int idx) {
        subtitle.getClass();
        onClick.getClass();
        composer.startRestartGroup(-220055466);
        int dirty;
        // Each parameter owns a 3-bit field: iconRes at bits 1-3, text at 4-6, subtitle at 7-9,
        // and so on. When the caller left a field clear, the composer is asked, and 4 in the field
        // means changed while 2 means unchanged. For example, a new iconRes sets dirty to 4 |
        // flags.
        if ((flags & 6) == 0) {
            dirty = (composer.changedInt(iconRes) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(subtitle) ? 256 : 128;
        }
        if ((flags & 0xC00) == 0) {
            dirty |= composer.changedLong(padding) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changedFloat(iconSize) ? 16384 : 8192;
        }
        if ((flags & 0x30000) == 0) {
            int colorBits;
            // A defaulted iconColor is recorded as unchanged (65536) without asking the composer,
            // because its real value is only resolved in the defaults block below.
            if ((idx & 0x20) == 0 && composer.changedLong(iconColor)) {
                colorBits = 131072;
            } else {
                colorBits = 65536;
            }
            dirty |= colorBits;
        }
        int enabledDefault = idx & 0x40;
        if (enabledDefault != 0) {
            // A defaulted enabled gets both field bits set (0x180000), so the composer is never
            // asked about the passed value.
            dirty |= 0x180000;
        } else if ((flags & 0x180000) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 1048576 : 524288;
        }
        if ((flags & 0xC00000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 8388608 : 4194304;
        }
        // Skipping is allowed only when bit 0 is clear and every one of the eight fields has its
        // low bit pattern equal to the unchanged marker, which gives the value 0x492492. Any field
        // showing a change forces the body to run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            composer.startDefaults();
            // When bit 0 of flags is set and the stored defaults are still valid, the defaults
            // group is skipped and the previous defaults stand. A defaulted iconColor's field is
            // still cleared so it is not reported to children as known.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((idx & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
            } else {
                // A defaulted iconColor is read from the color scheme's onPrimary, and its dirty
                // field is cleared, because the value no longer comes from the caller.
                if ((idx & 0x20) != 0) {
                    iconColor = ((ColorSchemeData) composer.consume(ColorLocals.LocalColorScheme)).onPrimary;
                    dirty &= ~0x70000;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
            }
            composer.endDefaults();
            // Modifiers are applied in this order: outer padding of 12 by 8, clip to a 16 rounded
            // shape, click handling with the enabled flag, and then the alpha layer. Because the
            // alpha comes last, the ripple area also dims when disabled.
            Modifier modifier = ComposeHelpersKt.withAlpha(
                    LayoutUtils.clickable(
                            LayoutUtils.clip(ContextUtils.padding(ModifierDefaults.FillMaxWidth, 12.0F, 8.0F), PaddingValues.rounded(16.0F)),
                            enabled, onClick, 14),
                    enabled ? 1.0F : 0.38F);
            VerticalAlignment centerVertically = LayoutKeys.CenterVertically;
            // The layout node is emitted in a fixed order: start a reusable node, create it or
            // reuse the existing one, set the measure policy, the composition locals and the key
            // hash, then the modifier. Children are emitted after that and the node is closed by
            // end(true).
            MeasurePolicy rowPolicy = MeasurePolicies.rowMeasurePolicy(Alignments.Start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap defaultParams = composer.currentLocalMap();
            Modifier framedModifier = ComposeStateUtils.materializeModifier(composer, modifier);
            ComposeNodes.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            ComposerOps.set(LayoutKeys.SetMeasurePolicy, composer, rowPolicy);
            ComposerOps.set(LayoutKeys.SetResolvedCompositionLocals, composer, defaultParams);
            Integer keyHash = hashCode;
            ComposerOps.set(LayoutKeys.SetCompositeKeyHash, composer, keyHash);
            ComposerOps.endNode(composer);
            ComposerOps.set(LayoutKeys.SetModifier, composer, framedModifier);
            ModifierHolder modifierHolder = ModifierHolder.INSTANCE;
            ComposerUtils.spacer(composer, ModifierDefaults.width(modifierHolder, 16.0F));
            // dirty & 0xE forwards iconRes's own field so the painter lookup can skip on an
            // unchanged resource.
            Painter iconPainter = ComposeUtils.painterResource(iconRes, composer, dirty & 0xE);
            Modifier iconSizeModifier = ModifierDefaults.size(iconSize);
            // Fields are moved into the child's parameter positions. dirty & 0x70 keeps text at
            // bits 4-6, and shifted & 0x1C00 moves iconColor from bits 16-18 down to bits 10-12.
            int shifted = dirty >> 6;
            ImageIconUtils.icon(iconPainter, text, iconSizeModifier, iconColor, composer, dirty & 0x70 | 8 | shifted & 0x1C00);
            ComposerUtils.spacer(composer, ModifierDefaults.width(modifierHolder, 8.0F));
            // In the first flag word, subtitle's field moves from bits 7-9 to 1-3, iconColor's
            // from 16-18 to 7-9, and padding's from 10-12 to 13-15. The second word takes
            // padding's field again, from bits 10-12 into bits 4-6.
            TextComponents.text(subtitle, null, iconColor, padding, null, null, 0L, null, padding, 0, false, 0, 0, null, composer,
                    shifted & 0xE | dirty >> 9 & 0x380 | dirty << 3 & 0xE000, shifted & 0x70, 260074);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a block that calls this function again with the same arguments and
        // the original flags and idx, not the computed dirty value.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ShowLabeledTextBlock(iconRes, text, subtitle, padding, iconSize, iconColor, enabled, onClick, flags, idx);
        }
    }

    /**
     * Builds a session object tied to the current View, density, layout direction and a saveable
     * UUID. The session hosts the given content in its own dialog-layout composition, parented to
     * this composition. A disposable effect keyed on the session cleans it up, and a side effect
     * re-applies the callback, key and layout direction after each composition.
     */
    public static final void AttachComposeView(final ActionHandler resetGame, final LifecycleKey lifecycleKey,
                                               ComposableLambda content, Composer composer, int flags) {
        composer.startRestartGroup(826668973);
        // Both fields are always checked with the composer, whatever the caller put into flags.
        int dirty = flags | (composer.changedInstance(resetGame) ? 4 : 2) | (composer.changed(lifecycleKey) ? 32 : 16);
        boolean keyFlag = true;
        // Skipping requires bit 0 clear and both parameter fields (plus the content field) at the
        // unchanged marker, which gives 0x93 masked equal to 0x92.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            View view = (View) composer.consume(CompositionLocals.LocalView);
            MeasureScope density = (MeasureScope) composer.consume(ComposeLocals.LocalDensity);
            Constraints constraints = (Constraints) composer.consume(ComposeLocals.LocalLayoutDirection);
            CompositionContext parentContext = ComposeUtil.rememberCompositionContext(composer);
            MutableValue currentContent = StateFactories.rememberUpdated(content, composer);
            Object[] emptyObjectArray = new Object[0];
            // Remembered slots are matched by position, so every rememberedValue and
            // updateRememberedValue pair in this body must stay in the same order on every pass.
            Object uuidFactoryValue = composer.rememberedValue();
            EmptySlot empty = SlotSentinels.Empty;
            if (uuidFactoryValue == empty) {
                uuidFactoryValue = new UuidProvider((byte) 6);
                composer.updateRememberedValue(uuidFactoryValue);
            }
            ActionHandler uuidFactory = (ActionHandler) uuidFactoryValue;
            // The UUID is restored through uuidSaver across saved-state recreation. The factory is
            // only called the first time.
            UUID uuid = (UUID) ComposeUtils.rememberSaveable(Arrays.copyOf(emptyObjectArray, 0), ContextSwitcher.uuidSaver, uuidFactory, composer, 3456);
            lifecycleKey.getClass();
            // The session is rebuilt when the view or density changes. The other two inputs are
            // constants, so they only add fixed slots.
            boolean sessionChanged = composer.changed(view) | composer.changed(density) | composer.changedInt(2) | composer.changed(null);
            Object composeSession = composer.rememberedValue();
            if (sessionChanged || composeSession == empty) {
                ViewOneComposeSession viewOneComposeSession = new ViewOneComposeSession(resetGame, lifecycleKey, view, constraints, density, uuid);
                ContentLambda requestRender = new ContentLambda(currentContent, (byte) 2);
                ComposableLambda wrappedContent = new ComposableLambda(-1338939603, true, requestRender);
                // The parent context and content are set before createComposition, so the new
                // composition links to this one and already has content when it is created.
                DialogLayout dialogLayout = viewOneComposeSession.dialogLayout;
                dialogLayout.setParentCompositionContext(parentContext);
                dialogLayout.content.setValue(wrappedContent);
                dialogLayout.shouldCreateComposition = true;
                dialogLayout.createComposition();
                composer.updateRememberedValue(viewOneComposeSession);
                composeSession = viewOneComposeSession;
            }
            ViewOneComposeSession session = (ViewOneComposeSession) composeSession;
            // The dispose callback is rebuilt for each new session, so the session handed to
            // disposableEffect is the one that gets disposed.
            boolean instanceChanged = composer.changedInstance(session);
            Object disposeValue = composer.rememberedValue();
            if (instanceChanged || disposeValue == empty) {
                disposeValue = new DisposeEffect(session, (byte) 0);
                composer.updateRememberedValue(disposeValue);
            }
            ComposeStateUtils.disposableEffect(session, (DragHandler) disposeValue, composer);
            // keyFlag is always true, so the third term is simply whether lifecycleKey's field
            // equals 32 (changed). The callback is rebuilt when the session, resetGame (field
            // value 4), lifecycleKey or the layout-direction ordinal changes.
            boolean ok = composer.changedInstance(session) | (dirty & 0xE) == 4 | ((dirty & 0x70) != 32 ? false : keyFlag)
                    | composer.changedInt(constraints.ordinal());
            Object onActionEnd = composer.rememberedValue();
            if (ok || onActionEnd == empty) {
                onActionEnd = new AttachEffect(session, resetGame, lifecycleKey, constraints, (byte) 0);
                composer.updateRememberedValue(onActionEnd);
            }
            ComposeStateUtils.sideEffect((ActionHandler) onActionEnd, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the original flags and the content lambda, so
            // recomposition sees the same inputs.
            endRestartGroup.updateBlock = new AttachComposeViewBlock(resetGame, lifecycleKey, content, flags, (byte) 0);
        }
    }

    /**
     * Emits one layout node using a measure policy remembered once (never keyed), attaches the
     * modifier, and runs the slot inside the node.
     */
    public static final void SimpleLayoutContent(Modifier modifier, Function2 visibilityToggleSlot,
                                                 Composer composer, int flags) {
        composer.startRestartGroup(1090521195);
        int dirty = (composer.changed(modifier) ? 4 : 2) | flags | (composer.changedInstance(visibilityToggleSlot) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object policyValue = composer.rememberedValue();
            if (policyValue == SlotSentinels.Empty) {
                policyValue = MeasurePolicyHolder.INSTANCE;
                composer.updateRememberedValue(policyValue);
            }
            ColumnMeasurePolicy measurePolicy = (ColumnMeasurePolicy) policyValue;
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier provider = ComposeStateUtils.materializeModifier(composer, modifier);
            ComposeNodes.Companion.getClass();
            // Only the slot's field survives the shifts and masks. It is dirty >> 3 & 0xE, placed
            // at bits 7-9 and extracted again at the call below. For example, dirty = 0x20 (slot
            // changed) gives 4, so the slot receives 4.
            int contentFlags = (dirty << 3 & 0x70 | (dirty >> 3 & 0xE | 0x180)) << 6 & 0x380 | 6;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            ComposerOps.set(LayoutKeys.SetMeasurePolicy, composer, measurePolicy);
            ComposerOps.set(LayoutKeys.SetResolvedCompositionLocals, composer, localMap);
            Integer keyHash = hashCode;
            ComposerOps.set(LayoutKeys.SetCompositeKeyHash, composer, keyHash);
            ComposerOps.endNode(composer);
            ComposerOps.set(LayoutKeys.SetModifier, composer, provider);
            visibilityToggleSlot.invoke(composer, contentFlags >> 6 & 0xE);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate result = composer.endRestartGroup();
        if (result != null) {
            result.updateBlock = new SimpleLayoutContentBlock(modifier, visibilityToggleSlot, flags, (byte) 0);
        }
    }

    /**
     * Builds a full-screen box holding a dimming scrim and a horizontally draggable panel. The
     * panel slides in from a negative offset, and its content comes from DrawerContent, which is
     * fed from four view models taken from the current owner. Effects remembered here react to the
     * settings view model's panel visibility and show toasts. The first float sets the panel's
     * width and hidden offset, and the second sets text and spacing sizes.
     */
    public static final void ShareResultCard(float density, float screenHeight, ResultData result, Composer composer, int flags) {
        result.getClass();
        composer.startRestartGroup(1739723094);
        int dirty = flags | (composer.changedFloat(density) ? 4 : 2)
                | (composer.changedFloat(screenHeight) ? 32 : 16)
                | (composer.changedInstance(result) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // A ViewModelStoreOwner must be provided, since getClass() throws when none is
            // present. All four view models come from the same owner, so they share its lifetime.
            Object localOwner = composer.consume(BundleLocals.LocalViewModelStoreOwner);
            localOwner.getClass();
            ViewModelOwner viewModelOwner = (ViewModelOwner) localOwner;
            ViewModelHolder settingsStore = LayoutUtils.rememberViewModelStore(ComposeUtils.viewModelKey(viewModelOwner), composer);
            ViewModelFactory settingsFactory = ComposeUtils.defaultFactory(viewModelOwner);
            SettingsViewModel settingsViewModel = (SettingsViewModel) ComposerUtils.viewModel(ClassWrapper.of(SettingsViewModel.class), viewModelOwner, settingsStore, settingsFactory, composer);
            ViewModelHolder shareStore = LayoutUtils.rememberViewModelStore(ComposeUtils.viewModelKey(viewModelOwner), composer);
            ViewModelFactory shareFactory = ComposeUtils.defaultFactory(viewModelOwner);
            ShareViewModel shareViewModel = (ShareViewModel) ComposerUtils.viewModel(ClassWrapper.of(ShareViewModel.class), viewModelOwner, shareStore, shareFactory, composer);
            ViewModelHolder gameStore = LayoutUtils.rememberViewModelStore(ComposeUtils.viewModelKey(viewModelOwner), composer);
            ViewModelFactory gameFactory = ComposeUtils.defaultFactory(viewModelOwner);
            GameViewModel gameViewModel = (GameViewModel) ComposerUtils.viewModel(ClassWrapper.of(GameViewModel.class), viewModelOwner, gameStore, gameFactory, composer);
            ViewModelHolder themeStore = LayoutUtils.rememberViewModelStore(ComposeUtils.viewModelKey(viewModelOwner), composer);
            ViewModelFactory themeFactory = ComposeUtils.defaultFactory(viewModelOwner);
            ThemeViewModel themeViewModel = (ThemeViewModel) ComposerUtils.viewModel(ClassWrapper.of(ThemeViewModel.class), viewModelOwner, themeStore, themeFactory, composer);
            Object scopeValue = composer.rememberedValue();
            EmptySlot empty = SlotSentinels.Empty;
            if (scopeValue == empty) {
                // The coroutine scope is created once and reused by the drag callbacks, so
                // launched animations outlive a single pass.
                scopeValue = ComposeStateUtils.createCompositionScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            Context context = (Context) composer.consume(CompositionLocals.LocalContext);
            // The hidden offset is minus 0.6 times the first float in pixels. For example, 1000 px
            // gives -600, which places the panel completely off to the left.
            float triggerHeight = -((MeasureScope) composer.consume(ComposeLocals.LocalDensity)).toPx(density) * 0.6F;
            Object offsetValue = composer.rememberedValue();
            if (offsetValue == empty) {
                // The animatable is remembered once and starts at the hidden offset, so the first
                // frame shows the panel closed.
                offsetValue = ComposeStateUtils.animatable(triggerHeight);
                composer.updateRememberedValue(offsetValue);
            }
            Animatable offset = (Animatable) offsetValue;
            // Scrim alpha grows from 0 (panel hidden) to 0.38 (panel fully open)
            float scrimAlpha = (((Number) offset.currentValue()).floatValue() - triggerHeight) * 0.38F / (0.0F - triggerHeight);
            // The text size is 2% of screenHeight, so 800 gives 16. The minimum height is 3.2% and
            // the gradient bottom is 11%.
            long shareKey = ComposeUtils.packTextUnit(0.02F * screenHeight, 4294967296L);
            float minHeightDp = screenHeight * 0.032F;
            float gradientBottom = screenHeight * 0.11F;
            Boolean panelVisible = (Boolean) TypeReference.collectAsState(settingsViewModel.panelVisible, composer).getValue();
            boolean panelVisibleValue = panelVisible;
            Destination gameState = (Destination) TypeReference.collectAsState(settingsViewModel.uiState, composer).getValue();
            ScrollState scrollState = ComposeStateUtils.rememberScrollState(composer);
            // Both flags start true and are handed to the slider effect. scrimClickable also
            // decides below whether tapping the scrim closes the panel.
            Object firstFlagValue = composer.rememberedValue();
            if (firstFlagValue == empty) {
                firstFlagValue = StateFactories.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(firstFlagValue);
            }
            MutableValue scrimClickable = (MutableValue) firstFlagValue;
            Object secondFlagValue = composer.rememberedValue();
            if (secondFlagValue == empty) {
                secondFlagValue = StateFactories.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(secondFlagValue);
            }
            MutableValue secondFlag = (MutableValue) secondFlagValue;
            boolean optionEnabled = (Boolean) TypeReference.collectAsState(settingsViewModel.optionEnabled, composer).getValue();
            String notificationText = StateFactories.stringResource(R.string.notification_toast_text, composer);
            String vibrationText = StateFactories.stringResource(R.string.vibration_toast_text, composer);
            // The toast lambda is rebuilt only when the settings view model or the context
            // instance changes.
            boolean toastChanged = composer.changedInstance(settingsViewModel) | composer.changedInstance(context);
            Object toastValue = composer.rememberedValue();
            if (toastChanged || toastValue == empty) {
                toastValue = new ToastEffect(settingsViewModel, context, null, (byte) 19);
                composer.updateRememberedValue(toastValue);
            }
            ComposeStateUtils.launchedEffect((Function2) toastValue, composer, Unit.INSTANCE);
            // The slider lambda is rebuilt when visibility, the hidden offset, the animatable or
            // the view model changes, and panelVisible is passed as its effect key.
            boolean sliderChanged = composer.changedBoolean(panelVisibleValue) | composer.changedFloat(triggerHeight)
                    | composer.changedInstance(offset) | composer.changedInstance(settingsViewModel);
            Object sliderValue = composer.rememberedValue();
            if (sliderChanged || sliderValue == empty) {
                sliderValue = new SliderEffect(panelVisibleValue, triggerHeight, offset, settingsViewModel, secondFlag, scrimClickable, null);
                composer.updateRememberedValue(sliderValue);
            }
            ComposeStateUtils.launchedEffect((Function2) sliderValue, composer, panelVisible);
            FillModifier fillMaxSize = ModifierDefaults.FillMaxSize;
            ColumnMeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(LayoutKeys.Center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier boxModifier = ComposeStateUtils.materializeModifier(composer, fillMaxSize);
            ComposeNodes.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            ComposerOps.set(LayoutKeys.SetMeasurePolicy, composer, boxPolicy);
            ComposerOps.set(LayoutKeys.SetResolvedCompositionLocals, composer, localMap);
            Integer keyHash = hashCode;
            ComposerOps.set(LayoutKeys.SetCompositeKeyHash, composer, keyHash);
            ComposerOps.endNode(composer);
            ComposerOps.set(LayoutKeys.SetModifier, composer, boxModifier);
            // The scrim is emitted only while it is visible. Each branch opens a replace group
            // with its own key, so the slot layouts of the two branches never mix.
            if (scrimAlpha > 0.0F) {
                composer.startReplaceGroup(-325573616);
                Modifier scrim = ThrowableUtils.background(fillMaxSize, ColorOps.copyAlpha(scrimAlpha, ColorOps.Black), NodeUtils.RectangleShape);
                boolean clickable = (Boolean) scrimClickable.getValue();
                Modifier clickModifier = ModifierHolder.INSTANCE;
                if (clickable) {
                    composer.startReplaceGroup(-325310860);
                    Object sourceValue = composer.rememberedValue();
                    if (sourceValue == empty) {
                        sourceValue = new InteractionSource();
                        composer.updateRememberedValue(sourceValue);
                    }
                    InteractionSource interactionSource = (InteractionSource) sourceValue;
                    boolean viewModelChanged = composer.changedInstance(settingsViewModel);
                    Object closeValue = composer.rememberedValue();
                    // The close action is rebuilt when the view model changes, so a tap always
                    // reaches the current instance.
                    if (viewModelChanged || closeValue == empty) {
                        closeValue = new CloseDrawerAction(settingsViewModel, (byte) 8);
                        composer.updateRememberedValue(closeValue);
                    }
                    clickModifier = LayoutUtils.clickableWithInteraction(clickModifier, interactionSource, null, false, null, (ActionHandler) closeValue, 28);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-325063790);
                    composer.end(false);
                }
                BoxLayout.box(scrim.then(clickModifier), composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-324956654);
                composer.end(false);
            }
            String shareText = StateFactories.stringResource(R.string.share_new_game, composer);
            SpacingValues cornerShape = PaddingValues.rounded(0.0F);
            // The panel fills the height and its width is 0.6 times the first float, which matches
            // the distance of the hidden offset.
            Modifier panelWidth = ModifierDefaults.width(ModifierDefaults.FillMaxHeight, density * 0.6F);
            boolean offsetChanged = composer.changedInstance(offset);
            Object offsetLambda = composer.rememberedValue();
            if (offsetChanged || offsetLambda == empty) {
                offsetLambda = new DrawerOffset(offset, (byte) 0);
                composer.updateRememberedValue(offsetLambda);
            }
            // The offset is applied through a lambda that reads the animatable, so the panel's
            // position tracks it as it animates.
            Modifier offsetModifier = ComposeUtil.offset(panelWidth, (DragHandler) offsetLambda);
            // Drag deltas are handled by a callback that captures the animatable, the hidden
            // offset and the scope. The stop handler below also gets the view model, so it can
            // update panel state when a drag ends.
            boolean dragChanged = composer.changedInstance(offset) | composer.changedFloat(triggerHeight) | composer.changedInstance(coroutineScope);
            Object dragLambda = composer.rememberedValue();
            if (dragChanged || dragLambda == empty) {
                dragLambda = new DragStateCallback(offset, triggerHeight, coroutineScope, (byte) 0);
                composer.updateRememberedValue(dragLambda);
            }
            DraggableState draggableState = ScrollModifiers.rememberDraggableState((DragHandler) dragLambda, composer);
            boolean stopChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(offset)
                    | composer.changedFloat(triggerHeight) | composer.changedInstance(settingsViewModel);
            Object stopValue = composer.rememberedValue();
            if (stopChanged || stopValue == empty) {
                DragStopHandler dragStopHandler = new DragStopHandler(coroutineScope, offset, triggerHeight, settingsViewModel, null);
                composer.updateRememberedValue(dragStopHandler);
                stopValue = dragStopHandler;
            }
            Function3 onDragStopped = (Function3) stopValue;
            // The drag is horizontal and finishes with onDragStopped. The trailing 188 selects
            // defaults for the remaining arguments.
            Modifier draggable = ScrollModifiers.draggable(offsetModifier, draggableState, Orientation.Horizontal, false, null, false, onDragStopped, false, 188);
            LocalKey colorSchemeKey = ColorLocals.LocalColorScheme;
            // The panel is a button with square corners and primary/onPrimary colors. Its content
            // lambda is remembered with a fixed key and receives every value computed above.
            ContextUtils.button(draggable, cornerShape,
                    buttonColors(((ColorSchemeData) composer.consume(colorSchemeKey)).primary, ((ColorSchemeData) composer.consume(colorSchemeKey)).onPrimary, composer),
                    null,
                    ContextSwitcher.rememberComposableLambda(758991198,
                            new DrawerContent(shareKey, minHeightDp, settingsViewModel, scrollState, gradientBottom, shareText, optionEnabled,
                                    gameViewModel, shareViewModel, result, themeViewModel, gameState, context, vibrationText, notificationText),
                            composer),
                    composer, 196608);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ShareResultCardBlock(density, screenHeight, result, flags, (byte) 0);
        }
    }

    /**
     * Emits a row with space between its parts: a tooltip box built from bgColor, borderWidth and
     * circleColor, the label in onPrimary, and a "#rank" text when a rank is given. accentColor is
     * used as a packed text size, not as a color.
     */
    public static final void ScoreItem(String label, Integer rank, long accentColor, float borderWidth,
                                       Modifier modifier, long circleColor, String bgColor,
                                       Composer composer, int flags) {
        composer.startRestartGroup(1104785058);
        // The modifier field is fixed at 0x6000 without asking the composer, and 0x6000 includes
        // the bit expected by the skip check, so the modifier alone never forces this body to run.
        int dirty = flags | (composer.changed(label) ? 4 : 2) | (composer.changed(rank) ? 32 : 16)
                | (composer.changedLong(accentColor) ? 256 : 128) | (composer.changedFloat(borderWidth) ? 2048 : 1024)
                | 0x6000 | (composer.changedLong(circleColor) ? 131072 : 65536) | (composer.changed(bgColor) ? 1048576 : 524288);
        // On a run, the restart block receives ModifierHolder.INSTANCE. On a skip, it receives the
        // modifier that was passed in.
        Modifier labelWeight;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x92493) != 599186)) {
            ButtonShapes tooltipState = ButtonDefaults.rememberTooltipState(composer);
            int rankExists = rank != null ? 1 : 0;
            Modifier defaultScaffoldModifier = ContextUtils.paddingSides(ModifierDefaults.FillMaxWidth, 0.0F, 0.0F, 16.0F, 5);
            MeasurePolicy measurePolicy = MeasurePolicies.rowMeasurePolicy(Alignments.SpaceBetween, LayoutKeys.CenterVertically, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier providerCache = ComposeStateUtils.materializeModifier(composer, defaultScaffoldModifier);
            ComposeNodes.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            ComposerOps.set(LayoutKeys.SetMeasurePolicy, composer, measurePolicy);
            ComposerOps.set(LayoutKeys.SetResolvedCompositionLocals, composer, localMap);
            Integer keyHash = hashCode;
            ComposerOps.set(LayoutKeys.SetCompositeKeyHash, composer, keyHash);
            ComposerOps.endNode(composer);
            ComposerOps.set(LayoutKeys.SetModifier, composer, providerCache);
            ButtonDefaults.tooltipBox(ButtonContents.positionProvider(composer),
                    ContextSwitcher.rememberComposableLambda(-2105200215, new RankLabel(bgColor, (byte) 4), composer),
                    tooltipState, null, false,
                    ContextSwitcher.rememberComposableLambda(-2079701055, new ScoreLabel(bgColor, borderWidth, circleColor), composer),
                    composer, 100663344);
            ModifierHolder modifierHolder = ModifierHolder.INSTANCE;
            Modifier nameLabel = ContextUtils.paddingSides(modifierHolder, 8.0F, 8.0F, 0.0F, 10);
            LocalKey colorSchemeKey = ColorLocals.LocalColorScheme;
            // label's field is kept at bits 1-3 and 0x30 marks the label modifier as static.
            // accentColor's field moves from bits 7-9 up to 13-15, the text-size position.
            TextComponents.text(label, nameLabel, ((ColorSchemeData) composer.consume(colorSchemeKey)).onPrimary, accentColor,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xE | 0x30 | dirty << 6 & 0xE000, 0, 262120);
            if (rankExists != 0) {
                composer.startReplaceGroup(927280820);
                // For example, rank 3 produces "#3".
                String displayRank = "#" + rank;
                // The size is validated before its value is unpacked. For example, a 20 size
                // becomes 14, and the unit bits (mask 0xFF00000000) of accentColor are carried
                // over.
                ComposeUtils.checkTextUnit(accentColor);
                // Rank uses 70% of the label's text size
                long shadowAlpha = ComposeUtils.packTextUnit(TextUnits.value(accentColor) * 0.7F, accentColor & 0xFF00000000L);
                // The rank is drawn in onPrimary at 0.38 alpha, so it reads weaker than the label.
                long innerPadding = ColorOps.copyAlpha(0.38F, ((ColorSchemeData) composer.consume(colorSchemeKey)).onPrimary);
                TextComponents.text(displayRank, ContextUtils.paddingSides(modifierHolder, 8.0F, 0.0F, 0.0F, 14), innerPadding, shadowAlpha,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262120);
                composer.end(false);
            } else {
                composer.startReplaceGroup(927521380);
                composer.end(false);
            }
            composer.end(true);
            labelWeight = modifierHolder;
        } else {
            composer.skipToGroupEnd();
            labelWeight = modifier;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ScoreItemBlock(label, rank, accentColor, borderWidth, labelWeight, circleColor, bgColor, flags);
        }
    }

    /**
     * Only an exact 1.0 returns the modifier unchanged with no layer. Every other value, including
     * values above 1 or NaN, adds a graphics layer with that alpha.
     */
    public static final Modifier withAlpha(Modifier modifier, float opacity) {
        return opacity == 1.0f ? modifier : Alpha.graphicsLayer(modifier, 0f, 0f, opacity, 0f, 0L, null, true, 0L, 0L, 1044475);
    }

    /**
     * A null b gives false. Because primitive == is used, NaN never equals NaN, while 0.0 equals
     * -0.0.
     */
    public static boolean isFloatEqual(float a, Float b) {
        return b != null && a == b.floatValue();
    }

    /**
     * Two nulls are equal. Otherwise a's own equals decides, so the result follows a's notion of
     * equality.
     */
    public static boolean equalsNullable(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Same behavior as arrayListOf: a new list on every call, with copied contents.
     */
    public static ArrayList mutableListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ArrayCollection(elements));
    }

    /**
     * A compare-and-set on the record's modification counter. It succeeds only if the counter
     * still equals n, in which case it stores the new map, increments writeCount when b is true
     * and advances the counter. For example, two writers that both read 5: the first commits and
     * moves the counter to 6, and the second then sees 6 != 5, returns false and retries.
     */
    public static final boolean tryCommitSlot(StateRecord stateRecord, int n, SnapshotState snapshotState, boolean b) {
        final Object lock1 = ComposeHelpersKt.lock;
        synchronized (lock1) {
            final int d;
            if ((d = stateRecord.modification) == n) {
                stateRecord.map = snapshotState;
                if (b) {
                    ++stateRecord.writeCount;
                }
                stateRecord.modification = d + 1;
                return true;
            }

            return false;
        }
    }

    /**
     * The pool is marked read-only after the mutability check. A frozen pool with no entries is
     * replaced by the shared EMPTY instance.
     */
    public static ObjectPool markAsUsed(ObjectPool pool) {
        pool.checkMutable();
        pool.readOnly = true;
        if (pool.size > 0) return pool;
        return ObjectPool.EMPTY;
    }

    // A value of 16L means the color is unspecified and the cached default is used instead.
    public static ButtonColors buttonColors(long containerColor, long contentColor, Composer composer) {
        long transparent = ColorOps.Transparent;
        long disabledContent = ColorOps.copyAlpha(0.38F, contentColor);
        ColorSchemeData scheme = (ColorSchemeData) composer.consume(ColorLocals.LocalColorScheme);
        // The defaults are computed once per color scheme and cached on it, so later calls only
        // resolve overrides.
        ButtonColors defaults = scheme.cachedButtonColors;
        if (defaults == null) {
            ColorToken containerToken = ComposeUtil.ContainerToken;
            long container = ColorLocals.fromToken(scheme, containerToken);
            long content = ColorLocals.contentColorFor(scheme, ColorLocals.fromToken(scheme, containerToken));
            long contentTokenColor = ColorLocals.fromToken(scheme, ComposeUtil.ContentToken);
            long disabledContainer = ContextUtils.compositeOver(ColorOps.copyAlpha(ComposeUtil.DisabledAlpha, contentTokenColor), ColorLocals.fromToken(scheme, containerToken));
            long disabledContentDefault = ColorOps.copyAlpha(0.38F, ColorLocals.contentColorFor(scheme, ColorLocals.fromToken(scheme, containerToken)));
            defaults = scheme.cachedButtonColors = new ButtonColors(container, content, disabledContainer, disabledContentDefault);
        }
        // The value 16L means unspecified. Explicit container and content colors win over the
        // defaults. The disabled container stays transparent unless transparent itself equals 16L,
        // and disabled content is 0.38 alpha of contentColor.
        long resolvedContainer = containerColor != 16L ? containerColor : defaults.containerColor;
        long resolvedContent = contentColor != 16L ? contentColor : defaults.contentColor;
        long resolvedDisabledContainer = transparent == 16L ? defaults.disabledContainerColor : transparent;
        long resolvedDisabledContent = disabledContent == 16L ? defaults.disabledContentColor : disabledContent;
        return new ButtonColors(resolvedContainer, resolvedContent, resolvedDisabledContainer, resolvedDisabledContent);
    }

    /**
     * Returns exactly -1, 0 or 1 using comparisons only, so no subtraction can overflow, for
     * example when comparing Integer.MIN_VALUE with 1.
     */
    public static int compareInts(int a, int b) {
        if (a < b) {
            return -1;
        }
        if (a == b) {
            return 0;
        }
        return 1;
    }

    public static int compareLongs(long a, long b) {
        if (a < b) {
            return -1;
        }
        if (a == b) {
            return 0;
        }
        return 1;
    }

    // Multiplies by the unit's length in milliseconds, saturating at Long.MAX_VALUE / 2.
    public static final long multiplyByUnit(long value, DurationUnit unit) {
        // Only ordinals 2 to 6 have a millisecond multiplier (1, 1000, 60000, 3600000, 86400000).
        // Any other unit fails.
        int ordinal = unit.ordinal();
        long unitMillis;
        switch (ordinal) {
            case 2: unitMillis = 1L; break;
            case 3: unitMillis = 1000L; break;
            case 4: unitMillis = 60000L; break;
            case 5: unitMillis = 3600000L; break;
            case 6: unitMillis = 86400000L; break;
            default:
                CoroutineGuards.failWith(unit, "Wrong unit for millisMultiplier: ");
                return 0L;
        }
        // Zero and one are handled without multiplying. Multiplier 1 returns value itself when it
        // is at most the cap, which includes every negative value.
        if (value == 0) return 0L;
        if (value == 1) {
            if (unitMillis <= 4611686018427387903L) return unitMillis;
        } else if (unitMillis == 1) {
            if (value <= 4611686018427387903L) return value;
        } else {
            // A product has at most as many bits as the two operand bit lengths added together.
            // Below 63, it is under 2^62 and fits within the cap. For example, 1000 (10 bits)
            // times 60000 (16 bits) gives 26, so the multiplication is done directly. At exactly
            // 63, the product still fits in a long but must be checked against the cap. Above 63,
            // and for any negative value, which has zero leading zeros, the result saturates.
            int bits = 128 - Long.numberOfLeadingZeros(value) - Long.numberOfLeadingZeros(unitMillis);
            if (bits < 63) return value * unitMillis;
            if (bits <= 63 && value * unitMillis <= 4611686018427387903L) return value * unitMillis;
        }
        return 4611686018427387903L;
    }

    public static ObjectPool createPool() {
        return new ObjectPool(10);
    }

    /**
     * The owner lookup requires that the node has an owner. The active node is returned only while
     * it is attached, and null is returned otherwise.
     */
    public static final FocusNode findActiveFocusNode(FocusNode focusNode) {
        FocusNode active = ((FocusOwner) ((OwnerView) NodeUtils.requireOwner(focusNode)).getFocusOwner()).activeFocusNode();
        if (active != null && active.attached) {
            return active;
        }
        return null;
    }

    /**
     * Falls back to BoundsRect.ZERO when the node, its coordinator or its coordinates are not
     * attached. Otherwise the bounds are given in the node's own coordinate space.
     */
    public static final BoundsRect focusBounds(FocusNode focusNode) {
        if (focusNode.attached) {
            NodeCoordinator coordinator = focusNode.coordinator;
            if (coordinator != null) {
                Coordinates coordinates = ComposeUtils.coordinatesOf(coordinator);
                if (!coordinates.isAttached()) {
                    coordinates = null;
                }
                if (coordinates != null) {
                    return focusNode.boundsIn(coordinates);
                }
            }
        }
        return BoundsRect.ZERO;
    }

    /**
     * An executor that already wraps a dispatcher gives that dispatcher back. Any other executor,
     * or a holder without a dispatcher, gets a new ExecutorDispatcher.
     */
    public static final DispatcherBase asDispatcher(Executor executor) {
        ExecutorHolder holder;
        if (executor instanceof ExecutorHolder) {
            holder = (ExecutorHolder) executor;
        } else {
            holder = null;
        }
        if (holder != null) {
            DispatcherBase dispatcher = holder.dispatcher;
            if (dispatcher != null) {
                return dispatcher;
            }
        }
        return new ExecutorDispatcher(executor);
    }

    /**
     * Returns the element itself only when its key equals the requested key, and null otherwise.
     */
    public static ContextElement getElement(ContextElement element, ContextKey key) {
        key.getClass();
        if (equalsNullable(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    // Depth-first search over the child nodes for the first attached focus node that can take focus.
    public static final FocusNode findFocusableChild(FocusNode focusNode) {
        boolean attached = focusNode.node.attached;
        if (attached) {
            if (!attached) {
                Preconditions.throwIllegalState("visitChildren called on an unattached node");
            }
            // The stack is last-in first-out, so the search explores the most recently pushed
            // branch first.
            NodeVector stack = new NodeVector(new ModifierNode[16]);
            ModifierNode root = focusNode.node;
            ModifierNode firstChild = root.child;
            // A root with no direct child has its children collected instead. Otherwise the first
            // node of its child chain is pushed.
            if (firstChild == null) {
                NodeUtils.addChildren(stack, root);
            } else {
                stack.add(firstChild);
            }
            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return null;
                }
                size--;
                ModifierNode current = (ModifierNode) stack.removeAt(size);
                // When bit 0x400 is missing from the node's aggregate kinds, nothing in its chain
                // matches, so the search moves on to its children.
                if ((current.aggregateKinds & 0x400) == 0) {
                    NodeUtils.addChildren(stack, current);
                    continue;
                }
                // The chain is walked to its first node that has bit 0x400. Only that node is
                // examined, because the break below ends the chain walk.
                for (; current != null; current = current.child) {
                    if ((current.kinds & 0x400) != 0) {
                        NodeVector branches = null;
                        while (current != null) {
                            if (current instanceof FocusNode) {
                                FocusNode candidate = (FocusNode) current;
                                if (candidate.node.attached) {
                                    int ordinal = candidate.focusState().ordinal();
                                    // Focus-state ordinals 0, 1 and 2 count as focusable, so the
                                    // candidate is returned. Ordinal 3 means keep searching, and
                                    // any other ordinal is treated as unreachable.
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return candidate;
                                    }
                                    if (ordinal != 3) {
                                        CoroutineGuards.unreachable();
                                        return null;
                                    }
                                }
                            } else if ((current.kinds & 0x400) != 0 && current instanceof DelegatingNode) {
                                // Among the delegates that carry bit 0x400, a single match is
                                // followed directly by continue. Several matches are all pushed
                                // into branches, together with any pending node, and then handled
                                // one by one.
                                ModifierNode delegate = ((DelegatingNode) current).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kinds & 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                branches.add(current);
                                                current = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // The next pending branch is taken from branches. When there are none,
                            // current becomes null and the inner loop ends.
                            current = NodeUtils.popOrNull(branches);
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * An empty list gives -1.
     */
    public static int lastIndex(List list) {
        list.getClass();
        return list.size() - 1;
    }

    /**
     * The record chain is resolved through the snapshot's readable lookup for this state.
     */
    public static final StateRecord readableRecord(StateHolder stateHolder) {
        StateRecord record = stateHolder.record;
        record.getClass();
        return (StateRecord) SnapshotKt.readable(record, stateHolder);
    }

    /**
     * Requires API 31 or later. The platform's four corner positions, 0 to 3, are kept as 0 to 3,
     * and any other position fails. An older API level, or a display without that corner, gives
     * null.
     */
    public static RoundedCornerInfo roundedCorner(Display display, int cornerPosition) {
        if (Build.VERSION.SDK_INT >= 31) {
            RoundedCorner roundedCorner = display.getRoundedCorner(cornerPosition);
            if (roundedCorner != null) {
                int position = roundedCorner.getPosition();
                int corner;
                if (position != 0) {
                    corner = 1;
                    if (position != 1) {
                        corner = 2;
                        if (position != 2) {
                            corner = 3;
                            if (position != 3) {
                                CoroutineGuards.fail(StringUtils.withNumber("Invalid position: ", position));
                                return null;
                            }
                        }
                    }
                } else {
                    corner = 0;
                }
                int radius = roundedCorner.getRadius();
                Point center = roundedCorner.getCenter();
                return new RoundedCornerInfo(corner, radius, center);
            }
        }
        return null;
    }

    /**
     * Reads the current record's writeCount. This counter only grows on commits made through
     * tryCommitSlot with b set to true.
     */
    public static final int getWriteCount(StateHolder stateHolder) {
        StateRecord record = stateHolder.record;
        record.getClass();
        return ((StateRecord) SnapshotKt.current(record)).writeCount;
    }

    /**
     * True only when the node has a coordinator whose layout node is both attached and placed. The
     * coordinator is read again before the placed check.
     */
    public static final boolean isPlacedAndAttached(FocusNode focusNode) {
        NodeCoordinator coordinator = focusNode.coordinator;
        if (coordinator != null) {
            NodeLayoutState layoutState = coordinator.layoutNode;
            if (layoutState != null && layoutState.isAttached()) {
                NodeCoordinator coordinator1 = focusNode.coordinator;
                if (coordinator1 != null) {
                    NodeLayoutState layoutState1 = coordinator1.layoutNode;
                    if (layoutState1 != null && layoutState1.isPlaced()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The cast to T is erased at run time, so any throwable, including a checked one, is thrown
     * without being wrapped. The RuntimeException return type lets callers write "throw
     * rethrow(t)" as a terminating statement.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
