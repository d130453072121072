package com.elneren.shomecam.feature.live

import android.app.Application
import android.graphics.Bitmap
import android.view.MotionEvent
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class CameraLiveViewModel @Inject constructor(
    app: Application,
    val deviceRepository: DeviceRepository,
    private val logManager: LogManager
) : BaseViewModel(app) {

    /**
     * Every device call here passes this value, so set it before any stream or PTZ call.
     */
    var did = ""

    val showLoadingVideoProgress = ObservableField(false)

    private val _pressPtz = MutableLiveData<Event<Int>>()

    private var mBmp: Bitmap? = null

    fun openSubStream() {
        showLoadingVideoProgress.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.openSubStream(did = did)
            resSize.set(1)
        }
    }

    fun closeLiveStream() {
        deviceRepository.closeLiveStream(did = did)
    }

    fun generateLiveStreamCoverImage(did: String, bitmap: Bitmap?) {
        // 异步保存封面图片，不阻塞主线程
        bitmap?.let {
            // 在后台保存图片文件
            deviceRepository.coroutineScope.launch(Dispatchers.IO) {
                // Launched on the repository's scope, not viewModelScope, so saving is not
                // cancelled when this ViewModel is cleared.
                saveCoverImage(it, did)
            }
        }
    }

    /**
     * 通知封面图片列表更新图片
     */
    internal fun notifyLiveCoverImageUpdate() {
        deviceRepository.notifyLiveCoverImageUpdate(did)
    }

    fun closeLive() {
        // 在关闭直播流之前，先复制Bitmap以避免资源回收问题
        val bitmapToPass = mBmp?.let { bitmap ->
            if (!bitmap.isRecycled) {
                try {
                    // 创建Bitmap的深拷贝，避免资源回收问题
                    bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
                } catch (e: Exception) {
                    logManager.logE("Failed to copy bitmap for cover: ${e.message}")
                    null
                }
            } else {
                null
            }
        }

        // 关闭直播流
        deviceRepository.closeLiveStream(did = did)

        // 使用复制的Bitmap生成封面图片，避免资源回收问题
        bitmapToPass?.let { bitmap ->
            generateLiveStreamCoverImage(did, bitmap)
        }
    }

    fun clickPtzCenter() {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.ptzControlReset(did)
        }
    }

    fun clickPtzLeftOneStep() {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.ptzControlLeftOneStep(did)
        }
    }
    fun clickPtzRightOneStep() {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.ptzControlRightOneStep(did)
        }
    }
    fun clickPtzUpOneStep() {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.ptzControlUpOneStep(did)
        }
    }
    fun clickPtzDownOneStep() {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.ptzControlDownOneStep(did)
        }
    }

    /**
     * Set on ACTION_DOWN; ACTION_UP compares the elapsed time with 500 ms.
     */
    private var ptzLeftDownTime: Long = 0
    private var ptzLeftJob: Job? = null

    /**
     * Returns false for any action other than down, up and cancel, such as ACTION_MOVE.
     */
    fun pressPtzLeft(motionEvent: MotionEvent): Boolean {
        var result = true
        when (motionEvent.action) {
            // A press held for 500 ms starts continuous movement
            MotionEvent.ACTION_DOWN -> {
                ptzLeftDownTime = System.currentTimeMillis()
                // Cancelled on up or cancel, so a release within 500 ms ends the delay before
                // continuous movement can start.
                ptzLeftJob = viewModelScope.launch(Dispatchers.IO) {
                    delay(500L)
                    // Event(3) is posted when continuous movement starts; Event(-1) is posted when
                    // it stops.
                    _pressPtz.postValue(Event(3))
                    deviceRepository.ptzControlLeft(did)
                }
            }
            MotionEvent.ACTION_UP -> {
                val duration = System.currentTimeMillis() - ptzLeftDownTime
                ptzLeftJob?.cancel()
                // A release under 500 ms counts as a tap and moves one step; a longer hold stops
                // the continuous movement started on down.
                if (duration < 500L) {
                    clickPtzLeftOneStep()
                } else {
                    _pressPtz.postValue(Event(-1))
                    viewModelScope.launch(Dispatchers.IO) {
                        deviceRepository.ptzControlLeftStop(did)
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancel always sends the stop command, even when the hold never reached 500 ms,
                // and never sends a single step.
                ptzLeftJob?.cancel()
                _pressPtz.postValue(Event(-1))
                viewModelScope.launch {
                    deviceRepository.ptzControlLeftStop(did)
                }
            }
            else -> result = false
        }
        return result
    }

}
