/*
 * Starts a batch delete. An empty list only emits AllCompleted; otherwise device playback is
 * stopped and deleteVideoFilesBatch runs in a new coroutine in the given scope, with its job kept
 * in batchDeleteJob.
 */
package com.elneren.shomecam.feature.playback.sd

import com.elneren.remotedevice.ItemSDVideoModel
import com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackViewModel.DeleteState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 删除选中视频
 * @param scope 协程作用域
 */
internal suspend fun SDTimelinePlaybackViewModel.deleteVideoFilesLauncher(scope : CoroutineScope, deleteList: List<ItemSDVideoModel>){
    // If stopVideoFiles throws, the error is only logged, no job is launched and no delete state
    // is emitted.
    try {
        // 检查列表是否为空
        if (deleteList.isEmpty()) {
            _deleteState.emit(DeleteState.AllCompleted)
            return
        }

        // 停止当前视频文件播放
        deviceRepository.stopVideoFiles(did)

        // 启动批量删除任务
        batchDeleteJob = scope.launch {
            deleteVideoFilesBatch(deleteList)
        }
    } catch (e: Exception) {
        logManager.logE("停止播放视频失败，导致没有执行批量删除: ${e.message}")
    }
}
