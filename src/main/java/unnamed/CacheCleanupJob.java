/*
 * Coroutine step that first waits for the holder's current value to match its lazily computed
 * target, then sends every listed item to the dispatcher's queue and prunes the cache down to
 * entries keyed by that target's tag. invoke builds a fresh copy through create and runs
 * invokeSuspend on it at once, so all the work happens in one pass. The cache's metadata packs one
 * control byte per slot, eight per long, and keys and values are parallel arrays indexed by slot
 * number.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class CacheCleanupJob extends SuspendLambdaBase implements Function2 {
    public final OwnerRef owner;
    public final State items;
    public final Cache cache;
    public final Dispatcher dispatcher;
    public final ScopedState holder;
    public final LifecycleTarget target;

    /**
     * The 2 matches the two arguments that invoke receives.
     */
    public CacheCleanupJob(ScopedState holder, OwnerRef owner, LifecycleTarget lifecycleTarget, Cache cache, State items, Dispatcher dispatcher, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.owner = owner;
        this.target = lifecycleTarget;
        this.cache = cache;
        this.items = items;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope coroutineScope2 = (CoroutineScope) coroutineScope;
        CacheCleanupJob cacheCleanupJob = (CacheCleanupJob) create((Continuation) continuation, coroutineScope2);
        Unit unit = Unit.INSTANCE;
        cacheCleanupJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new CacheCleanupJob(holder, owner, target, cache, items, dispatcher, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result, before any state is read.
        ResultsKt.throwOnFailure(obj);
        if (ComposeHelpersKt.equalsNullable(holder.current.getValue(), holder.lazy.getValue())) {
            LifecycleTarget lifecycleTarget = (LifecycleTarget) owner.state.value.getValue();
            // Proceeds when the owner holds no lifecycle target yet, or when the holder's lazy
            // value equals the target captured at construction.
            if (lifecycleTarget == null || ComposeHelpersKt.equalsNullable(holder.lazy.getValue(), target)) {
                // Items are enqueued in list order before the cache is touched.
                Iterator it = ((List) items.getValue()).iterator();
                while (it.hasNext()) {
                    dispatcher.getQueue().enqueue((LifecycleTarget) it.next());
                }
                Cache cache = this.cache;
                long[] jArr = cache.metadata;
                // length is the index of the last group scanned. With a metadata array of 3 longs
                // it is 1, so groups 0 and 1 are visited; an array of fewer than two longs skips
                // the scan.
                int length = jArr.length - 2;
                if (length >= 0) {
                    int i2 = 0;
                    while (true) {
                        long j2 = jArr[i2];
                        // scan each group of 8 slots for occupied entries
                        if ((((~(j2 << 7)) & j2) & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Slots to check in this group: 8 for every group before the last, 7
                            // for the last. For i2 < length, i2 - length is negative, its
                            // complement is non-negative and the shift yields 0; when i2 == length
                            // the difference is 0, ~0 is -1, the shift yields 1 and the count is
                            // 7.
                            int i4 = 8 - ((~(i2 - length)) >>> 31);
                            for (int i5 = 0; i5 < i4; i5++) {
                                // Only the lowest byte is tested, and a value below 128 marks a
                                // filled slot; j2 is shifted right by 8 after each slot so the
                                // next byte moves into place.
                                if ((255 & j2) < 128) {
                                    // The slot number is the group times 8 plus the position in
                                    // the group, e.g. group 2, position 3 gives slot 19.
                                    int i6 = (i2 << 3) + i5;
                                    Object obj2 = cache.keys[i6];
                                    float value = cache.values[i6];
                                    // Entries whose key differs from the tag of the holder's lazy
                                    // target are removed, so only matching keys survive; the
                                    // values array is not cleared.
                                    if (!ComposeHelpersKt.equalsNullable((String) obj2, ((LifecycleTarget) holder.lazy.getValue()).tag)) {
                                        cache.size--;
                                        long[] jArr2 = cache.metadata;
                                        int i7 = cache.capacity;
                                        // Locates this slot's control byte: for slot 19 the word
                                        // is 19 >> 3 = 2 and the bit offset is (19 & 7) << 3 = 24.
                                        int i8 = i6 >> 3;
                                        int i9 = (i6 & 7) << 3;
                                        // mark the slot as deleted and mirror it into the cloned tail group
                                        jArr2[i8] = (jArr2[i8] & (~(255L << i9))) | (254L << i9);
                                        // Operator precedence adds the two masked terms before
                                        // shifting right by 3.
                                        jArr2[((i6 - 7) & i7) + (i7 & 7) >> 3] = jArr2[i8];
                                        // Clearing the key drops the reference; size was already
                                        // lowered for this slot.
                                        cache.keys[i6] = null;
                                    }
                                }
                                j2 >>= 8;
                            }
                            // Only the last group has fewer than 8 slots, so reaching it ends the
                            // scan even before the i2 == length check.
                            if (i4 != 8) {
                                break;
                            }
                        }
                        if (i2 == length) {
                            break;
                        }
                        i2++;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
