package com.elneren.shomecam.feature.live

import android.app.Application
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.utils.event.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// This file is an excerpt of CameraLiveViewModel. It holds the right and up PTZ press handlers,
// which start, stop and time the device movement for a touch gesture.
// Members used here but declared elsewhere in the class:
//   public final void clickPtzRightOneStep()
//   public final void clickPtzUpOneStep()
class CameraLiveViewModel(
    application: Application,
    val deviceRepository: DeviceRepository
) : BaseViewModel(application) {

    private val _pressPtz = MutableLiveData<Event<Int>>()

    private var ptzUpJob: Job? = null
    // 按住事件
    fun pressPtzUp(motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            ACTION_DOWN -> {
                ptzUpDownTime = System.currentTimeMillis()
                // Movement starts only once the press has lasted ACTION_DOWN_DELAY_TIME;
                // cancelling this job before then keeps the camera still.
                ptzUpJob = viewModelScope.launch {
                    delay(ACTION_DOWN_DELAY_TIME)
                    _pressPtz.postValue(Event(PTZ_UP))
                    deviceRepository.ptzControlUp(did)
                }
                return true
            }
            ACTION_UP -> {
                val downUpTime = System.currentTimeMillis() - ptzUpDownTime
                // Cancel first, so a delayed start that has not yet fired cannot begin moving
                // after release.
                ptzUpJob?.cancel()
                // A short press becomes one step and a long press stops the continuous move. E.g.
                // release at 300 ms gives one step; release at 800 ms stops a move begun at 500
                // ms.
                if (downUpTime < ACTION_DOWN_DELAY_TIME) {
                    clickPtzUpOneStep()
                } else {
                    _pressPtz.postValue(Event(PTZ_STOP))
                    viewModelScope.launch {
                        deviceRepository.ptzControlUpStop(did)
                    }
                }
                return true
            }
            // Stop is sent with no timing check, so it also goes out when the move never started.
            ACTION_CANCEL -> {
                ptzUpJob?.cancel()
                _pressPtz.postValue(Event(PTZ_STOP))
                viewModelScope.launch {
                    deviceRepository.ptzControlUpStop(did)
                }
                return true
            }
        }
        // Other actions, such as ACTION_MOVE, are reported as not handled.
        return false
    }

    private var ptzRightJob: Job? = null
    // 按住事件
    fun pressPtzRight(motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            // Same timing as pressPtzUp, using the right-direction commands.
            ACTION_DOWN -> {
                ptzRightDownTime = System.currentTimeMillis()
                ptzRightJob = viewModelScope.launch {
                    delay(ACTION_DOWN_DELAY_TIME)
                    _pressPtz.postValue(Event(PTZ_RIGHT))
                    deviceRepository.ptzControlRight(did)
                }
                return true
            }
            ACTION_UP -> {
                val downUpTime = System.currentTimeMillis() - ptzRightDownTime
                ptzRightJob?.cancel()
                if (downUpTime < ACTION_DOWN_DELAY_TIME) {
                    clickPtzRightOneStep()
                } else {
                    _pressPtz.postValue(Event(PTZ_STOP))
                    viewModelScope.launch {
                        deviceRepository.ptzControlRightStop(did)
                    }
                }
                return true
            }
            ACTION_CANCEL -> {
                ptzRightJob?.cancel()
                _pressPtz.postValue(Event(PTZ_STOP))
                viewModelScope.launch {
                    deviceRepository.ptzControlRightStop(did)
                }
                return true
            }
        }
        return false
    }

    var did: String = ""
    /**
     * Press start times, set only on ACTION_DOWN and read on ACTION_UP.
     */
    private var ptzUpDownTime = 0L
    private var ptzRightDownTime = 0L

    companion object {
        // A press held shorter than this counts as a single step
        private const val ACTION_DOWN_DELAY_TIME = 500L
        private const val PTZ_UP = 1
        private const val PTZ_RIGHT = 4
        private const val PTZ_STOP = -1
    }
}
