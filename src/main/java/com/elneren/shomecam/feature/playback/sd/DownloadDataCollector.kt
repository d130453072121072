/*
 * Receives download chunks and passes to handleDownloadData only those whose file name matches the
 * video currently being downloaded. It hands over the current index and total held by the view
 * model along with the chunk.
 */
package com.elneren.shomecam.feature.playback.sd

import com.elneren.remotedevice.DeviceRepository
import kotlinx.coroutines.flow.FlowCollector

/*
 * 下载数据收集
 * @property viewModel
 * */
internal class DownloadDataCollector(private val viewModel: SDTimelinePlaybackViewModel) :
    FlowCollector<DeviceRepository.DownloadModel> {
    /**
     * 只处理当前下载视频的数据，忽略其他视频的数据
     */
    override suspend fun emit(data: DeviceRepository.DownloadModel) {
        // While no download is current, every chunk is dropped without a log line.
        viewModel.currentDownloadVideoModel?.let { currentModel ->
            if (data.fileName == currentModel.fileName) {
                viewModel.logManager.logD("Received download data for ${data.fileName}, framno=${data.framno}")
                viewModel.handleDownloadData(data, viewModel.currentDownloadIndex, viewModel.currentDownloadTotal)
            } else {
                // Chunks for other files are logged and then discarded.
                viewModel.logManager.logD("Ignoring data for ${data.fileName}, expecting ${currentModel.fileName}")
            }
        }
    }
}
