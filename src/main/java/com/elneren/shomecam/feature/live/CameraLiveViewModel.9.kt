package com.elneren.shomecam.feature.live

import android.view.MotionEvent
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.decoder.CustomBuffer
import com.elneren.shomecam.core.decoder.PcmAudioPlayer
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CameraLiveViewModel(
    val deviceRepository: DeviceRepository,
    var did: String,
    val logManager: LogManager,
    private val customAudioRecorder: MicAudioRecorder
) : BaseViewModel() {
    var pcmAudioPlayer: PcmAudioPlayer? = null
    var customBuffer: CustomBuffer? = null
    private var ptzDownJob: Job? = null
    private var ptzDownDownTime: Long = 0L
    private var haveRecordPermission: Boolean = false
    val isAudio: ObservableField<Boolean> = ObservableField(false)
    var bAudioRecordStart: Boolean = false
    private var isAudioClick: Boolean = false

    private val _pressPtz = MutableLiveData<Event<Int>>()
    private val _pressTalk = MutableLiveData<Event<Boolean>>()
    val pressTalk: LiveData<Event<Boolean>> = _pressTalk
    val requestPermission = MutableLiveData<Int>()

    // 라이브 오디오 시작/중지 동시 실행 방지
    private val audioMutex = Mutex()

    fun pressPtzDown(motionEvent: MotionEvent): Boolean = when (motionEvent.action) {
        MotionEvent.ACTION_UP -> {
            val downTime = System.currentTimeMillis() - ptzDownDownTime
            ptzDownJob?.cancel()
            when {
                // A release under 500 ms counts as a tap, so one step is taken and no stop command
                // is sent. Example: down at 1000 ms and up at 1300 ms gives 300, a single step.
                downTime < 500 -> {
                    clickPtzDownOneStep()
                }
                else -> {
                    _pressPtz.postValue(Event(-1))
                    viewModelScope.launch {
                        deviceRepository.ptzControlDownStop(did)
                    }
                }
            }
            true
        }
        MotionEvent.ACTION_CANCEL -> {
            // A cancelled gesture always sends the stop, even when short, so no single step is
            // taken.
            ptzDownJob?.cancel()
            _pressPtz.postValue(Event(-1))
            viewModelScope.launch {
                deviceRepository.ptzControlDownStop(did)
            }
            true
        }
        MotionEvent.ACTION_DOWN -> {
            ptzDownDownTime = System.currentTimeMillis()
            // After 500 ms of holding, continuous downward motion starts; an earlier ACTION_UP
            // cancels this job before ptzControlDown is sent.
            ptzDownJob = viewModelScope.launch {
                delay(500)
                _pressPtz.postValue(Event(2))
                deviceRepository.ptzControlDown(did)
            }
            true
        }
        else -> false
    }

    fun pressTalk(motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Without record permission the touch is still consumed but only a permission
                // request is raised; the matching ACTION_UP still sends endTalk.
                if (!haveRecordPermission) {
                    requestPermission.value = 0
                    return true
                }
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // If startTalk throws, live audio stays as it was, recording never starts
                        // and bAudioRecordStart stays false.
                        deviceRepository.startTalk(did)

                        // 토킹 전에 음성이 켜져 있었는지 기억
                        isAudioClick = isAudio.get() == true
                        if (isAudio.get() == true) stopAudio() // 음성 중지

                        _pressTalk.postValue(Event(true)) // 토킹 시작 알림
                        customAudioRecorder.startRecord() // 마이크 녹음 시작
                        bAudioRecordStart = true
                    } catch (e: Throwable) {
                        logManager.logE(e.message ?: "Start talk failed")
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        deviceRepository.endTalk(did)
                        _pressTalk.postValue(Event(false))
                        bAudioRecordStart = false
                        customAudioRecorder.stopRecord() // 마이크 녹음 중지

                        // 음성 시작했으면 다시 음성 시작
                        if (isAudioClick) {
                            startAudio()
                        }
                    } catch (e: Throwable) {
                        logManager.logE(e.message ?: "End talk failed")
                    }
                }
            }
            else -> {
                return false
            }
        }
        return true
    }

    fun releaseTalk() {
        bAudioRecordStart = false
        customAudioRecorder.release()
    }

    fun startAudio() {
        if (isAudio.get() == true) {
            return
        }
        viewModelScope.launch {
            audioMutex.withLock {
                // Checked again under the lock, since two calls can both pass the unlocked check
                // before either one sets the flag.
                if (isAudio.get() == true) {
                    return@launch
                }
                isAudio.set(true)
                deviceRepository.openLiveAudio(did)
                // Each start builds a fresh buffer and player; stopAudio only clears the old
                // buffer and leaves both references in place.
                val buffer = CustomBuffer()
                customBuffer = buffer
                pcmAudioPlayer = PcmAudioPlayer(buffer)
                pcmAudioPlayer?.audioPlayStart()
            }
        }
    }

    fun stopAudio() {
        if (isAudio.get() != true) {
            return
        }
        viewModelScope.launch {
            audioMutex.withLock {
                // Same re-check as in startAudio, so overlapping stops close live audio only once.
                if (isAudio.get() != true) {
                    return@launch
                }
                isAudio.set(false)
                deviceRepository.closeLiveAudio(did)
                pcmAudioPlayer?.audioPlayStop()
                customBuffer?.clearAll()
            }
        }
    }
}
