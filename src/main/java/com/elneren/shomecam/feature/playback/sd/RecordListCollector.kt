/*
 * Receives each recording list, hides the data loader and filters by the view model's filter
 * index. It submits the result to the adapter, sets the empty and loading flags, and starts
 * playback of the first kept video.
 */
package com.elneren.shomecam.feature.playback.sd

import com.elneren.remotedevice.ItemSDVideoModel
import kotlinx.coroutines.flow.FlowCollector

class RecordListCollector(
    private val fragment: SDTimelinePlaybackFragment
) : FlowCollector<List<ItemSDVideoModel>> {

    override suspend fun emit(originalVideos: List<ItemSDVideoModel>) {
        fragment.mViewModel.logManager.logD("receive videos: ${originalVideos.size}")
        fragment.mViewModel.showLoadingDataProgress.set(false)
        // Index 1 keeps non-alarm records and 2 keeps only alarm records; any other value keeps
        // all.
        val videos = when (fragment.mViewModel.currentFilterIndex) {
            1 -> originalVideos.filterNot { it.isAlarm }
            2 -> originalVideos.filter { it.isAlarm }
            else -> originalVideos
        }
        fragment.videoAdapter.submitList(videos)
        fragment.mViewModel.emptyList.set(videos.isEmpty())
        // Video loading progress shows only when the filtered list is non-empty, the same case
        // that calls setupFirstVideoPlayback.
        fragment.mViewModel.showLoadingVideoProgress.set(videos.isNotEmpty())
        if (videos.isNotEmpty()) {
            fragment.setupFirstVideoPlayback(videos.first())
        }
    }
}
