/*
 * Buffers edit operations and writes them to the OperationStack of an OperationList in a compacted
 * form. Skips and queued items collect in pendingSkips and pendingItems until flushPending emits
 * them. A removal collects in pendingRemoveIndex and pendingRemoveCount until flushRemovals emits
 * it, and whenever flushRemovals emits, it flushes skips and items first so they precede it on the
 * stack. seek reads the cursor of source and emits an advance by the distance from position,
 * moving only forward. The writer field is non-final, so flushes go to whichever list it holds at
 * that moment.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingWriter {
    public final eg0 source;
    public OperationList writer;
    public final IndexTable index;
    public boolean enabled;
    public final ArrayList pendingItems;
    /**
     * Number of skips requested by moveUp while pendingItems was empty; emitted as a single
     * SkipOperation carrying this count.
     */
    public int pendingSkips;
    /**
     * Start index of the pending removal, or -1 when none is set; removeItems merges into it only
     * when the next removal starts at this same index.
     */
    public int pendingRemoveIndex;
    /**
     * Item count for the pending removal or move; zero means flushRemovals has nothing to emit.
     */
    public int pendingRemoveCount;
    /**
     * Last slot reached by seek; every seek distance is measured from here.
     */
    public int position;
    public boolean dirty;
    /**
     * Arguments for the move branch of flushRemovals, taken when a count is pending but
     * pendingRemoveIndex is -1; both return to -1 after emitting.
     */
    public int pendingSetIndex;
    public int pendingSetValue;

    public PendingWriter(eg0 source, OperationList writer) {
        this.source = source;
        this.writer = writer;
        this.index = new IndexTable();
        this.enabled = true;
        this.pendingItems = new ArrayList<>();
        // -1 marks each pending index as unset.
        this.pendingRemoveIndex = -1;
        this.pendingSetIndex = -1;
        this.pendingSetValue = -1;
    }

    // Drops the last queued item, or counts one more skip when nothing is queued.
    public final void moveUp() {
        // Emitting a pending removal also flushes and clears the queue, so after a removal of,
        // say, 2 items, moveUp counts a skip instead of dropping a queued item.
        flushRemovals();
        if (!this.pendingItems.isEmpty()) {
            this.pendingItems.remove(this.pendingItems.size() - 1);
        } else {
            this.pendingSkips++;
        }
    }

    // Writes the pending skip count and the queued items to the operation stack.
    public final void flushPending() {
        int i = this.pendingSkips;
        // Skips are pushed before the items so they come first in the same flush.
        if (i > 0) {
            OperationStack stack = this.writer.operations;
            stack.push(SkipOperation.INSTANCE);
            // The pushed operation's int arguments occupy the last ints slots of intArgs, so this
            // subtraction gives the index of its first argument, where the skip count goes.
            stack.intArgs[stack.intArgsSize - stack.opCodes[stack.opCodesSize - 1].ints] = i;
            this.pendingSkips = 0;
        }
        ArrayList arrayList = this.pendingItems;
        if (!arrayList.isEmpty()) {
            OperationList w = this.writer;
            int size = arrayList.size();
            // Items are copied into a new array so that clearing the list afterwards leaves the
            // array intact; the array goes into object slot 0 of the PushItemsOperation.
            Object[] os = new Object[size];
            for (int i2 = 0; i2 < size; i2++) {
                os[i2] = arrayList.get(i2);
            }
            w.getClass();
            if (size != 0) {
                OperationStack stack2 = w.operations;
                stack2.push(PushItemsOperation.INSTANCE);
                ShareUtilsKt.setStackSlot(stack2, 0, os);
            }
            arrayList.clear();
        }
    }

    // Writes the pending remove, or the pending move when no remove index is set.
    public final void flushRemovals() {
        int i = this.pendingRemoveCount;
        if (i > 0) {
            int i2 = this.pendingRemoveIndex;
            if (i2 >= 0) {
                // Flushing first puts queued skips and items on the stack ahead of the removal.
                flushPending();
                OperationStack stack = this.writer.operations;
                stack.push(RemoveOperation.INSTANCE);
                int i3 = stack.intArgsSize - stack.opCodes[stack.opCodesSize - 1].ints;
                int[] iArr = stack.intArgs;
                // Remove arguments are index then count; a pending removal of 3 items at index 5
                // writes 5 and 3.
                iArr[i3] = i2;
                iArr[i3 + 1] = i;
                this.pendingRemoveIndex = -1;
            } else {
                int i4 = this.pendingSetValue;
                int i5 = this.pendingSetIndex;
                flushPending();
                OperationStack stack2 = this.writer.operations;
                stack2.push(MoveOperation.INSTANCE);
                int i6 = stack2.intArgsSize - stack2.opCodes[stack2.opCodesSize - 1].ints;
                int[] iArr2 = stack2.intArgs;
                // The move's arguments end up as set index, set value, count, whatever order they
                // are written in.
                iArr2[i6 + 1] = i4;
                iArr2[i6] = i5;
                iArr2[i6 + 2] = i;
                this.pendingSetIndex = -1;
                this.pendingSetValue = -1;
            }
            this.pendingRemoveCount = 0;
        }
    }

    /**
     * Pushes an AdvanceOperation for the distance from position to the cursor's parent when
     * fromParent is true, or to its current slot otherwise, then records that target as the new
     * position. For example, position 4 and a target of 9 push an advance of 5. A target equal to
     * position pushes nothing, and a smaller one is reported through RuntimeChecks.fail.
     */
    public final void seek(boolean fromParent) {
        int i;
        SlotCursor cursor = this.source.G;
        if (fromParent) {
            i = cursor.parent;
        } else {
            i = cursor.current;
        }
        int i2 = i - this.position;
        if (i2 < 0) {
            RuntimeChecks.fail("Tried to seek backward");
        }
        if (i2 > 0) {
            OperationStack stack = this.writer.operations;
            stack.push(AdvanceOperation.INSTANCE);
            stack.intArgs[stack.intArgsSize - stack.opCodes[stack.opCodesSize - 1].ints] = i2;
            this.position = i;
        }
    }

    // Queues a removal, merging it with a pending one that starts at the same index.
    public final void removeItems(int i, int i2) {
        // A count of zero or less is ignored, and a negative index is reported through
        // RuntimeChecks.fail.
        if (i2 > 0) {
            if ((i >= 0 ? 1 : 0) == 0) {
                RuntimeChecks.fail("Invalid remove index " + i);
            }
            // For example, a pending removal of 2 at index 5 followed by removeItems(5, 3) becomes
            // one removal of 5 at index 5; any other index emits the old removal first.
            if (this.pendingRemoveIndex == i) {
                this.pendingRemoveCount += i2;
                return;
            }
            flushRemovals();
            this.pendingRemoveIndex = i;
            this.pendingRemoveCount = i2;
        }
    }
}
