/*
 * Holds the state behind a camera's general settings screen and sends each setting change to the
 * device through DeviceRepository. initData must run first: it stores the device id that every
 * later command uses, starts watching the device's connection status, picks a cover image and
 * loads the current settings in parallel. Each setter launches a coroutine that raises
 * showLoading, calls the repository, then updates the matching bound label or event, and lowers
 * showLoading in a finally block.
 */
package com.elneren.shomecam.feature.setting.general

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DevicePPPPStatus
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.path.PathUtils
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class GeneralSettingViewModel @Inject constructor(
    val deviceRepository: DeviceRepository,
    val logManager: LogManager,
    val pathUtils: PathUtils,
) : BaseViewModel() {

    /**
     * Stays empty until initData assigns it, so any setter called earlier sends its command with
     * an empty id.
     */
    var did: String = ""

    //<editor-fold desc="DataBinding">

    val sdStatusOb = ObservableField("")
    val wifiNameOb = ObservableField("")
    val frameOb = ObservableField<String>()
    /**
     * Last requested frame rate code (1 low, 2 middle, 3 high). It is assigned before the
     * repository call, so it holds the new code even if that call throws.
     */
    var _frameRateValue = 1
    val nightViewFrameOb = ObservableField<String>()
    /**
     * Last requested night frame rate code; only 1 (low) and 2 (high) get a label.
     */
    var _nightViewFrameValue = 1
    /**
     * Mirrors the setIcut code: 0 off, 1 on, 2 auto. whiteLightV follows the same codes for
     * setWhiteLightValue.
     */
    var nightViewV: Int = 0
    var whiteLightV: Int = 0

    val rateOb = ObservableField<String>()

    var _rateValue = 2

    val nightViewNameOb = ObservableField("")
    val whiteLightNameOb = ObservableField("")

    /**
     * Carries the orientation code applied by setRotMir: 0 reset, 1 horizontal, 2 vertical, 3
     * both.
     */
    val rotMirLD = MutableLiveData<Event<Int>>()

    val sdCanClick = ObservableField(false)

    val showWLOB = ObservableField(true)
    val showICUTOB = ObservableField(true)
    val autoViewTimeOB = ObservableField<String>()

    val coverImageUrl = ObservableField<String>("")

    //</editor-fold>

    /** Posted once this camera reports any status other than online. */
    val deviceOffLine = MutableLiveData<Event<Boolean>>()

    /**
     * Collects for as long as the scope lives, so the event is posted again for every non-online
     * status update for this device, not just the first.
     */
    fun startObservingDeviceStatus(did: String, repository: DeviceRepository, scope: CoroutineScope) {
        scope.launch {
            repository.deviceStatusFlow.collect {
                // The status flow carries updates for every device as (id, status) pairs, so
                // updates for other ids are ignored.
                if (it.first == did && it.second.status != DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE) {
                    deviceOffLine.postValue(Event(true))
                }
            }
        }
    }

    fun initData(did: String) {
        this.did = did
        startObservingDeviceStatus(did, deviceRepository, viewModelScope)

        // Default cover path, used when the directory scan below finds no file whose name contains
        // the id.
        var coverPath = pathUtils.getLiveStreamCoverImagePath(did)
        val coverParentStr = pathUtils.getLiveStreamCoverParentPath()

        // Prefer a cached cover image whose file name contains the device id
        val coverParent = File(coverParentStr)
        if (coverParent.exists() && coverParent.isDirectory) {
            // listFiles() returns null on an I/O error; the default path then stays. Each match
            // overwrites coverPath, so the last matching file in listing order wins.
            coverParent.listFiles()?.forEach { file ->
                if (file.isFile && file.name.contains(did)) {
                    coverPath = file.absolutePath
                }
            }
        }
        coverImageUrl.set(coverPath)

        // The five loads run concurrently on the IO dispatcher. awaitAll resumes once all of them
        // finish, or fails as soon as any one throws.
        viewModelScope.launch {
            awaitAll(
                async(Dispatchers.IO) { loadParams(did) },
                async(Dispatchers.IO) { loadSdStatus(did) },
                async(Dispatchers.IO) { loadWifiName(did) },
                async(Dispatchers.IO) { loadFrameRateState(did) },
                async(Dispatchers.IO) { loadWhiteLightState(did) }
            )
        }
    }

    fun openLive() {
        viewModelScope.launch {
            deviceRepository.openSubStream(did)
        }
    }

    /**
     * Unlike openLive, this is called directly and not inside a coroutine.
     */
    fun closeLive() {
        deviceRepository.closeLiveStream(did)
    }

    /**
     * A code outside 0..2 sends no command and changes nothing, but the loading flag is still
     * raised and lowered. nightViewV and the label change only after the repository call returns,
     * so a thrown error leaves them as they were.
     */
    fun setIcut(value: Int) {
        viewModelScope.launch {
            showLoading.postValue(true)
            try {
                when (value) {
                    0 -> {
                        deviceRepository.closeIcut(did)
                        nightViewV = 0
                        nightViewNameOb.set(appContext.getString(R.string.night_view_off))
                    }

                    1 -> {
                        deviceRepository.openIcut(did)
                        nightViewV = 1
                        nightViewNameOb.set(appContext.getString(R.string.night_view_on))
                    }

                    2 -> {
                        deviceRepository.autoIcut(did)
                        nightViewV = 2
                        nightViewNameOb.set(appContext.getString(R.string.night_view_auto))
                    }
                }
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Follows setIcut: codes 0, 1 and 2 map to off, on and auto. Any other code sends nothing.
     */
    fun setWhiteLightValue(value: Int) {
        viewModelScope.launch {
            showLoading.postValue(true)
            try {
                when (value) {
                    0 -> {
                        deviceRepository.closeWhiteLight(did)
                        whiteLightV = 0
                        whiteLightNameOb.set(appContext.getString(R.string.white_light_off))
                    }

                    1 -> {
                        deviceRepository.openWhiteLight(did)
                        whiteLightV = 1
                        whiteLightNameOb.set(appContext.getString(R.string.white_light_on))
                    }

                    2 -> {
                        deviceRepository.autoWhiteLight(did)
                        whiteLightV = 2
                        whiteLightNameOb.set(appContext.getString(R.string.white_light_auto))
                    }
                }
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * This setter is the only one that catches errors. A failed flip is logged, with an empty
     * string if the exception has no message, and no event is posted.
     */
    fun setRotMir(value: Int) {
        viewModelScope.launch {
            showLoading.postValue(true)
            try {
                when (value) {
                    0 -> {
                        deviceRepository.resetVideoOri(did)
                        rotMirLD.postValue(Event(0))
                    }

                    1 -> {
                        deviceRepository.horizontalFlip(did)
                        rotMirLD.postValue(Event(1))
                    }

                    2 -> {
                        deviceRepository.verticalFlip(did)
                        rotMirLD.postValue(Event(2))
                    }

                    3 -> {
                        deviceRepository.horizontalVerticalFlip(did)
                        rotMirLD.postValue(Event(3))
                    }
                }
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * setFrameRate takes three optional values. This setter fills only the first and passes null
     * for the other two.
     */
    fun setFrameRateValue(value: Int) {
        viewModelScope.launch {
            showLoading.postValue(true)
            try {
                _frameRateValue = value
                deviceRepository.setFrameRate(did, value, null, null)
                when (value) {
                    1 -> frameOb.set(appContext.getString(R.string.frame_rate_low))
                    2 -> frameOb.set(appContext.getString(R.string.frame_rate_middle))
                    3 -> frameOb.set(appContext.getString(R.string.frame_rate_high))
                }

            } finally {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Fills only the second argument of setFrameRate. Code 2 is labelled high here, while
     * setFrameRateValue labels it middle.
     */
    fun setNFrameRateValue(value: Int) {
        viewModelScope.launch {
            showLoading.postValue(true)
            try {
                _nightViewFrameValue = value
                deviceRepository.setFrameRate(did, null, value, null)
                when (value) {
                    1 -> nightViewFrameOb.set(appContext.getString(R.string.frame_rate_low))
                    2 -> nightViewFrameOb.set(appContext.getString(R.string.frame_rate_high))
                }

            } finally {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Fills only the third argument of setFrameRate. The labels use the same strings as
     * setFrameRateValue, and codes outside 1..3 leave rateOb unchanged.
     */
    fun setRateValue(value: Int) {
        viewModelScope.launch {
            showLoading.postValue(true)
            try {
                _rateValue = value
                deviceRepository.setFrameRate(did, null, null, value)
                when (value) {
                    1 -> rateOb.set(appContext.getString(R.string.frame_rate_low))
                    2 -> rateOb.set(appContext.getString(R.string.frame_rate_middle))
                    3 -> rateOb.set(appContext.getString(R.string.frame_rate_high))
                }

            } finally {
                showLoading.postValue(false)
            }
        }
    }
}
