/*
 * Drives the main device list screen: it starts repository work on IO coroutines and reports
 * outcomes back through LiveData events and the loading and toast signals from BaseViewModel.
 * Cloud storage lookups share two per-device caches, so an order or storage-info answer fetched by
 * one method is reused by the others. A LAN scan collects discovered cameras into the device
 * repository until it is restarted or the session ends. Push registration, tracking and manual
 * device adds pass fixed app identifiers and placeholder strings straight through to their
 * services.
 */
package com.elneren.shomecam.feature.main

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.http.HttpRepository
import com.elneren.shomecam.core.http.RequestTrackingModel
import com.elneren.shomecam.core.utils.DesUtils
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.json.TCGson
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.onlanline.OnLanLineDeviceRxManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.core.utils.permission.PermissionUtil
import com.elneren.shomecam.http.HttpRepository as AppHttpRepository
import com.zw.cloudstorage.CloudRepository
import com.zw.cloudstorage.http.CheckDeviceOrderModel
import com.zw.cloudstorage.http.CloudInfoResponseModel
import com.zw.pairingnetwork.PairingConfig
import com.zw.pushcore.PushManager
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class NUIMainViewModel @Inject constructor(
    val deviceRepository: DeviceRepository,
    val httpRepository: HttpRepository,
    val cloudRepository: CloudRepository,
    val pathUtils: PathUtils,
    val preferencesUtils: PreferencesUtils,
    val logManager: LogManager,
    val permissionUtil: PermissionUtil,
    val pushManager: PushManager,
    val appHttpRepository: AppHttpRepository,
    private val onLanLineDeviceRxManager: OnLanLineDeviceRxManager
) : BaseViewModel() {

    /**
     * Each event carries the keys "name", "cameraid" and "result", where "result" is the string
     * "true" or "false" as built in gotoCloudAllOss.
     */
    val goodDaysExpire = MutableLiveData<Event<Map<String, String>>>()
    /**
     * Posts the device id with true only when getSd reads status 1.
     */
    val sdAlready = MutableLiveData<Event<Pair<String, Boolean>>>()
    /**
     * Both caches are keyed by device id, filled on first lookup and never cleared, so later
     * lookups skip the network for as long as this ViewModel lives. Lookups for several devices
     * run at once on IO, so both maps are concurrent.
     */
    val cloudPackageMap = ConcurrentHashMap<String, CheckDeviceOrderModel>()
    val cloudInfoMap = ConcurrentHashMap<String, CloudInfoResponseModel>()
    /**
     * Pairs the device id with whether getCloudStorageInfo finished the storage setup without
     * throwing.
     */
    val initCloudStorageResult = MutableLiveData<Event<Pair<String, Boolean>>>()
    /**
     * Holds the single running LAN collector, so scanApDevice and logOut can cancel it before a
     * new scan or on sign-out.
     */
    var scanApDeviceJob: Job? = null

    /**
     * Loads the allowed device id prefixes once per ViewModel; on any failure the prefix list is
     * set to empty instead of being left unset.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val prefixInfo = appHttpRepository.getPrefixByAppName("goodcam")
                PairingConfig.usefulDeviceIdPrefix = prefixInfo.prefixes ?: listOf()
            } catch (ex: Exception) {
                PairingConfig.usefulDeviceIdPrefix = listOf()
                logManager.logE(ex.message ?: "Unknown error")
            }
        }
    }

    fun refreshAllDevices() {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.refreshDevices()
        }
    }

    fun reconnectDevice(did: String) {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.reconnectDevice(did)
        }
    }

    /**
     * A camera has passed its user check, so the rights and features the list shows may have
     * changed: every row reads them again (updateDeviceFeaturesFlow).
     */
    fun changeVersionList() {
        // Works on the devices present at the time of the call; devices added afterwards are not
        // refreshed.
        deviceRepository.getDevices().forEach { deviceRepository.refreshDeviceFeatures(it.did) }
    }

    /**
     * Ends the session after the device list failed to load: the LAN scan stops and every camera's
     * P2P session is closed.
     */
    fun logOut() {
        // Cancelling first stops the collector, so no AP camera is added again after the
        // disconnects below.
        scanApDeviceJob?.cancel()
        scanApDeviceJob = null
        deviceRepository.getDevices().forEach { deviceRepository.disConnectDevice(it.did) }
    }

    /**
     * Always queries the order fresh and overwrites the cache, unlike checkDeviceOrder, which
     * reuses it.
     */
    fun gotoCloudAllOss(did: String, name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                val checkDeviceOrderResponseModel = cloudRepository.queryCurrentCloudPackage(did).getOrThrow()
                cloudPackageMap[did] = checkDeviceOrderResponseModel

                val map = hashMapOf<String, String>()
                map["name"] = name
                map["cameraid"] = did
                // With hours = 0 or -3 the result is "true"; with hours = 5 it is "false".
                map["result"] = if (checkDeviceOrderResponseModel.hours <= 0) "true" else "false"
                goodDaysExpire.postValue(Event(map))
            } catch (ex: Throwable) {
                logManager.logE(ex.message ?: "Unknown error")

                val map = hashMapOf<String, String>()
                map["name"] = name
                map["cameraid"] = did
                // A failed query reports "false", the same as a package that still has hours left.
                map["result"] = "false"
                goodDaysExpire.postValue(Event(map))
            } finally {
                // The finally block hides the loader on both success and failure.
                showLoading.postValue(false)
            }
        }
    }

    fun scanApDevice() {
        // Cancelling before starting means only one collector ever adds devices from the flow.
        scanApDeviceJob?.cancel()
        scanApDeviceJob = null
        onLanLineDeviceRxManager.scanOnLanLineDevice()
        scanApDeviceJob = viewModelScope.launch(Dispatchers.IO) {
            onLanLineDeviceRxManager.onLanLineDeviceFlow
                .filter {
                    // Only devices with this sysmode value are added; all others pass by unused.
                    it.sysmode == 0x01
                }
                .collect {
                    logManager.logD("onLanLineDeviceFlow dev: ${TCGson.toJson(it)}")
                    // The default is six uppercase hex characters cut from a random UUID; writing
                    // the result back keeps the same password, so later AP cameras get it too.
                    val randomDevPwd = preferencesUtils.getString(
                        "RandomDevPwd",
                        UUID.randomUUID().toString().replace("-", "").substring(0, 6)
                            .uppercase(Locale.ROOT)
                    )
                    preferencesUtils.putString("RandomDevPwd", randomDevPwd)
                    // Each emission calls addDevice, with the fixed name, the "admin" user and
                    // access type "3".
                    deviceRepository.addDevice(
                        "APCamera",
                        it.strDeviceID,
                        "admin",
                        randomDevPwd,
                        "3",
                        ""
                    )
                }
        }
    }

    fun registerDevCyPush(
        p2pId: String,
        checkStr: String,
        appId: String,
        openCount: String
    ) {
        // The p2pId is passed both as the first and as the third argument.
        pushManager.init(
            p2pId,
            checkStr,
            p2pId,
            appId,
            openCount,
            "goodcamandroid",
            "5.0.0.20260527.5209"
        )
    }

    fun deregisterCyPush(did: String) {
        pushManager.unRegisterDevice(did)
    }

    /**
     * Returns the cached order when present, otherwise queries and caches it; any exception is
     * logged and gives null, so callers must handle a missing order.
     */
    suspend fun checkDeviceOrder(did: String): CheckDeviceOrderModel? {
        return try {
            val cloudPackage =
                cloudPackageMap[did] ?: cloudRepository.queryCurrentCloudPackage(did).getOrThrow()
            cloudPackageMap[did] = cloudPackage
            cloudPackage
        } catch (ex: Exception) {
            logManager.logE(ex.message ?: "Unknown error")
            null
        }
    }

    /**
     * Both lookups fill their caches before use, so a second call for the same device makes no
     * network request; a failure in either call skips setCloudInfo and is only logged.
     */
    fun requestDeviceGoodDays(did: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val checkDeviceOrderResponseModel =
                    cloudPackageMap[did] ?: cloudRepository.queryCurrentCloudPackage(did).getOrThrow()
                cloudPackageMap[did] = checkDeviceOrderResponseModel
                val cloudInfoResponseModel = cloudInfoMap[did]
                    ?: cloudRepository.getCloudStorageInfo(
                        did,
                        "goodcamandroid",
                        "",
                        Locale.getDefault().country
                    )
                cloudInfoMap[did] = cloudInfoResponseModel
                // The returned result is not checked; success is logged regardless
                deviceRepository.setCloudInfo(
                    did,
                    checkDeviceOrderResponseModel.endTime,
                    checkDeviceOrderResponseModel.buyType,
                    checkDeviceOrderResponseModel.cloudCycleDays,
                    cloudInfoResponseModel.encryptedData,
                    cloudInfoResponseModel.keySeed
                )
                logManager.logD("set cloud info succeed")
            } catch (ex: Throwable) {
                logManager.logE(ex.message ?: "Unknown error")
            }
        }
    }

    /**
     * Reuses cached storage info when present, then hands the key seed to the cloud repository in
     * its MD5-encoded form.
     */
    fun getCloudStorageInfo(did: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoading.postValue(true)
                val cloudInfoResponseModel =
                    cloudInfoMap[did] ?: cloudRepository.getCloudStorageInfo(
                        did,
                        "goodcamandroid",
                        "",
                        Locale.getDefault().country
                    )
                cloudInfoMap[did] = cloudInfoResponseModel
                cloudRepository.initDeviceCloudStorageConfig(
                    did,
                    cloudInfoResponseModel.encryptedData,
                    DesUtils.md5Encode(cloudInfoResponseModel.keySeed)
                )
                initCloudStorageResult.postValue(Event(Pair(did, true)))
                // The loader is hidden in both branches, because there is no finally block here.
                showLoading.postValue(false)
            } catch (ex: Throwable) {
                logManager.logE(ex.message ?: "Unknown error")
                initCloudStorageResult.postValue(Event(Pair(did, false)))
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Status 1 posts true. Statuses 0, 2 and 3 post false and also show a toast. Any other status
     * posts nothing, and a failed request is only logged.
     */
    fun getSd(did: String) {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                val checkDeviceOrderResponseModel = deviceRepository.getSd(did).getOrThrow()
                when (checkDeviceOrderResponseModel.sdstatu) {
                    0 -> {
                        sdAlready.postValue(Event(Pair(did, false)))
                        showToast.postValue(Event(R.string.sd_status_no_sd))
                    }

                    1 -> {
                        sdAlready.postValue(Event(Pair(did, true)))
                    }

                    2 -> {
                        sdAlready.postValue(Event(Pair(did, false)))
                        showToast.postValue(Event(R.string.sd_status_formating))
                    }

                    3 -> {
                        sdAlready.postValue(Event(Pair(did, false)))
                        showToast.postValue(Event(R.string.sd_card_mount_failed))
                    }
                }
            } catch (ex: Throwable) {
                logManager.logE(ex.message ?: "Unknown error")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    fun tracking(androidId: String, packageName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Fields the app does not have are sent as the literal string "null", and each
                // call sends a fresh random UUID.
                httpRepository.postTracking(
                    androidId,
                    "null",
                    "null",
                    "null",
                    packageName,
                    "goodcamandroid",
                    "5.0.0.20260527.5209",
                    "null",
                    preferencesUtils.getString("LocalSaveDevice"),
                    RequestTrackingModel.TrackingEventType.APP_LAUNCH,
                    Build.MODEL,
                    "Android",
                    Build.VERSION.RELEASE,
                    "null",
                    "null",
                    Locale.getDefault().language,
                    "null",
                    UUID.randomUUID().toString(),
                    RequestTrackingModel.TrackingEventData("null")
                )

                logManager.logD("succeed post tracking")
            } catch (ex: Throwable) {
                logManager.logE(ex.message ?: "Unknown error")
            }
        }
    }

    /**
     * Errors are only logged, and the loader is hidden in finally; the last repository argument is
     * always empty here.
     */
    fun addDevice(
        name: String,
        p2pId: String,
        user: String,
        pwd: String,
        accessType: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                deviceRepository.addDevice(name, p2pId, user, pwd, accessType, "")
            } catch (ex: Throwable) {
                logManager.logE(ex.message ?: "Unknown error")
            } finally {
                showLoading.postValue(false)
            }
        }
    }
}
