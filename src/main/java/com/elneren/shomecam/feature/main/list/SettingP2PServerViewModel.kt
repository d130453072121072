/*
 * Lets a settings screen show a device's current P2P server info, fetch a replacement server
 * configuration over HTTP, and apply it to the device. Calls must go in order: getServerInfo
 * stores fetchedSvrConfig, which changeDeviceSvr reads. Without a stored config, changeDeviceSvr
 * only shows a prompt toast. All work runs on the IO dispatcher, with text going to observable
 * fields and outcomes to LiveData as Event values.
 */
package com.elneren.shomecam.feature.main.list

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.http.HttpRepository
import com.elneren.shomecam.core.http.SvrConfigResponseModel
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.json.TCGson
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingP2PServerViewModel @Inject constructor(
    val deviceRepository: DeviceRepository,
    val httpRepository: HttpRepository,
) :
    BaseViewModel() {
    val svrInfo = ObservableField<String>("")
    val canUseSvrInfo = ObservableField<String>("")
    var did = ""
    fun getDeviceCurrentServerInfo(did: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A failed lookup is ignored, so svrInfo keeps its previous text.
            deviceRepository.getDeviceIdSvr(did).getOrNull()?.let {
                svrInfo.set("P2pInfo: ${TCGson.toJson(it)}")
            }
        }
    }

    /**
     * Stays null until a fetch succeeds; a failed fetch leaves any earlier value in place.
     */
    var fetchedSvrConfig: SvrConfigResponseModel? = null

    fun getServerInfo(did: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The default locale's country code, such as "US", is sent along with the did.
                val loca = Locale.getDefault().country
                fetchedSvrConfig = httpRepository.getSvrConfig("goodcam",did,loca)
                // newDeviceId is shown on its own line and prints as "null" when absent.
                canUseSvrInfo.set("${TCGson.toJson(fetchedSvrConfig)}\n ReSetDid: ${fetchedSvrConfig?.newDeviceId}")
            } catch (exception: Exception) {
                showToast.postValue(Event(R.string.cannot_get_p2p_server))
            }
        }

    }


    /**
     * Holds 1 after a successful change and 0 after a failed one.
     */
    val changeResult = MutableLiveData<Event<Int>>()
    fun changeDeviceSvr(did: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (fetchedSvrConfig == null) {
                showToast.postValue(Event(R.string.please_get_useful_svr))
                return@launch
            }
            // Uses the config from the last successful fetch, even if that fetch used a different
            // did.
            val result = deviceRepository.setDeviceIdSvr(
                did,
                fetchedSvrConfig?.newDeviceId,
                fetchedSvrConfig?.p2pStr
            )
            // A Result is either success or failure, so exactly one of these two branches runs.
            if (result.isSuccess) {
                showToast.postValue(Event(R.string.change_p2p_server_succeed))
                changeResult.postValue(Event(1))
            }
            if (result.isFailure) {
                showToast.postValue(Event(R.string.change_p2p_server_failed))
                changeResult.postValue(Event(0))
            }
        }
    }
}
