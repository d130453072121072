package com.elneren.remotedevice

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.cmd.ReplyCheckOtaModel
import com.elneren.remotedevice.cmd.ReplyCheckUserModel
import com.elneren.remotedevice.cmd.ReplyPushPlayFile
import com.elneren.remotedevice.cmd.ReplyScanWifiModel
import com.elneren.shomecam.core.decoder.DecoderThreadFactory
import com.elneren.shomecam.core.http.HttpRepository
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.p2p.P2PManager
import com.elneren.shomecam.core.utils.path.PathUtils

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DeviceRepository constructor(
    private val p2pManager: P2PManager,
    private val logManager: LogManager,
    private val pathUtils: PathUtils,
    private val preferencesUtils: PreferencesUtils,
    private val customVideoRecord: CustomVideoRecord,
    private val decoderThreadFactory: DecoderThreadFactory,
    private val httpRepository: HttpRepository,
    private val deviceCache: DeviceCache
) : DeviceMessageManager.DeviceMessageListener,
    DeviceMessageManager.PicTransInterface,
    DeviceMessageManager.VideoTransInterface {

    /**
     * 协程
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val deviceLock = Mutex()
    private val devices = mutableListOf<Device>()
    private val statusHashMap = ConcurrentHashMap<String, DevicePPPPStatus>()

    private var coverThumbYmd = ""

    private var sdVideoName = ""

    private var currentDownloadFileName = ""

    private var querySdDate = ""

    private var phoneRecordTimerJob: Job? = null
    private var recordTimeoutJob: Job? = null

    private var sendingRecPicList: Boolean = false

    val configWifiResult = MutableLiveData<ConfigWifiModel>()
    val getDeviceTfRecordYears = MutableLiveData<Event<YearsModel>>()
    val _getDeviceTfRecordList = MutableSharedFlow<List<ItemSDVideoModel>>()
    val getDeviceTfRecordList = _getDeviceTfRecordList as SharedFlow<List<ItemSDVideoModel>>
    val pushPlayFile = MutableLiveData<Event<Pair<String, ReplyPushPlayFile>>>()
    val scanWifi = MutableLiveData<ReplyScanWifiModel>()

    /**
     * replay = 1 hands the latest value to collectors that subscribe after it was emitted.
     */
    private val _checkUserUpdate = MutableSharedFlow<Pair<String, ReplyCheckUserModel>>(replay = 1)
    val checkUserUpdate = _checkUserUpdate as SharedFlow<Pair<String, ReplyCheckUserModel>>

    private val _initDeviceFromStorage = MutableSharedFlow<String>(replay = 1)
    val initDeviceFromStorage = _initDeviceFromStorage as SharedFlow<String>

    private val _removeDeviceResult = MutableSharedFlow<Pair<Boolean, String>>(replay = 1)
    val removeDeviceResult = _removeDeviceResult.asSharedFlow()

    private val _addDeviceResult = MutableSharedFlow<Pair<Boolean, String>>(replay = 1)
    val addDeviceResult = _addDeviceResult.asSharedFlow()

    val deviceUpgradingNotify = MutableLiveData<Event<Boolean>>()

    val deviceNewVersionNotify = MutableLiveData<Event<Boolean>>()

    private val _refreshLiveCoverImage = MutableSharedFlow<String>(replay = 1)
    val refreshLiveCoverImage = _refreshLiveCoverImage.asSharedFlow()

    val updateDeviceNameLD = MutableLiveData<Event<Pair<String, String>>>()

    /**
     * P2P SO已加载成功
     */
    private val _p2pSOReady = MutableSharedFlow<Boolean>(replay = 1)
    val p2pSOReady = _p2pSOReady.asSharedFlow()

    /**
     * 设备列表，数据初始化，通知刷新
     */
    private val _initDeviceListSucceed = MutableSharedFlow<Boolean>(replay = 1)
    val initDeviceListSucceed = _initDeviceListSucceed.asSharedFlow()

    /**
     * 刷新设备列表结束
     */
    private val _refreshDeviceListResult = MutableSharedFlow<Pair<Boolean, Int>>()
    /**
     * No replay: a result emitted while nobody collects is lost.
     */
    val refreshDeviceListResult = _refreshDeviceListResult.asSharedFlow()

    val checkOtaProgress = MutableLiveData<Event<ReplyCheckOtaModel>>()

    /**
     * 业务属性
     */
    val devicesSize = ObservableField(0)
    val onLineDevicesSize = ObservableField(0)

    private var lastPtzPressTime = 0L

    val phoneRecordTime = ObservableField("")

    /**
     * 发射的属性
     */
    private val _deviceStatusFlow =
        MutableStateFlow(Pair("", DeviceStatusModel(DevicePPPPStatus.DEVICE_PPPP_STATUS_OFFLINE, "")))
    /**
     * Exposed read-only; collectors first get the placeholder pair with an empty p2pId and offline
     * status, and repeated equal pairs are not re-delivered.
     */
    val deviceStatusFlow = _deviceStatusFlow as SharedFlow<Pair<String, DeviceStatusModel>>

    /**
     * The 64-slot buffer lets tryEmit succeed without suspending while slow collectors lag by up
     * to 64 items.
     */
    private val _updateDeviceFeaturesFlow = MutableSharedFlow<String>(extraBufferCapacity = 64)
    val updateDeviceFeaturesFlow = _updateDeviceFeaturesFlow.asSharedFlow()

    private val _coverImageFlow = MutableStateFlow("")
    val coverImageFlow = _coverImageFlow as SharedFlow<String>

    private val _downloadDataFlow = MutableSharedFlow<DownloadModel>(extraBufferCapacity = 64)
    val downloadDataFlow = _downloadDataFlow.asSharedFlow()
    private val recordListTemp = mutableListOf<ItemSDVideoModel>()

    /**
     * 初始化p2p
     */
    fun initRepository(network: Boolean, currentWifi: String) {
        // Registered before P2P init so that messages arriving during start-up already reach this
        // instance.
        DeviceMessageManager.setPicTransInterface(this)
        DeviceMessageManager.setVideoTransInterface(this)
        val connectMode =
            preferencesUtils.getInt("connectMode", 0)
        logManager.logD("init p2p use $connectMode,network: $network，currentWifi: $currentWifi")
        p2pManager.initP2P(coroutineScope, connectMode, object : P2PManager.InitP2PCallback {
            override fun initFinished() {
                logManager.logD("init p2p")
                // Devices are only loaded after the P2P layer reports it is ready.
                initDevices(network, currentWifi)
            }
        })
    }

    fun free() {
        p2pManager.exitP2P()
        phoneRecordTimerJob?.cancel()
        // A cancelled scope cannot start new coroutines, so launches after free() never run; the
        // repository is not reusable.
        coroutineScope.cancel()
    }

    /**
     * 收到图片消息
     */
    override fun picTransSnapshot(p2pId: String, fileName: String, bImage: ByteArray) {
        coroutineScope.launch(Dispatchers.IO) {
            // The lock is held across lookup, decode and write, so snapshots are handled one at a
            // time; withLock still unlocks on the early returns below.
            deviceLock.withLock {
                val device = getDeviceByP2PId(p2pId) ?: return@launch
                // decodeByteArray returns null for bytes it cannot decode; such snapshots are
                // ignored and no file is created.
                val db = BitmapFactory.decodeByteArray(bImage, 0, bImage.size) ?: return@launch
                val path = pathUtils.getSDTimePlaybackCoverImageParentPath(
                    device.p2pId,
                    coverThumbYmd
                )
                val directory = File(path)
                if (!directory.exists()) {
                    // mkdirs also creates any missing parent directories.
                    directory.mkdirs()
                }
                try {
                    val file = File(directory, fileName)
                    // Resolves both paths first so that a fileName with ".." parts or an absolute
                    // path, which would land outside the directory, is dropped before anything is
                    // written.
                    if (!file.canonicalFile.toPath().startsWith(directory.canonicalFile.toPath())) {
                        return@launch
                    }
                    FileOutputStream(file).use { out ->
                        if (db.compress(Bitmap.CompressFormat.JPEG, 40, out)) {
                            out.flush()
                        }
                    }
                    logManager.logD("cover path: ${file.absolutePath}")
                    val path = file.absolutePath
                    // StateFlow drops a value equal to the current one, so saving the same path
                    // twice does not notify collectors again.
                    _coverImageFlow.value = path
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        private const val MAX_DEVICES = 20
        private const val PPPP_MSG_TYPE_PPPP_STATUS = 0
    }

}
