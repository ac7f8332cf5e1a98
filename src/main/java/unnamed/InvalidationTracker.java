/*
 * Bundles a database handle with an m82 coordinator built from the two maps, the table names and
 * database.k, along with an observer map, a ReentrantLock, an AtomicInteger, two ao tasks and a
 * lock object. The coordinator gets a callback carrying this tracker and the name and signature of
 * notifyInvalidatedObservers taking a Set. syncSuspending runs ib2.b0 on the database before
 * delegating to the coordinator's f.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public final class InvalidationTracker {
    public final in1 database;
    public final m82 invalidationCoordinator;
    public final LinkedHashMap observerMap;
    public final ReentrantLock observerLock;
    public final AtomicInteger syncVersion;
    public final ao syncRunnable;
    public final ao refreshRunnable;
    public final Object stateLock;

    public InvalidationTracker(in1 database, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, String... stringArray) {
        this.database = database;
        this.invalidationCoordinator = new m82(database, linkedHashMap, linkedHashMap2, stringArray, database.k, new f(1, this, InvalidationTracker.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, (byte)1));
        this.observerMap = new LinkedHashMap();
        this.observerLock = new ReentrantLock();
        this.syncVersion = new AtomicInteger(0);
        this.syncRunnable = new ao(this, (byte)19);
        this.refreshRunnable = new ao(this, (byte)20);
        Collections.newSetFromMap(new IdentityHashMap()).getClass();
        this.stateLock = new Object();
        // Attached last, once every field above is assigned, since the j7 holds this tracker.
        this.invalidationCoordinator.k = new j7(this, (byte)11);
    }

    public final Object syncSuspending(h22 continuation) {
        ib2.b0(this.database);
        zq coroutineState = zq.COROUTINE_SUSPENDED;
        Object result = this.invalidationCoordinator.f(continuation);
        // Any result other than COROUTINE_SUSPENDED is replaced by pa2.a, while the suspension
        // marker passes through unchanged.
        if (result != coroutineState) return pa2.a;
        return result;
    }
}
