/*
 * A queue of runnables built on linked QueueSegments, with _cur$volatile pointing at the current
 * segment. Every operation reads that pointer with a volatile read, works on that segment, and
 * when the segment can take or give no more, moves the pointer to next() with a compare-and-swap
 * and tries again. There are no locks, so offer, poll and close may race from many threads. The
 * first segment is created with 8 and false.
 */
package unnamed;

import sun.misc.Unsafe;

public class RunnableQueue {
    /**
     * This is the field offset of _cur$volatile, set once in the static block; the volatile reads
     * and compare-and-swaps all go through it.
     */
    public static final long CUR_OFFSET;
    private volatile Object _cur$volatile = new QueueSegment(8, false);

    static {
        try {
            // Any failure to find the field is rethrown unchanged through rethrow, which makes
            // class loading fail.
            CUR_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(RunnableQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final boolean offer(Runnable runnable) {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = CUR_OFFSET;
            QueueSegment segment = (QueueSegment) unsafe.getObjectVolatile(this, offset);
            int result = segment.add(runnable);
            // A result of 0 means the runnable was stored. A result of 1 moves to the next segment
            // and retries. A result of 2 returns false. Any other value retries on the same
            // segment without advancing.
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                if (result == 2) {
                    return false;
                }
            } else {
                QueueSegment next = segment.next();
                // Move on to the next segment unless another thread already did.
                while (true) {
                    Unsafe unsafe2 = UnsafeHolder.UNSAFE;
                    // The inner loop stops once this thread swaps the pointer or sees that another
                    // thread already moved it, so the outer loop then re-reads the current
                    // segment.
                    if (unsafe2.compareAndSwapObject(this, CUR_OFFSET, segment, next) || unsafe2.getObjectVolatile(this, offset) != segment) {
                        break;
                    }
                }
            }
        }
    }

    public final void close() {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = CUR_OFFSET;
            QueueSegment segment = (QueueSegment) unsafe.getObjectVolatile(this, offset);
            // Keeps moving forward until some segment's close reports true.
            if (segment.close()) {
                return;
            }
            QueueSegment next = segment.next();
            while (true) {
                Unsafe unsafe2 = UnsafeHolder.UNSAFE;
                if (unsafe2.compareAndSwapObject(this, CUR_OFFSET, segment, next) || unsafe2.getObjectVolatile(this, offset) != segment) {
                    break;
                }
            }
        }
    }

    public final int size() {
        QueueSegment segment = (QueueSegment) UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
        // Worked example: low 30 bits of 3 and bits 30 to 59 holding 7 give 7 - 3 = 4. The final
        // mask keeps the difference within 30 bits when the indices have wrapped.
        long state = UnsafeHolder.UNSAFE.getLongVolatile(segment, QueueSegment.STATE_OFFSET);
        // The state word packs two 30-bit indices; the size is their masked difference.
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
    }

    public final Object poll() {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = CUR_OFFSET;
            QueueSegment segment = (QueueSegment) unsafe.getObjectVolatile(this, offset);
            Object obj = segment.removeFirst();
            // REMOVE_FROZEN means this segment can hand out no more items, so the pointer
            // advances. Any other result, including null, is returned as is.
            if (obj != QueueSegment.REMOVE_FROZEN) {
                return obj;
            }
            QueueSegment next = segment.next();
            while (true) {
                Unsafe unsafe2 = UnsafeHolder.UNSAFE;
                if (unsafe2.compareAndSwapObject(this, CUR_OFFSET, segment, next) || unsafe2.getObjectVolatile(this, offset) != segment) {
                    break;
                }
            }
        }
    }

    /**
     * The unchecked cast lets a checked Throwable escape without being declared. The
     * RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
