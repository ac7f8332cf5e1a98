/*
 * Holds a value that b sets on the main thread and that a posts from any thread. a stores the
 * pending value in d under lock a, and posts runnable g to a main-looper handler only if no post
 * was pending. b stores c and dispatches over observer set b, repeating when a nested b call
 * arrives mid-dispatch.
 */
package unnamed;

import android.os.Looper;

public final class LiveData {
    public static final Object h = new Object();
    public volatile Object c;
    public boolean e;
    public boolean f;
    public final Object a;
    public final WeakIterableSet b;
    public volatile Object d;
    public final o4 g;

    public LiveData() {
        ja1 instance = m3.b0;
        this.a = new Object();
        this.b = new WeakIterableSet();
        // The sentinel h in d means no post is pending.
        this.d = h;
        this.g = new o4(this, (byte) 1);
    }

    public final void a(Object value) {
        boolean wasUnset;
        synchronized (this.a) {
            wasUnset = this.d == h;
            this.d = value;
        }
        // a post is already scheduled; it will pick up the new value
        if (!wasUnset) {
            return;
        }
        xa executor = xa.K();
        o4 runnable = this.g;
        bv delegate = executor.a;
        // The handler is built lazily once, double-checked under delegate.a.
        if (delegate.c == null) {
            synchronized (delegate.a) {
                if (delegate.c == null) {
                    delegate.c = bv.K(Looper.getMainLooper());
                }
            }
        }
        delegate.c.post(runnable);
    }

    public final void b(Object value) {
        xa.K();
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            this.c = value;
            // A nested call during dispatch only sets f, so the outer loop runs again with the
            // newest c.
            if (this.e) {
                this.f = true;
                return;
            }
            this.e = true;
            do {
                this.f = false;
                WeakIterableSet weakIterableSet = this.b;
                ko1 descendingIterator = new ko1(weakIterableSet);
                weakIterableSet.iterators.put(descendingIterator, Boolean.FALSE);
                descendingIterator.hasNext();
            } while (this.f);
            this.e = false;
            return;
        }
        ya.o("Cannot invoke setValue on a background thread");
    }
}
