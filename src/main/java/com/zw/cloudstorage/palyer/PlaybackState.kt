/*
 * Enumerates playback stages; ordinals follow declaration order, with DOWNLOADING first and
 * STOPPED last.
 */
package com.zw.cloudstorage.palyer

enum class PlaybackState {
    DOWNLOADING,
    PARSING,
    PARSED,
    MAP_OVER,
    START_PLAY,
    PLAYING,
    PAUSED,
    STOPPED
}
