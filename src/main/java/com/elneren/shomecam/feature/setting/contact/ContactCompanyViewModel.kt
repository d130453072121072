/*
 * Gathers phone, app and camera details for a contact-support screen and packs them into an
 * encrypted string. On creation it requests the customer-service list and stores it in models.
 * initDate(did) fills the observable fields shown by the UI and a private
 * ContactCustomerServiceModel: phone and app values are set right away, and device values are set
 * in a coroutine after the device repository answers. generateContactServiceModel serializes that
 * model to JSON, encrypts it and posts the result through infoLD, so it belongs after initDate and
 * the lookup it starts.
 */
package com.elneren.shomecam.feature.setting.contact

import android.os.Build
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.ShowDeviceInfoModel
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.DesUtils
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.json.TCGson
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.http.CustomerServiceResponseModel
import com.elneren.shomecam.http.HttpRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import `object`.p2pipcam.nativecaller.NativeCaller

class ContactCompanyViewModel @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val httpRepository: HttpRepository,
    val logManager: LogManager
) : BaseViewModel() {
    private var did = ""

    val didOb = ObservableField<String>("")

    val appVersion = ObservableField<String>("")
    val productNameFwVer = ObservableField<String>("")
    /**
     * Stays null until the customer-service request emits; a failed request leaves it null,
     * because catch only logs.
     */
    var models: List<CustomerServiceResponseModel>? = null

    val phoneType = ObservableField<String>("")
    val phoneSysVersion = ObservableField<String>("")

    val factory = ObservableField<String>("")
    val product = ObservableField<String>("")
    val chipSensor = ObservableField<String>("")


    val infoLD = MutableLiveData<Event<String>>()

    private val contactModel: ContactCustomerServiceModel = ContactCustomerServiceModel()

    init {
        fetchCustomerService()
    }

    private fun fetchCustomerService() {
        // onStart shows the spinner, and onCompletion hides it whether the flow ends normally or
        // after catch has logged an error.
        viewModelScope.launch {
            httpRepository.getCustomerService()
                .onStart {
                    showLoading.postValue(true)
                }
                .catch {
                    logManager.log("getDeviceInfo", "error: $it")
                }
                .onCompletion {
                    logManager.log("getDeviceInfo", "onCompletion: $it")
                    showLoading.postValue(false)
                }
                .collect { response ->
                    response.let { info ->
                        logManager.log("getDeviceInfo", "response: $info")
                        models = info
                    }
                }
        }
    }

    fun initDate(did: String) {
        this.did = did
        didOb.set(did)
        // Joins the fixed app version text and the native library's version for this device with a
        // comma; the same string is written into contactModel below.
        appVersion.set("5.0.0.20260527.5209," + NativeCaller.GetVer(did))

        phoneType.set("Android-${Build.MODEL}")
        phoneSysVersion.set(Build.VERSION.RELEASE)

        // Phone and app values are set synchronously, so they are in the model even before the
        // device lookup returns.
        contactModel.did = this.did
        contactModel.phoneModel = "Android-${Build.MODEL}"
        contactModel.phoneSysVersion = Build.VERSION.RELEASE
        contactModel.appVersion = "5.0.0.20260527.5209," + NativeCaller.GetVer(did)

        // Load the device details and fill the rest of the contact model
        viewModelScope.launch {
            showLoading.postValue(true)
            val infoModel: ShowDeviceInfoModel = deviceRepository.getDeviceInfoModel(this@ContactCompanyViewModel.did)
            showLoading.postValue(false)
            contactModel.productNameFwVer = infoModel.productNameFwVer

            // A missing product code becomes 0, which mapProduct shows as the single-eye label.
            contactModel.product = infoModel.product ?: 0
            contactModel.factory = infoModel.factory
            contactModel.chipSensor = infoModel.chipSensor

            // The cloud fields go only into the encrypted model, not into any observable field.
            contactModel.cloudAk = infoModel.cloudAk
            contactModel.cloudBuyType = infoModel.cloudBuyType
            contactModel.cloudEnd = infoModel.cloudEnd
            contactModel.cloudOssDays = infoModel.cloudCycleDays

            productNameFwVer.set(contactModel.productNameFwVer)

            factory.set(contactModel.factory)
            product.set(mapProduct(contactModel.product))
            chipSensor.set(contactModel.chipSensor)

        }
    }

    /**
     * Turns a product code into a label. Codes 1 and 2 both give the binocular string. Any code
     * without a case, such as 5, falls back to the single-eye string, as 0 does.
     */
    fun mapProduct(product: Int): String {
        return when (product) {
            0 -> appContext.getString(R.string.single_eye_device )
            1 -> appContext.getString(R.string.bino_eye_device )
            2 -> appContext.getString(R.string.bino_eye_device )
            3 -> appContext.getString(R.string.tripe_eye_device )
            11 -> appContext.getString(R.string.visual_feeder )
            12 -> appContext.getString(R.string.feeder )
            13 -> appContext.getString(R.string.circuit_breaker )
            14 -> appContext.getString(R.string.visual_toy_car )
            else -> appContext.getString(R.string.single_eye_device )
        }
    }



    /**
     * Serializes contactModel as it stands. Device fields are written only after initDate's lookup
     * returns, so a call before then encodes their earlier values.
     */
    fun generateContactServiceModel( ) {
       val toJson =  TCGson.toJson(contactModel)
        var encode =  DesUtils.encrypt(toJson)

        // When encrypt yields null, observers receive the literal "encode err" instead of an
        // encrypted string.
        infoLD.postValue(Event(encode ?: "encode err"))
    }
}
