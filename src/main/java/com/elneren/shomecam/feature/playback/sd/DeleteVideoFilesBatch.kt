/*
 * Deletes a batch of SD recordings one at a time, reporting progress through _deleteState and then
 * reloading the day's list. For each item, the device copy is removed first, followed by any local
 * download copy named "p2pId-fileName". A failure on one item emits Error for that item and the
 * loop moves on. Both Completed and Error carry a 1-based position and the list size.
 */
package com.elneren.shomecam.feature.playback.sd

import com.elneren.remotedevice.ItemSDVideoModel
import com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackViewModel.DeleteState

/**
 * 批量删除
 * */
internal suspend fun SDTimelinePlaybackViewModel.deleteVideoFilesBatch(deleteList: List<ItemSDVideoModel>){
    // 发射批量删除开始状态，包含总数
    _deleteState.emit(DeleteState.AllBegin(0, deleteList.size))

    // 逐个删除视频文件
    for ((index, item) in deleteList.withIndex()) {
        // An exception from either deletion ends only this item, so later items are still tried
        // and AllCompleted is still emitted afterwards.
        try {
            // 删除设备上的视频文件
            deviceRepository.deleteVideoFile(did, item.fileName)
            logManager.logD("deviceRepository.deleteVideoFile did: ${did} ,  fileName: ${item.fileName}")

            // 删除本地文件
            val localFile = pathUtils.getTfDownloadFile("${item.p2pId}-${item.fileName}")
            // A missing local copy is not treated as an error, and the result of delete() is not
            // checked.
            if (localFile.exists()) {
                localFile.delete()
                logManager.logD("file.delete() did: ${did} ,  fileName: ${item.fileName}")
            }

            // 发射单个删除完成状态
            logManager.logD("_deleteState.emit(DeleteState.Completed did: ${did} ,  fileName: ${item.fileName}")
            // The position is 1-based, so the third of five items sends Completed with 3 and 5.
            _deleteState.emit(DeleteState.Completed(item, index + 1, deleteList.size))

        } catch (e: Exception) {
            // 发射删除错误状态
            _deleteState.emit(DeleteState.Error(item, index + 1, deleteList.size, e.message ?: "删除失败"))
        }
    }

    // 发射批量删除全部完成状态
    _deleteState.emit(DeleteState.AllCompleted)
    // The day's list is read again, so the deleted recordings leave it.
    refreshVideoData()
}
