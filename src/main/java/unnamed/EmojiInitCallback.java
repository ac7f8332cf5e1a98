/*
 * When initialization is reported, schedules an EmojiRetryTask on the main thread after 500 ms and
 * then registers this callback with the stored registry; the initializer passed to the constructor
 * is not kept.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitCallback implements LifecycleCallback {
    public final Registry listener;

    public EmojiInitCallback(EmojiCompatInitializer emojiCompatInitializer, Registry registry) {
        this.listener = registry;
    }

    @Override
    public final void onInitialized(LifecycleOwner owner) {
        (Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper())).postDelayed(new EmojiRetryTask(), 500L);
        this.listener.register(this);
    }
}
