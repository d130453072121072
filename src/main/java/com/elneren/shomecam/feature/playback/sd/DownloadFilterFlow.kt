/*
 * A flow whose collect runs the upstream flow through DownloadFilterCollector, so the caller's
 * collector sees only the current device's chunks.
 */
package com.elneren.shomecam.feature.playback.sd

import com.elneren.remotedevice.DeviceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 下载数据过滤流，只返回当前设备的数据
 */
class DownloadFilterFlow(
    private val upstream: Flow<DeviceRepository.DownloadModel>,
    private val viewModel: SDTimelinePlaybackViewModel
) : Flow<DeviceRepository.DownloadModel> {

    override suspend fun collect(collector: FlowCollector<DeviceRepository.DownloadModel>) {
        // Each collection wraps the given collector in a new filter.
        upstream.collect(DownloadFilterCollector(collector, viewModel))
    }
}
