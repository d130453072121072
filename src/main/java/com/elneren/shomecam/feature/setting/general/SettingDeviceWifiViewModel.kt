/*
 * Lets a screen read and change the Wi-Fi settings of one remote device through DeviceRepository.
 * initDate stores the device id, and each later call passes it to the repository from a coroutine
 * in viewModelScope. initDeviceWifiData fetches the current Wi-Fi and turns its ssid, connection
 * mode and encryption code into display text in three observable fields, then starts a scan.
 * setDeviceWifi URL-encodes the credentials, sends them by the AP-mode or normal path, and reports
 * the outcome through setWifi. Each operation raises showLoading while it runs, and the read and
 * scan calls also toggle playLottie.
 */
package com.elneren.shomecam.feature.setting.general

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.WifiModel
import com.elneren.remotedevice.cmd.ReplyGetWifiModel
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.launch

class SettingDeviceWifiViewModel @Inject constructor(
    val deviceRepository: DeviceRepository,
    val logManager: LogManager
) : BaseViewModel() {

    val currentWifiName: ObservableField<String> = ObservableField("")

    val currentWifiState: ObservableField<String> = ObservableField("")

    val currentWifiSafe: ObservableField<String> = ObservableField("")
    val playLottie = MutableLiveData<Event<Boolean>>()
    /**
     * Device id used by every repository call, so initDate must run before the other methods.
     */
    var did = ""
    val getWifi = MutableLiveData<Event<ReplyGetWifiModel>>()
    val setWifi = MutableLiveData<Event<Boolean>>()

    val listWifiModels = mutableListOf<WifiModel>()

    fun initDate(did: String) {
        this.did = did
    }

    fun setDeviceWifi(wifissid: String, wifipwd: String) {
        viewModelScope.launch {
            try {
                // Both values are URL-encoded as UTF-8 before sending, so a space becomes "+" and
                // "&" becomes "%26".
                val ssid = URLEncoder.encode(wifissid, "UTF-8")
                val pwd = URLEncoder.encode(wifipwd, "UTF-8")
                showLoading.postValue(true)
                if (deviceRepository.isAPMode(did)) {
                    // In AP mode, true is posted once this call returns, with no result checked.
                    deviceRepository.apSetWifiConfigWifi(did, ssid, pwd, "goodcam")
                    setWifi.postValue(Event(true))
                } else {
                    // Only a successful result posts true. A failed result or an encoding
                    // failure posts false.
                    deviceRepository.setWifi(did, ssid, pwd).onSuccess {
                        setWifi.postValue(Event(true))
                    }.onFailure {
                        setWifi.postValue(Event(false))
                    }
                }
            } catch (e: UnsupportedEncodingException) {
                logManager.logE(e.message ?: "setWifi")
                setWifi.postValue(Event(false))
            } finally {
                // Runs on success, failure or encoding error, so the loading indicator is always
                // cleared.
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Shows the loading and animation indicators only for the duration of the scan call.
     */
    fun scanDeviceWifi() {
        viewModelScope.launch {
            showLoading.postValue(true)
            playLottie.postValue(Event(true))
            deviceRepository.scanWifi(did)
            logManager.logD("over deviceRepository.scanWifi(did)")
            showLoading.postValue(false)
            playLottie.postValue(Event(false))
        }
    }

    fun initDeviceWifiData() {
        viewModelScope.launch {
            showLoading.postValue(true)
            playLottie.postValue(Event(true))
            try {
                // getOrThrow turns a failed result into an exception, which skips all field
                // updates and lands in the catch block.
                val wifiData = deviceRepository.getWifi(did).getOrThrow()
                val ssid = wifiData.ssid
                // An empty or null ssid shows the wifi_no_safe string in place of a name.
                currentWifiName.set(
                    if (ssid.isNullOrEmpty()) appContext.getString(R.string.wifi_no_safe)
                    else wifiData.ssid
                )
                val conmode = wifiData.conmode
                currentWifiState.set(
                    if (ssid.isNullOrEmpty() || (conmode != 1 && conmode != -110)) {
                        appContext.getString(R.string.wifi_not_connected)
                    } else {
                        appContext.getString(R.string.connected)
                    }
                )
                val encryption = wifiData.encryption
                // A null code or NO shows the wifi_no_safe text, 1 to 5 map to fixed labels (4
                // gives "WPA2_PSK(AES)"), and any other code gives an empty string.
                currentWifiSafe.set(
                    if (encryption == null || encryption == NO) {
                        appContext.getString(R.string.wifi_no_safe)
                    } else when (encryption) {
                        WEP -> {
                            "WEP"
                        }
                        WPA_PSK_AES -> {
                            "WPA_PSK(AES)"
                        }
                        WPA_PSK_TKIP -> {
                            "WPA_PSK(TKIP)"
                        }
                        WPA2_PSK_AES -> {
                            "WPA2_PSK(AES)"
                        }
                        WPA2_PSK_TKIP -> {
                            "WPA2_PSK(TKIP)"
                        }
                        else -> {
                            ""
                        }
                    }
                )
                // The scan starts only after the current Wi-Fi has been read and displayed.
                deviceRepository.scanWifi(did)
                logManager.logD("over deviceRepository.scanWifi(did)")
                showLoading.postValue(false)
                playLottie.postValue(Event(false))
            } catch (throwable: Throwable) {
                logManager.logE("error: ${throwable.message}")
            } finally {
                showLoading.postValue(false)
                playLottie.postValue(Event(false))
            }
        }
    }

    /**
     * Encryption codes compared with the encryption value returned by getWifi.
     */
    companion object {
        private const val NO = 0
        private const val WEP = 1
        private const val WPA_PSK_AES = 2
        private const val WPA_PSK_TKIP = 3
        private const val WPA2_PSK_AES = 4
        private const val WPA2_PSK_TKIP = 5
    }
}
