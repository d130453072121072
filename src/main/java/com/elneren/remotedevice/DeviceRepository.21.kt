package com.elneren.remotedevice

import com.google.gson.reflect.TypeToken
import com.elneren.shomecam.core.decoder.DecoderThreadFactory
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.json.TCGson
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DeviceRepository(
    private val logManager: LogManager,
    private val preferencesUtils: PreferencesUtils,
    private val customVideoRecord: CustomVideoRecord,
    private val decoderThreadFactory: DecoderThreadFactory
) :
    DeviceMessageManager.DeviceMessageListener,
    DeviceMessageManager.PicTransInterface,
    DeviceMessageManager.VideoTransInterface {

    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val deviceLock = Mutex()

    private val devices: MutableList<Device> = mutableListOf()

    // 初始化本地设备标志
    private val _initDeviceFromStorage = MutableSharedFlow<String>()

    /**
     * With no replay, values emitted before anyone collects these flows are dropped, so collectors
     * must subscribe before initDevices runs.
     */
    private val _p2pSOReady = MutableSharedFlow<Boolean>()

    private val _initDeviceListSucceed = MutableSharedFlow<Boolean>()

    //第一部分执行结束的标志
    private val _refreshDeviceListResult = MutableSharedFlow<Pair<Boolean, Int>>()


    /**
     * Writes a snapshot of the device list as JSON under "LocalSaveDevice" in the background, so
     * the call returns before the write finishes.
     */
    private fun saveDevices() {
        coroutineScope.launch(Dispatchers.IO) {
            deviceLock.withLock {
                val localSaveDeviceList = devices.map {
                    LocalSaveDevice(
                        it.user,
                        it.pwd,
                        it.p2pId,
                        it.name,
                        it.accessType,
                        it.serverConfig,
                        it.checkUser
                    )
                }
                val toJson = TCGson.toJson(localSaveDeviceList)
                preferencesUtils.putString("LocalSaveDevice", toJson)
            }
        }
    }

    /**
     * The in-memory list is cleared first, so a blank or unparsable stored value leaves no
     * devices.
     */
    private suspend fun restoreDevice() {
        logManager.logD("start restoreDevice")
        devices.clear()
        val localDevicesStr: String = preferencesUtils.getString("LocalSaveDevice").also {
            if (it.length <= 0) {
                return
            }
        }
        val type = object : TypeToken<List<LocalSaveDevice>>() {}.type
        val localDevices =
            TCGson.fromJson<List<LocalSaveDevice>?>(localDevicesStr, type) ?: return
        localDevices.forEach { localDevice ->
            val device = Device(
                customVideoRecord,
                decoderThreadFactory,
                logManager,
                preferencesUtils,
                localDevice.user,
                localDevice.pwd,
                localDevice.p2pId,
                localDevice.name,
                localDevice.accessType,
                localDevice.checkUserModel,
                localDevice.serverConfig
            )
            logManager.logD(
                "restoreDevice did: ${localDevice.p2pId}, cloudKey: ${localDevice.checkUserModel.cloudKey}"
            )
            devices.add(device)
            // Each did is emitted right after its device is added to the list.
            _initDeviceFromStorage.emit(device.did)
        }
    }

    fun initDevices(network: Boolean, currentWifi: String = "") {
        coroutineScope.launch(Dispatchers.IO) {
            try {
                restoreDevice()
                //初始化设备信息完成
                logManager.logD("post initDeviceSucceed,value: true")
                // Success is reported once the list is restored, before any startP2P call.
                _initDeviceListSucceed.emit(true)

                updateDevicesSize()

                // p2pSOReady is sent one second after the list is ready.
                delay(1000)
                _p2pSOReady.emit(true)

                //逐个startP2P，每个间隔500ms
                if (!network) {
                    // Without network, only the device whose did equals currentWifi is started.
                    devices.forEach { device ->
                        if (device.did == currentWifi) {
                            device.startP2P()
                        }
                    }
                } else {
                    devices.forEach { device ->
                        device.startP2P()
                        // Starts are spaced 500 ms apart, so four devices take about two seconds.
                        delay(500)
                    }
                }
            } catch (e: Exception) {
                // A failure after the restore means collectors may see true and then false.
                logManager.logD("post initDeviceSucceed,value: false")
                _initDeviceListSucceed.emit(false)
                _p2pSOReady.emit(false)

                updateDevicesSize()
            }
        }
    }

    fun connectDevice(p2pId: String) {
        val device = getDeviceByDid(p2pId) ?: run {
            logManager.logD("device == null")
            return
        }
        coroutineScope.launch(Dispatchers.IO) {
            logManager.logD("connectDevice start p2p")
            device.startP2P()
        }
    }

    suspend fun refreshDevices() {
        resetAllCacheModel()
       // The result is sent before any reconnect starts, so it does not report reconnect outcomes.
       _refreshDeviceListResult.emit(Pair(true, 0))
        //重联设备
        coroutineScope.launch(Dispatchers.IO) {
            devices.forEach {
                // Only devices in state group 2 are reconnected.
                if (getDeviceStateGroup(it.p2pId) == 2) {
                    reconnectDevice(it.p2pId)
                }
            }
            updateDevicesSize()
        }
    }

    suspend fun reconnectDevice(p2pId: String) {
        val device = getDeviceByDid(p2pId) ?: return
        device.stopP2P()
        delay(500)
        device.startP2P()
    }

    fun disConnectDevice(did: String) {
        val device = getDeviceByDid(did) ?: run {
            logManager.logD("device == null")
            return
        }
        logManager.logD("disConnectDevice stopP2P")
        // Unlike connectDevice, stopP2P runs on the caller's thread.
        device.stopP2P()
    }

    private fun getDeviceByP2PId(p2pId: String): Device? = devices.firstOrNull { it.p2PId == p2pId }

}
