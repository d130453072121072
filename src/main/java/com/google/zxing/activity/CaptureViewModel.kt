/*
 * Backs the QR scan screen. Adding a device runs the repository call in viewModelScope, then wraps
 * the outcome in Event and posts it to LiveData. A scanned share model is echoed straight back to
 * observers without any remote call.
 */
package com.google.zxing.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cmd.ShareDeviceModel
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class CaptureViewModel @Inject constructor(
    private val deviceRepository: DeviceRepository,
    val logManager: LogManager,
) :
    BaseViewModel() {

    val addQrCodeResult: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val checkQRCodeResult: MutableLiveData<Event<Pair<Boolean, ShareDeviceModel>>> =
        MutableLiveData()

    val addDeviceResult: MutableLiveData<Event<Pair<Boolean, String>>> = MutableLiveData()


    /**
     * Shows loading, suspends on DeviceRepository.addDevice with the fixed "2" argument, then
     * hides loading before posting the result pair.
     */
    fun addDevice(
        name: String,
        p2pId: String,
        user: String,
        pwd: String,
        svrConfig: String
    ) {
        viewModelScope.launch {
            showLoading.postValue(true)
            val result = deviceRepository.addDevice(
                name,
                p2pId,
                user,
                pwd,
                "2",
                svrConfig
            )
            showLoading.postValue(false)
            addDeviceResult.postValue(Event(result))
        }
    }

    fun checkQRCode(model: ShareDeviceModel) {
        // The model is not checked here, and the flag is always true.
        checkQRCodeResult.postValue(Event(Pair(true, model)))

    }


}
