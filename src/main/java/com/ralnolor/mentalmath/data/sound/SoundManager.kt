/*
 * Loads five sound clips into one SoundPool when the singleton is built, keyed by SoundType, and
 * plays the matching clip at full volume, once, without looping.
 */
package com.ralnolor.mentalmath.data.sound

import android.content.Context
import android.media.SoundPool
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.domain.sound.SoundType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SoundManager
@Inject
constructor(
    @ApplicationContext context: Context,
) {
    private val soundPool =
        SoundPool
            .Builder()
            .setMaxStreams(5)
            .build()

    // SoundPool.load decodes in the background and returns an ID right away, so a clip played too
    // soon after construction may stay silent.
    private val sounds =
        mapOf(
            SoundType.CORRECT to soundPool.load(context, R.raw.correct1, 1),
            SoundType.WRONG to soundPool.load(context, R.raw.wrong1, 1),
            SoundType.SKIPPED to soundPool.load(context, R.raw.skip3, 1),
            SoundType.CLICK to soundPool.load(context, R.raw.click1_disable, 1),
            SoundType.CANCEL to soundPool.load(context, R.raw.wrong5, 1),
        )

    fun play(sound: SoundType) {
        // A SoundType with no entry in the map is ignored.
        val soundId = sounds[sound] ?: return
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
    }
}
