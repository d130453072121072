/*
 * Wraps a downstream collector and forwards only the chunks whose p2pId equals the view model's
 * did. All other chunks are dropped silently.
 */
package com.elneren.shomecam.feature.playback.sd

import com.elneren.remotedevice.DeviceRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * 下载数据过滤收集器，只收集当前设备的数据
 */
class DownloadFilterCollector(
    private val collector: FlowCollector<DeviceRepository.DownloadModel>,
    private val viewModel: SDTimelinePlaybackViewModel
) : FlowCollector<DeviceRepository.DownloadModel> {

    override suspend fun emit(value: DeviceRepository.DownloadModel) {
        // did is compared again for each chunk.
        if (value.p2pId == viewModel.did) {
            collector.emit(value)
        }
    }
}
