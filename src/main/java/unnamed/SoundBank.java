/*
 * Loads twenty sound resources into one SoundPool at construction and indexes each loaded sound by
 * a GestureMode. Each load result is wrapped in a LoadedSound and paired with its mode, and the
 * pairs are copied into a LinkedHashMap, so iteration follows the order written here. The context
 * is used only during construction and is not stored.
 */
package unnamed;

import android.content.Context;
import android.media.SoundPool;

import com.ralnolor.mentalmath.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SoundBank {

    public final SoundPool soundPool;
    public final Map sounds;

    public SoundBank(Context context) {
        // The array length must match the twenty entries filled below; an unfilled slot would stay
        // null.
        Pair[] entries = new Pair[20];
        soundPool = new SoundPool.Builder()
                .setMaxStreams(5)
                .build();
        // load returns an ID immediately while decoding continues, so a sound may not be playable
        // right after construction; the last argument is the load priority, which is 1 for every
        // sound.
        entries[0] = new Pair(GestureMode.TAP, new LoadedSound(soundPool.load(context, R.raw.tap, 1)));
        entries[1] = new Pair(GestureMode.ENABLE, new LoadedSound(soundPool.load(context, R.raw.enable, 1)));
        entries[2] = new Pair(GestureMode.DISABLE, new LoadedSound(soundPool.load(context, R.raw.disable, 1)));
        entries[3] = new Pair(GestureMode.SLIDER, new LoadedSound(soundPool.load(context, R.raw.slider, 1)));
        entries[4] = new Pair(GestureMode.START, new LoadedSound(soundPool.load(context, R.raw.start, 1)));
        entries[5] = new Pair(GestureMode.NUMPAD, new LoadedSound(soundPool.load(context, R.raw.numpad, 1)));
        entries[6] = new Pair(GestureMode.BACKSPACE, new LoadedSound(soundPool.load(context, R.raw.backspace, 1)));
        entries[7] = new Pair(GestureMode.CORRECT, new LoadedSound(soundPool.load(context, R.raw.correct, 1)));
        entries[8] = new Pair(GestureMode.SKIPPED, new LoadedSound(soundPool.load(context, R.raw.skip, 1)));
        entries[9] = new Pair(GestureMode.WRONG, new LoadedSound(soundPool.load(context, R.raw.wrong, 1)));
        entries[10] = new Pair(GestureMode.STOP, new LoadedSound(soundPool.load(context, R.raw.stop, 1)));
        entries[11] = new Pair(GestureMode.LINK_GAME_NEUTRAL, new LoadedSound(soundPool.load(context, R.raw.link_game_neutral, 1)));
        entries[12] = new Pair(GestureMode.LINK_GAME_BAD, new LoadedSound(soundPool.load(context, R.raw.link_game_bad, 1)));
        entries[13] = new Pair(GestureMode.LINK_GAME_OKAY, new LoadedSound(soundPool.load(context, R.raw.link_game_okay, 1)));
        entries[14] = new Pair(GestureMode.LINK_GAME_GOOD, new LoadedSound(soundPool.load(context, R.raw.link_game_good, 1)));
        entries[15] = new Pair(GestureMode.LINK_GAME_BEST, new LoadedSound(soundPool.load(context, R.raw.link_game_best, 1)));
        entries[16] = new Pair(GestureMode.RESULT_BAD, new LoadedSound(soundPool.load(context, R.raw.result_bad, 1)));
        entries[17] = new Pair(GestureMode.RESULT_OKAY, new LoadedSound(soundPool.load(context, R.raw.result_okay, 1)));
        entries[18] = new Pair(GestureMode.RESULT_GOOD, new LoadedSound(soundPool.load(context, R.raw.result_good, 1)));
        entries[19] = new Pair(GestureMode.RESULT_PERFECT, new LoadedSound(soundPool.load(context, R.raw.result_perfect, 1)));
        // Presized from MapUtils.mapCapacity(20) for the twenty entries.
        LinkedHashMap map = new LinkedHashMap<>(MapUtils.mapCapacity(20));
        // Each GestureMode appears once, so every entry keeps its own key.
        MapUtils.putAll(map, entries);
        sounds = map;
    }
}
