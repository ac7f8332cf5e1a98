/*
 * Runnable that dispatches on a kind code to one of several tasks on its target: running a pending
 * task, checking semantics and content-capture changes, handling a share on an activity, running a
 * deferred runnable once, ticking a recurring task, loading an emoji font, completing a handle,
 * sending lifecycle pause and stop events, or draining a queue. The target is cast to whatever
 * type its kind expects, so whoever builds the instance must pair kind and target correctly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

import com.ralnolor.mentalmath.MainActivity;

import java.nio.MappedByteBuffer;

public final class TypedRunnable implements Runnable {
    public final byte kind;
    public final Object target;

    /**
     * kind selects the branch in run(); codes without a case, including negative ones, reach the
     * queue-drain default.
     */
    public TypedRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public TypedRunnable(FontHost host, Typeface typeface) {
        this.kind = 9;
        this.target = typeface;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PendingTask) this.target).execute();
                return;
            case 1:
                {
                    SemanticsTracker tracker = (SemanticsTracker) this.target;
                    // Layout is brought up to date before the semantics comparison; each step has
                    // its own trace section, closed in finally even if the step throws.
                    Trace.beginSection("Compose:semantics:measureAndLayout");
                    try {
                        tracker.owner.measureAndLayout(true);
                    } finally {
                        Trace.endSection();
                    }
                    Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                    try {
                        tracker.checkForSemanticsChanges();
                    } finally {
                        Trace.endSection();
                    }
                    // Cleared only after both steps return, so if either throws the flag stays
                    // set.
                    tracker.checkScheduled = false;
                    return;
                }
            case 2:
                {
                    ContentCaptureTracker tracker = (ContentCaptureTracker) this.target;
                    boolean enabled = tracker.isEnabled();
                    ComposeHostView view = tracker.view;
                    // When capture is disabled nothing runs and checkingForChanges is left
                    // unchanged.
                    if (enabled) {
                        Trace.beginSection("ContentCapture:changeChecker");
                        try {
                            view.measureAndLayout(true);
                            NodeIdSet previousIds = tracker.previousIds;
                            int[] elements = previousIds.elements;
                            long[] metadata = previousIds.metadata;
                            // metadata packs 8 control bytes per long; length is the index of the
                            // last word scanned, and the loop stops after it.
                            int length = metadata.length - 2;
                            // Walk the set's control bytes; each full byte marks a stored node id.
                            if (length >= 0) {
                                int i = 0;
                                while (true) {
                                    long j = metadata[i];
                                    // The masked value equals all-0x80 only when every byte has
                                    // its high bit set and its lowest bit clear, meaning the word
                                    // holds no full slot, so the whole group is skipped.
                                    if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                                        // i2 is 8 for each word before the last and 7 for the
                                        // last: with i < length the shifted sign bit is 0, and
                                        // with i == length ~0 >>> 31 is 1.
                                        int i2 = 8 - (~(i - length) >>> 31);
                                        for (int i3 = 0; i3 < i2; i3++) {
                                            // A control byte below 128 marks a full slot; its
                                            // element sits at index i * 8 + i3.
                                            if ((0xffL & j) < 128L) {
                                                int id = elements[(i << 3) + i3];
                                                // Ids recorded last time but absent from the current
                                                // nodes get a disappear event plus a signal on the
                                                // channel.
                                                if (!tracker.currentSemanticsNodes().contains(id)) {
                                                    tracker.pendingEvents.add(new CaptureEvent(id, tracker.eventTime, CaptureEventType.VIEW_DISAPPEAR, null));
                                                    tracker.eventChannel.trySend(VoidResult.INSTANCE);
                                                }
                                            }
                                            j >>= 8;
                                        }
                                        // A partial final group ends the scan.
                                        if (i2 != 8) {
                                            break;
                                        }
                                    }
                                    if (i == length) {
                                        break;
                                    }
                                    i++;
                                }
                            }
                            // Appear events compare the current root with the previous one; only
                            // afterwards are the snapshot and root replaced, so the next run diffs
                            // against this state.
                            Trace.beginSection("ContentCapture:sendAppearEvents");
                            try {
                                tracker.sendAppearEvents(view.getSemanticsOwner().rootNode(), tracker.previousRoot);
                            } finally {
                                Trace.endSection();
                            }
                            tracker.updateSnapshot(tracker.currentSemanticsNodes());
                            tracker.updateRoot();
                            tracker.checkingForChanges = false;
                        } finally {
                            Trace.endSection();
                        }
                    }
                    return;
                }
            case 3:
                ShareUtilsKt.handleActivity((MainActivity) this.target);
                return;
            case 4:
                {
                    DeferredRunner runner = (DeferredRunner) this.target;
                    Runnable runnable = runner.pendingRunnable;
                    if (runnable != null) {
                        // The field is cleared only after the runnable returns, so a throw leaves
                        // it pending.
                        runnable.run();
                        runner.pendingRunnable = null;
                    }
                    return;
                }
            case 5:
                RecurringTask.tick((RecurringTask) this.target);
                return;
            case 6:
                {
                    EmojiFontLoader loader = (EmojiFontLoader) this.target;
                    synchronized (loader.lock) {
                        // Stops before fetching if the callback is already gone.
                        if (loader.callback == null) {
                            return;
                        }
                    }
                    try {
                        FontEntry entry = loader.fetchFont();
                        int resultCode = entry.resultCode;
                        if (resultCode == 2) {
                            synchronized (loader.lock) {}
                        }
                        // Any nonzero result code fails the load; the throw is caught below and
                        // reported through onFailed.
                        if (resultCode != 0) {
                            throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                        }
                        EmojiMetadata metadata;
                        try {
                            int apiLevel = TraceSupport.apiLevel;
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            Context context = loader.context;
                            FontEntry[] entries = new FontEntry[]{entry};
                            Trace.beginSection(MenuRows.traceName("TypefaceCompat.createFromFontInfo"));
                            Typeface typeface;
                            try {
                                typeface = TypefaceFactories.current.createFromFontInfo(context, entries);
                            } finally {
                                Trace.endSection();
                            }
                            MappedByteBuffer buffer = FontFiles.mapFile(loader.context, entry.uri);
                            // Both the typeface and the mapped font file are needed to build the
                            // metadata; either being null fails the load.
                            if (buffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                metadata = new EmojiMetadata(typeface, FontFiles.readMetadata(buffer));
                            } finally {
                                Trace.endSection();
                            }
                        } finally {
                            Trace.endSection();
                        }
                        synchronized (loader.lock) {
                            // The callback is read again under the lock, and nothing is delivered
                            // if it is null by then.
                            ComposeStateUtils callback = loader.callback;
                            if (callback != null) {
                                callback.onLoaded(metadata);
                            }
                        }
                        loader.cleanUp();
                    } catch (Throwable error) {
                        synchronized (loader.lock) {
                            ComposeStateUtils callback = loader.callback;
                            if (callback != null) {
                                callback.onFailed(error);
                            }
                        }
                        // cleanUp runs on the failure path as well as after success.
                        loader.cleanUp();
                    }
                    return;
                }
            case 7:
                {
                    CompletionHandle handle = (CompletionHandle) this.target;
                    // A null target is accepted and ignored.
                    if (handle != null) {
                        handle.complete(null);
                    }
                    return;
                }
            case 8:
                {
                    AppLifecycleTracker tracker = (AppLifecycleTracker) this.target;
                    LifecycleEffect registry = tracker.registry;
                    // ON_PAUSE goes out when resumedCount is 0; ON_STOP needs startedCount 0 and a
                    // pause already sent, so stop never comes before pause.
                    if (tracker.resumedCount == 0) {
                        tracker.pauseSent = true;
                        registry.handleEvent(LifecycleEvent.ON_PAUSE);
                    }
                    if (tracker.startedCount == 0 && tracker.pauseSent) {
                        registry.handleEvent(LifecycleEvent.ON_STOP);
                        tracker.stopSent = true;
                    }
                    return;
                }
            case 9:
                throw null;
            default:
                // Every kind not matched above drains the queue held in target.
                QueueDrainer.drain((QueueDrainer) this.target);
                return;
        }
    }
}
