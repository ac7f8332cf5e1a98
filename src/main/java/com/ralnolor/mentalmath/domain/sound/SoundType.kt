/*
 * Names the sound cues that callers pass to play.
 */
package com.ralnolor.mentalmath.domain.sound

enum class SoundType {
    CLICK,
    CORRECT,
    SKIPPED,
    WRONG,
    CANCEL,
    TIMEUP
}
