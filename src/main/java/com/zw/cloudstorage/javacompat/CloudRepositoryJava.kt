/*
 * Exposes the cloud-storage repository to Java callers by turning its suspend calls and streams
 * into callback methods. Most methods forward straight to the injected CloudRepository. Suspend
 * work runs through CoroutineBridge.launch with a JavaCallback, and streams are wrapped in
 * FlowDisposable or EventLiveDataDisposable objects that the caller keeps. The download-and-play
 * path runs on this class's own IO scope: it builds a local file path, collects download progress,
 * and starts playback only after a download that is both completed and successful. getCloudVideos
 * returns nothing; its results arrive through observeCloudVideos, so register that listener before
 * requesting a load.
 */
package com.zw.cloudstorage.javacompat

import android.graphics.Bitmap
import com.elneren.shomecam.core.decoder.CustomBufferData
import com.elneren.shomecam.core.javacompat.CoroutineBridge
import com.elneren.shomecam.core.javacompat.Disposable
import com.elneren.shomecam.core.javacompat.EventLiveDataDisposable
import com.elneren.shomecam.core.javacompat.FlowDisposable
import com.elneren.shomecam.core.javacompat.JavaCallback
import com.elneren.shomecam.core.javacompat.JavaEventListener
import com.elneren.shomecam.core.utils.path.PathUtils
import com.zw.cloudstorage.CloudRepository
import com.zw.cloudstorage.ItemCloudVideoModel
import com.zw.cloudstorage.http.CheckDeviceOrderModel
import com.zw.cloudstorage.palyer.CloudPlayerProcessors
import com.zw.cloudstorage.palyer.CloudPlayerStatus
import com.zw.cloudstorage.palyer.PlaybackState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * CloudRepository 的 Java 友好包装类
 * 提供支持回调的 API，供 Java 使用
 */
@Singleton
class CloudRepositoryJava @Inject constructor(
    private val delegate: CloudRepository,
    private val pathUtils: PathUtils
) {

    /**
     * SupervisorJob stops one failed launch from cancelling the scope, so later downloads can
     * still start. This class never cancels the scope, and cleanup only forwards to the delegate.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 获取云视频数据处理器集合
     */
    val cloudVideoDataProcessors: CloudPlayerProcessors
        get() = delegate.cloudVideoDataProcessors

    /**
     * 获取更新进度状态
     */
    val updateProgressStatus: CloudPlayerStatus
        get() = delegate.updateProgressStatus

    /**
     * 获取播放状态 Flow（Java 使用回调）
     */
    fun observePlaybackState(listener: JavaEventListener<PlaybackState>): Disposable {
        // Each call wraps the same delegate flow in a new Disposable, so each listener is released
        // separately.
        return FlowDisposable(delegate.playbackStateFlow, listener)
    }

    /**
     * 下载并播放云视频
     * @param did 设备 DID
     * @param model 云视频项目
     * @param cloudKey 云存储密钥
     * @param appName 应用名称
     * @param keyName 密钥名称
     * @param region 区域
     * @param listener 回调
     */
    fun downloadAndPlayCloudVideo(
        did: String,
        model: ItemCloudVideoModel,
        cloudKey: String,
        appName: String,
        keyName: String,
        region: String,
        listener: CloudVideoPlayListener
    ) {
        // The same did and fileName always give the same path, so a repeated download of one item
        // targets the same local file.
        val filePath = pathUtils.getCloudDownloadPath(did, model.fileName)

        // The method returns at once, and every listener call below runs on an IO dispatcher
        // thread. Java callers must switch threads themselves before touching views.
        scope.launch {
            try {
                delegate.downloadFileWithProgress(did, model.objKey, filePath)
                    .collect { progress ->
                        listener.onDownloadProgress(progress.progress, progress.totalBytes)

                        // Events that are not yet completed only report bytes. Example: three
                        // events with completed false, false, true and success true give three
                        // onDownloadProgress calls, then startCloudVideo, then onPlayStarted.
                        if (progress.completed) {
                            if (progress.success) {
                                // Playback starts before onPlayStarted is called. If
                                // startCloudVideo throws, onPlayStarted is skipped and the catch
                                // block reports the error.
                                delegate.startCloudVideo(filePath, did, cloudKey)
                                listener.onPlayStarted()
                            } else {
                                // The fallback text keeps the error message non-null when the
                                // progress event carries none.
                                listener.onError(progress.errorMessage ?: "下载失败")
                            }
                        }
                    }
            } catch (e: Exception) {
                // This catches exceptions from the flow, from startCloudVideo and from the
                // listener itself. A listener that throws inside onDownloadProgress ends the
                // collection and is then reported through onError.
                listener.onError(e.message ?: "未知错误")
            }
        }
    }

    /**
     * 重播云视频
     */
    fun replayCloudVideo() = delegate.replayCloudVideo()

    /**
     * 暂停云视频
     */
    fun pauseCloudVideo() = delegate.pauseCloudVideo()

    /**
     * 设置云播放倍速
     */
    fun setCloudPlaySpeed() = delegate.setCloudPlaySpeed()

    /**
     * 关闭云视频播放
     */
    fun closeCloudPlayback(callback: JavaCallback<Unit>) {
        // Completion or failure reaches the caller through the callback. This work goes through
        // CoroutineBridge, not through this class's scope.
        CoroutineBridge.launch(callback){
            delegate.closeCloudPlayback()
        }
    }

    /**
     * 停止云视频
     */
    fun stopCloudVideo(callback: JavaCallback<Unit>) {
        CoroutineBridge.launch(callback){
            delegate.stopCloudVideo()
        }
    }

    // ---------- 云存储查询 ----------

    /**
     * 获取可用日期列表
     * @param did 设备 DID
     * @param recordParentPath 记录父路径
     * @param callback 日期列表回调
     */
    fun getCloudDates(did: String,recordParentPath: String, callback: JavaCallback<List<String>>) {
        CoroutineBridge.launch(callback){
            delegate.getCloudDates(did,recordParentPath)
        }
    }

    /**
     * 获取云视频列表（基于事件驱动，结果通过 observeCloudVideos 回调）
     * @param did 设备 DID
     * @param recordsParentPath 记录父路径
     * @param date 日期字符串
     * @param filterType 过滤类型
     */
    fun getCloudVideos(did: String, recordsParentPath: String, date: String, filterType: Int) {
        // Nothing comes back from this call; the loaded list is delivered to observeCloudVideos
        // listeners.
        delegate.getCloudVideos(did, recordsParentPath, date, filterType)
    }

    /**
     * 取消获取云视频列表
     */
    fun cancelCloudVideosLoading() {
        delegate.cancelCloudVideosLoading()
    }

    /**
     * 过滤云视频列表（根据过滤类型）
     * @param list 原始列表
     * @param filterType 过滤类型
     * @return 过滤后的列表
     */
    fun filterCloudVideos(list: List<ItemCloudVideoModel>, filterType: Int): List<ItemCloudVideoModel> {
        // Runs synchronously on the caller's thread and returns the delegate's result unchanged.
        return delegate.filterCloudVideos(list, filterType)
    }

    /**
     * 下载文件并返回进度（Java 使用回调）
     * @param p2pId P2P 设备 ID
     * @param objKey 对象键
     * @param localPath 本地路径
     * @param listener 进度回调
     */
    fun downloadFileWithProgress(
        p2pId: String,
        objKey: String,
        localPath: String,
        listener: JavaEventListener<CloudRepository.DownloadProgress>
    ): Disposable {
        // Unlike downloadAndPlayCloudVideo, this only wraps the progress flow. The caller picks
        // the local path, and no playback starts.
        return FlowDisposable(delegate.downloadFileWithProgress(p2pId, objKey, localPath), listener)
    }

    // ---------- 云套餐 ----------

    /**
     * 查询当前云套餐（Java 回调版本）
     * @param p2pId P2P 设备 ID
     * @param callback 结果回调
     */
    fun queryCurrentCloudPackage(
        p2pId: String,
        callback: ResultCallback<CheckDeviceOrderModel>
    ) {
        // This adapter turns a JavaCallback of Result into the two methods of ResultCallback.
        CoroutineBridge.launch(
            callback = object : JavaCallback<Result<CheckDeviceOrderModel>> {
                override fun onResult(value: Result<CheckDeviceOrderModel>?) {
                    // A failed Result goes to onError, just like a thrown error. A null value
                    // calls neither method, so the caller hears nothing in that case.
                    value?.fold(
                        onSuccess = { callback.onSuccess(it) },
                        onFailure = { callback.onError(it) }
                    )
                }
                // Errors reported by the bridge outside the Result share the same onError, giving
                // the caller a single error path.
                override fun onError(error: Throwable) {
                    callback.onError(error)
                }
            }
        ){
            delegate.queryCurrentCloudPackage(p2pId)
        }
    }




    /**
     * 清理资源
     */
    fun cleanup() = delegate.cleanup()


    /**
     * 事件监听器：云视频列表变化
     */
    fun observeCloudVideos(listener: JavaEventListener<List<ItemCloudVideoModel>>): Disposable {
        // Each observer method wraps a delegate stream in a new Disposable; the caller must keep
        // it to stop receiving events.
        return EventLiveDataDisposable(delegate.cloudVideos, listener)
    }

    /**
     * 事件监听器：更新云播放进度
     */
    fun observeUpdateCloudProgress(listener: JavaEventListener<Pair<String, Int>>): Disposable {
        // The Pair is passed through exactly as the delegate's progress status emits it.
        return EventLiveDataDisposable(delegate.updateProgressStatus.updateCloudProgress, listener)
    }

    /**
     * 事件监听器：视频总时长（格式化字符串）
     */
    fun observeCloudVideoSumTime(listener: JavaEventListener<String>): Disposable {
        return EventLiveDataDisposable(delegate.updateProgressStatus.cloudVideoSumTime, listener)
    }

    /**
     * 事件监听器：视频总帧数
     */
    fun observeCloudVideoSumFrame(listener: JavaEventListener<Int>): Disposable {
        return EventLiveDataDisposable(delegate.updateProgressStatus.cloudVideoSumFrame, listener)
    }

    /**
     * 事件监听器：云视频数据处理器1（视频帧）
     */
    fun observeCloudVideoData1(listener: JavaEventListener<Bitmap>): Disposable {
        // The three video processors are separate flows, and each observe method subscribes to
        // only one of them.
        return FlowDisposable(delegate.cloudVideoDataProcessors.cloudVideoDataProcessor1 , listener)
    }

    /**
     * 事件监听器：云视频数据处理器2（视频帧）
     */
    fun observeCloudVideoData2(listener: JavaEventListener<Bitmap>): Disposable {
        return FlowDisposable(delegate.cloudVideoDataProcessors.cloudVideoDataProcessor2 , listener)
    }

    /**
     * 事件监听器：云视频数据处理器3（视频帧）
     */
    fun observeCloudVideoData3(listener: JavaEventListener<Bitmap>): Disposable {
        return FlowDisposable(delegate.cloudVideoDataProcessors.cloudVideoDataProcessor3 , listener)
    }

    /**
     * 事件监听器：云音频数据处理器（音频帧）
     */
    fun observeCloudAudioData(listener: JavaEventListener<CustomBufferData>): Disposable {
        // Audio frames arrive as CustomBufferData on their own flow, independent of the three
        // video frame flows.
        return FlowDisposable(delegate.cloudVideoDataProcessors.cloudAudioDataProcessor , listener)
    }
}
