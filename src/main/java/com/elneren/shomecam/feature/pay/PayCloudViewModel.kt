/*
 * Starts payment and cloud-package requests for one device on background coroutines and hands the
 * results to the UI through LiveData. The pay requests read strDid, so it has to be set before any
 * of them runs. Each result is wrapped in an Event and sent with postValue, which is safe to call
 * from the IO thread. Failures are only logged and never posted, so observers get nothing when a
 * call fails.
 */
package com.elneren.shomecam.feature.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.http.HttpException
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.http.HttpRepository
import com.elneren.shomecam.http.NetworkAliPayModel
import com.elneren.shomecam.http.NetworkWxPayModel
import com.zw.cloudstorage.CloudRepository
import com.zw.cloudstorage.http.NetworkProductResponseModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.elneren.shomecam.core.http.HttpRepository as ShomeHttpRepository
import com.zw.cloudstorage.http.HttpRepository as CloudHttpRepository

class PayCloudViewModel @Inject internal constructor(
    private val deviceRepository: DeviceRepository,
    private val httpRepository: HttpRepository,
    private val coreHttpRepository: ShomeHttpRepository,
    private val cloudHttpRepository: CloudHttpRepository,
    val logManager: LogManager,
    private val cloudRepository: CloudRepository) : BaseViewModel(){

    /**
     * Every pay request sends this value as the first argument.
     */
    var strDid = ""

    val wxPayModel = MutableLiveData<Event<NetworkWxPayModel>>()
    val aliPayModel = MutableLiveData<Event<NetworkAliPayModel>>()
    val productList = MutableLiveData<Event<List<NetworkProductResponseModel>>>()

    val checkCloudStatus = MutableLiveData<Event<Int>>()
    val activateSucceed = MutableLiveData<Event<Boolean>>()


    /**
     * Only HttpException is caught here, so any other exception from wxPay is not handled in this
     * method.
     */
    fun requestWxPay(spuId:String, supplier:String){

                logManager.logD("spuid: ${spuId}")
                viewModelScope.launch(Dispatchers.IO) {
            try {
                val wxPayModel: NetworkWxPayModel = httpRepository.wxPay(strDid, spuId, supplier, "13")
                this@PayCloudViewModel.wxPayModel.postValue(Event(wxPayModel))
            } catch (e: HttpException) {
                logManager.logE("code: ${e.code},message: ${e.message}")
            }
        }
    }

    fun requestAliPay(spuId:String, supplier:String){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val aliPayModel: NetworkAliPayModel = httpRepository.aliPay(strDid, spuId, supplier,"13")
                this@PayCloudViewModel.aliPayModel.postValue(Event(aliPayModel))
            } catch (e: HttpException) {
                logManager.logE("code: ${e.code},message: ${e.message}")
            }
        }
    }

    /**
     * Sends the product's spuId through the aliPay request with the fixed value "13", and the
     * result arrives on aliPayModel rather than on its own LiveData.
     */
    fun requestGooglePay(vm: ItemProductViewModel, supplier:String){
        val spuid = vm.spuId
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val aliPayModel: NetworkAliPayModel = httpRepository.aliPay(strDid, spuid.toString(), supplier,"13")
                this@PayCloudViewModel.aliPayModel.postValue(Event(aliPayModel))
            } catch (e: HttpException) {
                logManager.logE("code: ${e.code},message: ${e.message}")
            }
        }
    }

    fun openAlarm(did : String){
        launch {
            deviceRepository.openAlarm(did)
        }
    }


    /**
     * Posts the package hours first, so observers receive the status even when the storage-info
     * call or setCloudInfo fails afterwards.
     */
    fun checkDeviceOrder(did: String){
        launch {
            try {
                // getOrThrow turns a failed result into an exception, which skips both the post
                // and the storage update and goes to the catch below.
                val model = cloudRepository.queryCurrentCloudPackage(did).getOrThrow()
                checkCloudStatus.postValue(Event(model.hours))

                // The device's default locale country, for example "CN", is sent along with the
                // storage-info request.
                val country = Locale.getDefault().country
                val cloudModel = cloudHttpRepository.getCloudStorageInfo(did, "goodcamandroid", "", country)
                deviceRepository.setCloudInfo(
                    did,
                    model.endTime,
                    model.buyType,
                    model.cloudCycleDays,
                    cloudModel.encryptedData,
                    cloudModel.keySeed
                )

            } catch (e: Exception) {
                // Logs a fixed fallback text when the exception has no message.
                logManager.logE(e.message ?: "检查设备订单失败")
            }
        }

    }
}
