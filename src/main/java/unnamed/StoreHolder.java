/*
 * Multi-purpose holder whose kind byte, fixed at construction, decides what value holds and which
 * methods make sense to call. The byte constructor builds a fresh value per kind, while the other
 * constructors wrap a given object; each method casts value to the type it needs, so calling a
 * method meant for another kind fails at that cast or at first use. The methods cover merging
 * parsed message fields into a ValueStore, logging profile install results, a depth-sorted node
 * set, resuming or cancelling bring-into-view requests, balancing rope byte strings on a stack,
 * pairing pointer frames with earlier state, and transforming a shared drawing context.
 */
package unnamed;

import android.graphics.Region;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;

public final class StoreHolder implements Callback, Measurer, NodeModifier, Listener {
    /**
     * Only the byte constructor, onEvent and toString branch on this; the other methods rely on
     * the type of value instead.
     */
    public final byte kind;
    /**
     * Mutable so the byte constructor can fill it per kind; it stays null for kinds 8 and 14.
     */
    public Object value;

    public StoreHolder(byte b) {
        this.kind = b;
        // Kinds without a case, such as 0, 1 or 15, fall to the default and get an AtomicBoolean
        // starting at false.
        switch (b) {
            case 2:
                this.value = new AtomicInteger(0);
                return;
            case 3:
                this.value = new AtomicReference(null);
                return;
            case 4:
                BringIntoViewRequest[] requests = new BringIntoViewRequest[16];
                this.value = new ObjectVector(requests);
                return;
            case 8:
                // this kind leaves the value unset
                return;
            case 9:
                this.value = CoroutineUtils.createHandler(Looper.getMainLooper());
                return;
            case 11:
                this.value = new NodeTreeSet(CoroutineUtils.depthComparator);
                return;
            case 12:
                this.value = new ConcurrentHashMap(16);
                return;
            case 14:
                this.value = null;
                return;
            case 19:
                ValueStore store = new ValueStore();
                store.enabled = true;
                store.entries = new EntryMap();
                this.value = store;
                if (!store.immutable) {
                    // Entering twice is reported through CompositionChecks.fail; otherwise prepare
                    // runs and entered is set, and none of this happens for an immutable store.
                    if (store.entered) {
                        CompositionChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.prepare();
                    store.entered = true;
                }
                return;
            case 20:
                this.value = new CopyOnWriteArrayList();
                new HashMap();
                return;
            case 23:
                // API 28 and higher get PlatformVariant kind 27, older platforms kind 28.
                this.value = Build.VERSION.SDK_INT >= 28 ? new PlatformVariant((byte) 27) : new PlatformVariant((byte) 28);
                return;
            case 24:
                this.value = new PointerMap();
                return;
            case 28:
                this.value = new ArrayDeque();
                return;
            case 29:
                this.value = new Region();
                return;
            default:
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                this.value = atomicBoolean;
                return;
        }
    }

    @Override
    public int getKind() {
        // Always 2, whatever kind this holder has.
        return 2;
    }

    @Override
    public boolean matches(FieldInfo field) {
        return ((ValueStore) this.value).has(field);
    }

    @Override
    public void onEvent() {
        // Kind 15 disposes a CompositionTarget; every other kind treats value as a CancelHandle
        // and cancels it.
        switch (this.kind) {
            case 15:
                ((CompositionTarget) this.value).dispose();
                return;
            default:
                ((CancelHandle) this.value).cancel();
                return;
        }
    }

    @Override
    public ExtensionEntry measure(ExtensionRegistry registry, MessageDefault containingType, int number) {
        // Finds an extension by the pair of containing type and field number, so two types can
        // reuse one number without clashing.
        return (ExtensionEntry) registry.byNumber.get(new TypeNumberKey(containingType, number));
    }

    /**
     * Reads a group-encoded field into the store. A singular field that already has a value is
     * merged in place: a built value is first turned into a BuilderHolder and stored back, so
     * later reads merge into the same holder. A singular field without a value starts from the
     * message's builder and is stored with copyWithValue; a repeated field is read into a fresh
     * builder, built, and appended with withValue.
     */
    @Override
    public void drawBackground(InputReader reader, ExtensionLookup lookup, FieldInfo field, MessageValue message) {
        ValueStore store = (ValueStore) this.value;
        if (!field.isRepeated()) {
            if (store.has(field)) {
                Object current = store.get(field);
                BuilderHolder holder;
                if (current instanceof BuilderHolder) {
                    holder = (BuilderHolder) current;
                } else {
                    holder = ((BuilderSource) current).toBuilderHolder();
                    store.set(field, holder);
                }
                reader.readGroup(field.descriptor.number, holder, lookup);
                return;
            }
            MessageBuilder builder = message.toBuilder();
            reader.readGroup(field.descriptor.number, builder, lookup);
            copyWithValue(field, builder);
            return;
        }
        MessageBuilder builder2 = message.toBuilder();
        reader.readGroup(field.descriptor.number, builder2, lookup);
        withValue(field, builder2.build());
    }

    @Override
    public void logDiagnostic() {
        // Logs a fixed debug line under the ProfileInstaller tag.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Adds to the field's values, unlike copyWithValue, which sets them; returns this for
     * chaining.
     */
    @Override
    public NodeModifier withValue(FieldInfo field, Object obj) {
        ((ValueStore) this.value).add(field, obj);
        return this;
    }

    /**
     * Maps a result code to its name and records the code on the ProfileInstallReceiver held in
     * value. Codes 6, 7 and 8 are logged as errors with obj cast to Throwable, so obj must be a
     * Throwable or null there; other codes are logged at debug level, and codes without a name,
     * such as 9, log an empty message.
     */
    @Override
    public void onInstallResult(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.value).setResultCode(i);
    }

    /**
     * Same merge rules as drawBackground, but each read uses readMessage for a length-delimited
     * message instead of readGroup.
     */
    @Override
    public void drawForeground(InputReader reader, ExtensionLookup lookup, FieldInfo field, MessageValue message) {
        ValueStore store = (ValueStore) this.value;
        if (!field.isRepeated()) {
            ExtensionLookup empty = ExtensionLookup.EMPTY;
            if (store.has(field)) {
                ((SortedEntryMap) store.entries).get(field);
                Object current = store.get(field);
                BuilderHolder holder;
                if (current instanceof BuilderHolder) {
                    holder = (BuilderHolder) current;
                } else {
                    holder = ((BuilderSource) current).toBuilderHolder();
                    store.set(field, holder);
                }
                reader.readMessage(holder, lookup);
                return;
            }
            MessageBuilder builder = message.toBuilder();
            reader.readMessage(builder, lookup);
            copyWithValue(field, builder);
            return;
        }
        MessageBuilder builder2 = message.toBuilder();
        reader.readMessage(builder2, lookup);
        withValue(field, builder2.build());
    }

    @Override
    public int getPriority(FieldInfo field) {
        // Packed fields report 2, all others 1.
        return field.isPacked() ? 2 : 1;
    }

    /**
     * Builds a field's new message value from raw bytes; for a singular field any stored value is
     * merged in first and the bytes on top of it, while a repeated field starts only from the
     * given message's builder.
     */
    @Override
    public MessageValue layout(ByteString bytes, ExtensionLookup lookup, FieldInfo field, MessageValue message) {
        MessageBuilder builder = message.toBuilder();
        if (!field.isRepeated()) {
            ValueStore store = (ValueStore) this.value;
            MessageValue existing = (MessageValue) store.find(field);
            if (existing != null) {
                builder.mergeFrom(existing);
            }
        }
        builder.mergeFromBytes(bytes, lookup);
        return builder.build();
    }

    @Override
    public NodeModifier copyWithValue(FieldInfo field, Object obj) {
        ((ValueStore) this.value).set(field, obj);
        return this;
    }

    /**
     * An unattached node is reported through StateChecks.fail before the add is attempted.
     */
    public void addNode(TreeNode node) {
        if (!node.isAttached()) {
            StateChecks.fail("DepthSortedSet.add called on an unattached node");
        }
        ((NodeTreeSet) this.value).add(node);
    }

    /**
     * Cancels every pending request's continuation with the given exception. Continuations are
     * copied into a list first, so the loop does not walk the vector while cancellation runs;
     * afterwards the vector is expected to be empty, and any request left is reported as
     * uncancelled.
     */
    public void cancelRequests(CancellationException cancellationException) {
        ObjectVector requests = (ObjectVector) this.value;
        ArrayList continuations = new ArrayList(requests.size);
        for (int i = 0; i < requests.size; i++) {
            continuations.add(((BringIntoViewRequest) requests.content[i]).continuation);
        }
        java.util.Iterator it = continuations.iterator();
        while (it.hasNext()) {
            ((PendingContinuation) it.next()).cancel(cancellationException);
        }
        if (requests.size != 0) {
            PreconditionChecks.failState("uncancelled requests present");
        }
    }

    /**
     * Marks the named entry removed, takes it out of the registry and closes its handle; an
     * unknown name does nothing.
     */
    public void removeRequest(String str) {
        EntryRegistry registry = (EntryRegistry) ((LazyValue) ((SharedContext) this.value).lazyStore).getValue();
        RegistryEntry entry = (RegistryEntry) registry.entries.get(str);
        if (entry != null) {
            entry.removed = true;
            RegistryEntry removedEntry = (RegistryEntry) registry.entries.remove(str);
            if (removedEntry != null) {
                removedEntry.handle.close();
            }
        }
    }

    /**
     * Only checks that value is a non-null PendingNode: the cast fails on another type and
     * getClass throws on null.
     */
    public void prepareNode() {
        ((PendingNode) this.value).getClass();
    }

    /**
     * Adds a piece to the rope-building stack in value while keeping it roughly balanced. A
     * balanced piece is pushed directly when the stack top is long enough; otherwise shorter tops
     * are popped and joined to its left, and the joined tree keeps absorbing tops too short for
     * its own depth. An unbalanced piece must be a RopeByteString and its left and right halves
     * are appended recursively in order; any other type gets an IllegalArgumentException.
     */
    public void appendByteString(ByteString bytes) {
        RopeByteString rope;
        if (bytes.isBalanced()) {
            int size = bytes.size();
            int[] minLengths = RopeByteString.minLengthByDepth;
            int binarySearch = Arrays.binarySearch(minLengths, size);
            if (binarySearch < 0) {
                // A miss returns -(insertion point) - 1, so this gives the index of the last table
                // entry below size: -4 becomes 2, and a size below the first entry gives -1.
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            ArrayDeque stack = (ArrayDeque) this.value;
            int s = RopeByteString.minLength(binarySearch + 1);
            if (!stack.isEmpty() && ((ByteString) stack.peek()).size() < s) {
                // Tops shorter than the current depth's minimum are folded together first, each
                // popped piece going on the left to keep byte order.
                int s2 = RopeByteString.minLength(binarySearch);
                ByteString newTree = (ByteString) stack.pop();
                while (!stack.isEmpty() && ((ByteString) stack.peek()).size() < s2) {
                    ByteString left = (ByteString) stack.pop();
                    newTree = new RopeByteString(left, newTree);
                }
                RopeByteString combined = new RopeByteString(newTree, bytes);
                while (!stack.isEmpty()) {
                    int binarySearch2 = Arrays.binarySearch(minLengths, combined.totalLength);
                    if (binarySearch2 < 0) {
                        binarySearch2 = (-(binarySearch2 + 1)) - 1;
                    }
                    int s3 = RopeByteString.minLength(binarySearch2 + 1);
                    if (((ByteString) stack.peek()).size() < s3) {
                        ByteString left2 = (ByteString) stack.pop();
                        combined = new RopeByteString(left2, combined);
                    } else {
                        break;
                    }
                }
                stack.push(combined);
                return;
            }
            stack.push(bytes);
            return;
        }
        if (bytes instanceof RopeByteString) {
            rope = (RopeByteString) bytes;
        } else {
            StringBuilder sb = new StringBuilder("Has a new type of ByteString been created? Found ");
            sb.append(bytes.getClass());
            throw new IllegalArgumentException(sb.toString());
        }
        appendByteString(rope.left);
        appendByteString(rope.right);
    }

    public StateSource postWhenReady() {
        EmojiLoader loader = EmojiLoader.get();
        // Load state 1 returns an already-true state at once, without taking the lock.
        if (loader.getLoadState() == 1) {
            return new FixedStateSource(true);
        }
        MutableStateSource state = Builders.mutableStateOf(Boolean.FALSE);
        LoadCallback callback = new LoadCallback(state, this);
        ((ReadWriteLock) loader.initLock).writeLock().lock();
        try {
            if (loader.loadState == 1 || loader.loadState == 2) {
                loader.mainHandler.post(new CallbackDispatcher(Arrays.asList(callback), loader.loadState, null));
            } else {
                loader.initCallbacks.add(callback);
            }
            return state;
        } finally {
            ((ReadWriteLock) loader.initLock).writeLock().unlock();
        }
    }

    /**
     * Shrinks the context's size by the given insets and moves the origin by the left and top
     * ones. Size is packed as two floats in a long, width in the high 32 bits and height in the
     * low 32. A 100 by 50 size with insets 10, 5, 10, 5 becomes 80 by 40 and translates by 10, 5;
     * a negative or NaN result is reported through ArgumentChecks.failArgument.
     */
    public void setTouchBounds(float f, float f2, float f3, float f4) {
        SharedContext context = (SharedContext) this.value;
        Transform transform = context.getTransform();
        float intBitsToFloat = Float.intBitsToFloat((int) (context.getSize() >> 32));
        float f5 = f + f3;
        float intBitsToFloat2 = Float.intBitsToFloat((int) (context.getSize() & 4294967295L));
        float f6 = f2 + f4;
        long floatToRawIntBits = (Float.floatToRawIntBits(intBitsToFloat2 - f6) & 4294967295L) | (((long) Float.floatToRawIntBits(intBitsToFloat - f5)) << 32);
        if (!(Float.intBitsToFloat((int) (floatToRawIntBits >> 32)) >= 0.0f) || !(Float.intBitsToFloat((int) (4294967295L & floatToRawIntBits)) >= 0.0f)) {
            ArgumentChecks.failArgument("Width and height must be greater than or equal to zero");
        }
        context.setSize(floatToRawIntBits);
        transform.translate(f, f2);
    }

    /**
     * Uses the style's own color unless it equals 16, then the local selection color unless it is
     * absent or also 16, then the local content color.
     */
    public long getCachedValue() {
        StyledNode node = (StyledNode) this.value;
        long j = ((ColorStyle) node.style.current).color;
        if (j != 16) {
            return j;
        }
        SelectionColor selection = (SelectionColor) LocalAccess.currentValueOf(node, SelectionColorKey.LOCAL);
        long j2 = (selection == null || selection.color == 16) ? ((ContentColor) LocalAccess.currentValueOf(node, ContentColorKey.LOCAL)).color : selection.color;
        return j2;
    }

    @Override
    public String toString() {
        // Kind 11 prints the node set, kind 22 wraps the shared context's text, and other kinds
        // use the default Object form.
        switch (this.kind) {
            case 11:
                return ((NodeTreeSet) this.value).toString();
            case 22:
                return "NavControllerViewModel(provider=" + ((SharedContext) this.value) + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Turns raw pointer data into changes that carry each pointer's earlier state, using the map
     * in value as memory between batches. A pointer with no record counts as new: its previous
     * uptime and position equal the current ones and it was not down. Otherwise the stored uptime
     * and down flag are used, and the stored screen position is converted to local coordinates. A
     * down pointer's uptime and screen position are then saved, while an up pointer's record is
     * dropped, so its next appearance counts as new.
     */
    public PointerBatch mergeFrames(PointerBatch batch, PositionCalculator calculator) {
        PointerMap previous = (PointerMap) this.value;
        ArrayList changes = (ArrayList) batch.changes;
        PointerMap result = new PointerMap(changes.size());
        int size = changes.size();
        for (int i = 0; i < size; i++) {
            PointerData data = (PointerData) changes.get(i);
            long id = data.id;
            PreviousPointer prior = (PreviousPointer) previous.get(id);
            long previousUptime;
            long previousPosition;
            boolean previousDown;
            if (prior == null) {
                previousUptime = data.uptime;
                previousPosition = data.position;
                previousDown = false;
            } else {
                previousUptime = prior.uptime;
                previousDown = prior.down;
                previousPosition = calculator.screenToLocal(prior.screenPosition);
            }
            result.put(data.id, new PointerChange(data.id, data.uptime, data.position, data.down, data.pressure, previousUptime, previousPosition, previousDown, data.type, data.historical, data.scrollDelta, data.originalPosition, data.scaleFactor, data.panOffset));
            if (data.down) {
                previous.put(id, new PreviousPointer(data.uptime, data.screenPosition, true));
            } else {
                previous.remove(id);
            }
        }
        return new PointerBatch(result, batch);
    }

    /**
     * Same attachment check as addNode; returns whether the set held the node.
     */
    public boolean removeNode(TreeNode node) {
        if (!node.isAttached()) {
            StateChecks.fail("DepthSortedSet.remove called on an unattached node");
        }
        return ((NodeTreeSet) this.value).remove(node);
    }

    /**
     * Resumes each pending request with Unit over the index range built from 0 and the vector's
     * size, then empties the vector; an empty range skips the loop.
     */
    public void clearAll() {
        ObjectVector requests = (ObjectVector) this.value;
        IndexRange range = ShareUtilsKt.createIntRange(0, requests.size);
        int i = range.first;
        int last = range.last;
        if (i <= last) {
            while (true) {
                ((BringIntoViewRequest) requests.content[i]).continuation.resume(Unit.INSTANCE);
                if (i == last) {
                    break;
                } else {
                    i++;
                }
            }
        }
        requests.clear();
    }

    /**
     * Scales around a pivot packed in j, x in the high 32 bits and y in the low 32: translate to
     * the pivot, scale, translate back, so with pivot 20, 30 and scale 2 the point at 20, 30 stays
     * where it is.
     */
    public void applyOffset(float f, float f2, long j) {
        Transform transform = ((SharedContext) this.value).getTransform();
        transform.translate(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (4294967295L & j)));
        transform.scale(f, f2);
        transform.translate(-Float.intBitsToFloat((int) (j >> 32)), -Float.intBitsToFloat((int) (4294967295L & j)));
    }

    /**
     * Copies the bounds into the held Region in left, top, right, bottom order.
     */
    public void setRegion(IntBounds bounds) {
        ((Region) this.value).set(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Shifts the shared context's transform by f and f2.
     */
    public void moveTo(float f, float f2) {
        SharedContext context = (SharedContext) this.value;
        context.getTransform().translate(f, f2);
    }

    /**
     * Wraps an existing object under the given kind, skipping the per-kind setup of the byte
     * constructor.
     */
    public StoreHolder(Object obj, byte b) {
        this.kind = b;
        this.value = obj;
    }

    /**
     * Uses kind 18 with the view as value.
     */
    public StoreHolder(View view) {
        this.kind = (byte) 18;
        this.value = view;
        ViewCallback callback = new ViewCallback(this, (byte) 10);
        Builders.lazyOf(LazyMode.NONE, callback);
    }
}
