/*
 * Suspends collecting download states, handing each to DownloadStateCollector for this fragment.
 */
package com.elneren.shomecam.feature.playback.sd

internal suspend fun SDTimelinePlaybackFragment.observeDownloadState() {
    mViewModel.downloadState.collect(DownloadStateCollector(this))
}
