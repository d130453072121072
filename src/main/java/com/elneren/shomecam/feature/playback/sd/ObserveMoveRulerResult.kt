/*
 * Waits two seconds, then shows video loading progress and allows ruler updates.
 */
package com.elneren.shomecam.feature.playback.sd

import kotlinx.coroutines.delay

internal suspend fun SDTimelinePlaybackFragment.observeMoveRulerResult() {
    delay(2000)
    mViewModel.showLoadingVideoProgress.set(true)
    allowUpdateRuler = true
}
