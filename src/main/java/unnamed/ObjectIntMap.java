/*
 * Maps object keys, null included, to int values in an open-addressing hash table. Keys and values
 * sit in parallel arrays, with one control byte per slot packed eight to a long in controlBytes. A
 * control byte below 128 marks a full slot and holds seven hash bits; 128 marks an empty slot, 254
 * a deleted one, and 255 the end sentinel. Lookups scan eight control bytes at a time and compare
 * only keys whose bytes match. findOrInsert, which may grow or rehash the table, and findIndex
 * share the same hash mixing and probe order, and eraseSlot leaves deleted markers that
 * findOrInsert reclaims.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectIntMap {
    /**
     * keys[i] and values[i] belong to slot i and are meaningful only while slot i's control byte
     * is below 128.
     */
    public Object[] keys;
    public int[] values;
    public int size;
    /**
     * Counts how many more empty slots may be filled before findOrInsert must grow or rehash; it
     * drops only when an empty slot, not a deleted one, is taken.
     */
    public int growthLeft;
    /**
     * Serves both as the slot count in loops and as the mask that wraps probe positions.
     */
    public int capacityMask;
    /**
     * Holds one trailing long beyond the sentinel that repeats the first group, so an eight-byte
     * read starting near the end still sees valid bytes.
     */
    public long[] controlBytes = TableCapacity.EMPTY_GROUPS;

    public ObjectIntMap() {
        this(6);
    }

    /**
     * A negative capacity is rejected; otherwise the table is sized through
     * TableCapacity.adjustedCapacity, and the no-argument form asks for 6.
     */
    public ObjectIntMap(int initialCapacity) {
        this.keys = EmptyObjects.EMPTY;
        this.values = EmptyInts.EMPTY;
        if (initialCapacity < 0) {
            CoroutineGuards.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
        allocate(TableCapacity.adjustedCapacity(initialCapacity));
    }

    // Probes group by group for the first empty or deleted slot.
    public final int findEmptySlot(int hash) {
        int numGroups = this.capacityMask;
        int iHashCode = hash & numGroups;
        int i = 0;
        while (true) {
            long[] groups = this.controlBytes;
            // The eight bytes starting at the probe position may straddle two longs: the low part
            // comes from the first long and the high part from the next.
            int groupIndex = iHashCode >> 3;
            int shift = (iHashCode & 7) << 3;
            long low = groups[groupIndex] >>> shift;
            // Java uses only the low six bits of a long shift count, so << 64 would shift by 0;
            // the sign-derived mask zeroes the second long's part when shift is 0, where the first
            // long alone holds all eight bytes.
            long group = ((groups[groupIndex + 1] << (64 - shift)) & ((-(long) shift) >> 63)) | low;
            // A byte is picked when its top bit is set and its lowest bit is clear, which holds
            // for 128 and 254 but not for 255 or any full byte, so the sentinel is never returned.
            long jLowerOrderMatches = group & (~group << 7) & 0x8080808080808080L;
            if (jLowerOrderMatches != 0) {
                // The lowest matching byte gives the offset: trailing zeros divided by 8, added to
                // the start, and wrapped by the mask.
                return (iHashCode + (Long.numberOfTrailingZeros(jLowerOrderMatches) >> 3)) & numGroups;
            }
            // The step grows by 8 each round, so successive starts move on by 8, then 16, then 24
            // slots.
            i += 8;
            iHashCode = (iHashCode + i) & numGroups;
        }
    }

    // Returns the slot of an existing key, or the inverted slot reserved for a new key.
    public final int findOrInsert(Object key) {
        // The key's hash (0 for null) is multiplied and folded with itself shifted left 16. The
        // bits above the low seven pick the start slot, and the low seven become h2, the tag kept
        // in the control byte; a folded hash of 1000 gives start 7 and h2 104.
        int iHashCode = (key != null ? key.hashCode() : 0) * (-862048943);
        int iHashCode2 = iHashCode ^ (iHashCode << 16);
        int i = iHashCode2 >>> 7;
        int h2 = iHashCode2 & 127;
        int numGroups = this.capacityMask;
        int iHashCode3 = i & numGroups;
        int i2 = 0;
        while (true) {
            long[] groups = this.controlBytes;
            int groupIndex = iHashCode3 >> 3;
            int shift = (iHashCode3 & 7) << 3;
            long low = groups[groupIndex] >>> shift;
            long group = ((groups[groupIndex + 1] << (64 - shift)) & ((-(long) shift) >> 63)) | low;
            long h2Long = h2;
            long g2 = group ^ (h2Long * 72340172838076673L);
            // Each set bit in d marks a group byte that may equal h2; d &= d - 1 clears the lowest
            // one, so every candidate key is confirmed with equalsNullable.
            for (long d = ~g2 & (g2 - 72340172838076673L) & 0x8080808080808080L; d != 0; d &= d - 1) {
                int iNumberOfTrailingZeros = (iHashCode3 + (Long.numberOfTrailingZeros(d) >> 3)) & numGroups;
                if (ComposeHelpersKt.equalsNullable(this.keys[iNumberOfTrailingZeros], key)) {
                    return iNumberOfTrailingZeros;
                }
            }
            // A byte with the top bit set and bit 1 clear can only be 128, so this fires when the
            // group holds an empty slot; the key cannot lie beyond one, so the search ends and a
            // slot is claimed.
            if (((~group << 6) & group & 0x8080808080808080L) != 0) {
                // The new key takes the first empty or deleted slot on its probe path, which may
                // come before the empty slot that ended the search.
                int iFindEmptySlot = findEmptySlot(i);
                // Reusing a deleted slot needs no growth budget, so the table is enlarged or
                // rehashed only when growthLeft is 0 and the chosen slot is not deleted.
                if (this.growthLeft == 0 && (((this.controlBytes[iFindEmptySlot >> 3] >> ((iFindEmptySlot & 7) << 3)) & 0xffL) != 254L)) {
                    int capacity = this.capacityMask;
                    // Small tables and tables more than 25/32 full of live keys grow through
                    // nextCapacity; otherwise deleted slots are what fill the table, and an
                    // in-place rehash frees them. At capacity 31, size 25 gives 800 > 775 and
                    // grows, while size 20 gives 640 and rehashes. XOR with Long.MIN_VALUE makes
                    // the comparison unsigned.
                    if (capacity <= 8 || Long.compare((this.size * 32L) ^ Long.MIN_VALUE, (capacity * 25L) ^ Long.MIN_VALUE) > 0) {
                        int iNextCapacity = TableCapacity.nextCapacity(this.capacityMask);
                        long[] jArr = this.controlBytes;
                        Object[] objArr = this.keys;
                        int[] iArr = this.values;
                        int i3 = this.capacityMask;
                        // allocate keeps size and subtracts it from growthLeft, so the copy loop
                        // below need not touch the counters.
                        allocate(iNextCapacity);
                        long[] jArr2 = this.controlBytes;
                        Object[] objArr2 = this.keys;
                        int[] iArr2 = this.values;
                        int i4 = this.capacityMask;
                        for (int i5 = 0; i5 < i3; i5++) {
                            // Only full slots are carried over; each is rehashed with the same
                            // mixing and placed in the first free slot of the new table, with no
                            // duplicate check needed.
                            if (((jArr[i5 >> 3] >> ((i5 & 7) << 3)) & 0xffL) < 128L) {
                                Object key1 = objArr[i5];
                                int iHashCode4 = (key1 != null ? key1.hashCode() : 0) * (-862048943);
                                int iHashCode5 = iHashCode4 ^ (iHashCode4 << 16);
                                int iFindEmptySlot2 = findEmptySlot(iHashCode5 >>> 7);
                                int i6 = iFindEmptySlot2 >> 3;
                                int shift2 = (iFindEmptySlot2 & 7) << 3;
                                // Writes h2 into the slot's control byte; for slots 0 to 6 the
                                // updated first long is also copied into the last long so wrapped
                                // reads stay in step, while for other slots both indexes name the
                                // same long.
                                jArr2[(((iFindEmptySlot2 - 7) & i4) + (i4 & 7)) >> 3] = jArr2[i6] = (jArr2[i6] & ~(255L << shift2))
                                        | ((long) (iHashCode5 & 127) << shift2);
                                objArr2[iFindEmptySlot2] = key1;
                                iArr2[iFindEmptySlot2] = iArr[i5];
                            }
                        }
                    } else {
                        // Rehash in place: full slots become deleted, deleted slots become empty.
                        long[] jArr4 = this.controlBytes;
                        int i8 = this.capacityMask;
                        Object[] objArr3 = this.keys;
                        int[] iArr3 = this.values;
                        int i9 = (i8 + 7) >> 3;
                        // Each full byte becomes 254 and each empty or deleted byte becomes 128;
                        // for example 0x2A turns into 0xFE, and 0x80 or 0xFE turns into 0x80. The
                        // sentinel byte is rewritten too, so it is restored just after.
                        for (int i10 = 0; i10 < i9; i10++) {
                            long tmp = jArr4[i10] & 0x8080808080808080L;
                            jArr4[i10] = 0xfefefefefefefefeL & (~tmp + (tmp >>> 7));
                        }
                        int lastIndex = ArrayHelpers.lastIndex(jArr4);
                        int i11 = lastIndex - 1;
                        // Puts 255 back into the top byte of the second-to-last long, the sentinel
                        // position, then refreshes the mirror long from the first group.
                        jArr4[i11] = (jArr4[i11] & 0xffffffffffffffL) | 0xff00000000000000L;
                        jArr4[lastIndex] = jArr4[0];
                        int i12 = 0;
                        while (i12 != i8) {
                            int i16 = i12 >> 3;
                            int shift4 = (i12 & 7) << 3;
                            long c2 = (jArr4[i16] >> shift4) & 0xffL;
                            // Only slots marked 254 are processed, since after the conversion that
                            // marks a key still waiting to be placed.
                            if (c2 == 128L || c2 != 254L) {
                                i12++;
                                continue;
                            }
                            Object objR = objArr3[i12];
                            int iHashCode6 = (objR != null ? objR.hashCode() : 0) * (-862048943);
                            int iHashCode7 = iHashCode6 ^ (iHashCode6 << 16);
                            int i13 = iHashCode7 >>> 7;
                            int iFindEmptySlot3 = findEmptySlot(i13);
                            int probeStart = i13 & i8;
                            // If the free slot lies in the same eight-slot window as the key's
                            // current slot, both counted from its probe start, moving it would not
                            // shorten lookups, so the key stays and gets its tag back.
                            if (((iFindEmptySlot3 - probeStart) & i8) / 8 == ((i12 - probeStart) & i8) / 8) {
                                jArr4[i16] = ((long) (iHashCode7 & 127) << shift4) | (jArr4[i16] & ~(255L << shift4));
                                jArr4[jArr4.length - 1] = (jArr4[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                i12++;
                                continue;
                            }
                            int i17 = iFindEmptySlot3 >> 3;
                            long jC3 = jArr4[i17];
                            int shift3 = (iFindEmptySlot3 & 7) << 3;
                            // An empty target takes the key and value, and the old slot becomes
                            // empty.
                            if (((jC3 >> shift3) & 0xffL) == 128L) {
                                jArr4[i17] = (~(255L << shift3) & jC3) | ((long) (iHashCode7 & 127) << shift3);
                                jArr4[i16] = (jArr4[i16] & ~(255L << shift4)) | (128L << shift4);
                                objArr3[iFindEmptySlot3] = objArr3[i12];
                                objArr3[i12] = null;
                                iArr3[iFindEmptySlot3] = iArr3[i12];
                                iArr3[i12] = 0;
                            } else {
                                // A target marked 254 holds another unplaced key, so the two
                                // entries swap; i12-- together with the i12++ below processes this
                                // slot again for the key that just arrived.
                                jArr4[i17] = ((long) (iHashCode7 & 127) << shift3) | (~(255L << shift3) & jC3);
                                Object objR2 = objArr3[iFindEmptySlot3];
                                objArr3[iFindEmptySlot3] = objArr3[i12];
                                objArr3[i12] = objR2;
                                int i19 = iArr3[iFindEmptySlot3];
                                iArr3[iFindEmptySlot3] = iArr3[i12];
                                iArr3[i12] = i19;
                                i12--;
                            }
                            jArr4[jArr4.length - 1] = (jArr4[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                            i12++;
                        }
                        // All deleted markers are now empty, so the budget is recomputed from
                        // capacity and size.
                        this.growthLeft = TableCapacity.capacityToGrowth(this.capacityMask) - this.size;
                    }
                    // Growth or rehash moved slots, so the insert position is searched again.
                    iFindEmptySlot = findEmptySlot(i);
                }
                this.size++;
                int growthLeft = this.growthLeft;
                long[] jArr8 = this.controlBytes;
                int i20 = iFindEmptySlot >> 3;
                long jC4 = jArr8[i20];
                int shift5 = (iFindEmptySlot & 7) << 3;
                // Taking an empty slot (128) uses up growth budget; taking a deleted one does not.
                this.growthLeft = growthLeft - (((jC4 >> shift5) & 0xffL) == 128L ? 1 : 0);
                int i21 = this.capacityMask;
                // Stores h2 as the slot's control byte, with the same first-group mirror write as
                // in the growth loop.
                jArr8[(((iFindEmptySlot - 7) & i21) + (i21 & 7)) >> 3] = jArr8[i20] = (jC4 & ~(255L << shift5)) | (h2Long << shift5);
                // The inverted index tells the caller the key is new; slot 5 comes back as -6.
                return ~iFindEmptySlot;
            }
            i2 += 8;
            iHashCode3 = (iHashCode3 + i2) & numGroups;
        }
    }

    /**
     * Uses the same hash split and probe order as findOrInsert; returns the key's slot, or -1 once
     * a group containing an empty slot has been searched without a match.
     */
    public final int findIndex(Object key) {
        int iHashCode = (key != null ? key.hashCode() : 0) * (-862048943);
        int iHashCode2 = iHashCode ^ (iHashCode << 16);
        int h2 = iHashCode2 & 127;
        int i = iHashCode2 >>> 7;
        int numGroups = this.capacityMask;
        int i2 = 0;
        while (true) {
            int iHashCode3 = i & numGroups;
            long[] groups = this.controlBytes;
            int groupIndex = iHashCode3 >> 3;
            int shift = (iHashCode3 & 7) << 3;
            long low = groups[groupIndex] >>> shift;
            long g2 = ((groups[groupIndex + 1] << (64 - shift)) & ((-(long) shift) >> 63)) | low;
            long matches = (h2 * 72340172838076673L) ^ g2;
            for (long d = ~matches & (matches - 72340172838076673L) & 0x8080808080808080L; d != 0; d &= d - 1) {
                int iNumberOfTrailingZeros = (iHashCode3 + (Long.numberOfTrailingZeros(d) >> 3)) & numGroups;
                if (ComposeHelpersKt.equalsNullable(this.keys[iNumberOfTrailingZeros], key)) {
                    return iNumberOfTrailingZeros;
                }
            }
            if ((g2 & (~g2 << 6) & 0x8080808080808080L) != 0) {
                return -1;
            }
            i2 += 8;
            i = iHashCode3 + i2;
        }
    }

    public final void allocate(int capacity) {
        // A positive request is normalized and raised to at least 7; 0 selects the shared empty
        // groups array.
        int iMax = capacity > 0 ? Math.max(7, TableCapacity.normalizeCapacity(capacity)) : 0;
        this.capacityMask = iMax;
        long[] groups;
        if (iMax == 0) {
            groups = TableCapacity.EMPTY_GROUPS;
        } else {
            // Capacity 7 gets two longs and capacity 15 three: room for the slots, the sentinel
            // byte and an eight-byte mirror of the first group.
            int groupCount = ((iMax + 15) & (-8)) >> 3;
            groups = new long[groupCount];
            Arrays.fill(groups, 0, groupCount, -9187201950435737472L);
        }
        this.controlBytes = groups;
        int sentinelIndex = iMax >> 3;
        long jC = groups[sentinelIndex];
        long sentinel = 255L << ((iMax & 7) << 3);
        // Sets the byte at index capacity to 255, the end sentinel that probes never treat as
        // free.
        groups[sentinelIndex] = (jC & ~sentinel) | sentinel;
        // size is subtracted because allocate also runs during growth, before the old entries are
        // copied back in.
        this.growthLeft = TableCapacity.capacityToGrowth(this.capacityMask) - this.size;
        // The old arrays are replaced, so the growth path reads them into locals before calling
        // allocate.
        this.keys = new Object[iMax];
        this.values = new int[iMax];
    }

    /**
     * Marks the slot deleted (254) so later probes keep walking past it, clears the key and lowers
     * size. growthLeft is not raised, and the value stays until the slot is reused.
     */
    public final void eraseSlot(int index) {
        this.size--;
        long[] jArr = this.controlBytes;
        int i2 = this.capacityMask;
        int i = index >> 3;
        int shift = (index & 7) << 3;
        jArr[(((index - 7) & i2) + (i2 & 7)) >> 3] = jArr[i] = (jArr[i] & ~(255L << shift)) | (254L << shift);
        this.keys[index] = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ObjectIntMap)) {
            return false;
        }
        ObjectIntMap map = (ObjectIntMap) other;
        if (map.size != this.size) {
            return false;
        }
        Object[] objArr = this.keys;
        int[] iArr = this.values;
        long[] jArr = this.controlBytes;
        // length is the index of the last long that holds real slots; the trailing mirror long is
        // never scanned, so each slot is visited once.
        int length = jArr.length - 2;
        if (length < 0) {
            return true;
        }
        int i = 0;
        while (true) {
            long done = jArr[i];
            if (((~done << 7) & done & (-9187201950435737472L)) != (-9187201950435737472L)) {
                // Every group has 8 slots except the last, which has 7 because its top byte is the
                // sentinel; at capacity 15, group 0 covers slots 0 to 7 and group 1 covers slots 8
                // to 14.
                int i5 = 8 - (((i - length) ^ (-1)) >>> 31);
                for (int i4 = 0; i4 < i5; i4++) {
                    if ((255 & done) < 128) {
                        int slot = (i << 3) + i4;
                        int value = iArr[slot];
                        // Each full slot's key must be in the other map with the same value; with
                        // sizes already equal, this shows both maps hold the same entries.
                        int iFindIndex = map.findIndex(objArr[slot]);
                        if (iFindIndex < 0 || value != map.values[iFindIndex]) {
                            return false;
                        }
                    }
                    done >>= 8;
                }
                if (i5 != 8) {
                    return true;
                }
            }
            if (i == length) {
                return true;
            }
            i++;
        }
    }

    @Override
    public final int hashCode() {
        Object[] objArr = this.keys;
        int[] iArr = this.values;
        long[] jArr = this.controlBytes;
        int length = jArr.length - 2;
        if (length < 0) {
            return 0;
        }
        int groupIndex = 0;
        int hash = 0;
        while (true) {
            long done = jArr[groupIndex];
            if (((~done << 7) & done & (-9187201950435737472L)) != (-9187201950435737472L)) {
                int slotCount = 8 - (((groupIndex - length) ^ (-1)) >>> 31);
                for (int slotInGroup = 0; slotInGroup < slotCount; slotInGroup++) {
                    if ((255 & done) < 128) {
                        int slot = (groupIndex << 3) + slotInGroup;
                        Object obj = objArr[slot];
                        int value = iArr[slot];
                        int iHashCode = obj != null ? obj.hashCode() : 0;
                        // Sums value hash XOR key hash over full slots, so the result ignores slot
                        // order and equal maps get equal hashes.
                        hash += Integer.hashCode(value) ^ iHashCode;
                    }
                    done >>= 8;
                }
                if (slotCount != 8) {
                    return hash;
                }
            }
            if (groupIndex == length) {
                return hash;
            }
            groupIndex++;
        }
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        Object[] objArr = this.keys;
        int[] iArr = this.values;
        long[] jArr = this.controlBytes;
        int length = jArr.length - 2;
        if (length >= 0) {
            int groupIndex = 0;
            int written = 0;
            while (true) {
                long j = jArr[groupIndex];
                if (((~j << 7) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int slotCount = 8 - (((groupIndex - length) ^ (-1)) >>> 31);
                    for (int slotInGroup = 0; slotInGroup < slotCount; slotInGroup++) {
                        if ((255 & j) < 128) {
                            int slot = (groupIndex << 3) + slotInGroup;
                            Object obj = objArr[slot];
                            int value = iArr[slot];
                            // A map stored as its own key prints as "(this)" instead of recursing
                            // into toString.
                            if (obj == this) {
                                obj = "(this)";
                            }
                            sb.append(obj);
                            sb.append("=");
                            sb.append(value);
                            written++;
                            // written counts printed entries, so no separator follows the last
                            // one.
                            if (written < this.size) {
                                sb.append(", ");
                            }
                        }
                        j >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (groupIndex == length) {
                    break;
                }
                groupIndex++;
            }
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Puts or overwrites the key's value; a negative result from findOrInsert marks a new slot and
     * is inverted back to its index.
     */
    public final void insert(int value, Object key) {
        int iFindOrInsert = findOrInsert(key);
        if (iFindOrInsert < 0) {
            iFindOrInsert = ~iFindOrInsert;
        }
        this.keys[iFindOrInsert] = key;
        this.values[iFindOrInsert] = value;
    }

}
