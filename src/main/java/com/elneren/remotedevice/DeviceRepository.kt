/*
 * Keeps the app's list of cameras and stands between the screens and each Device. Callers pass a
 * did, and the repository finds the Device in its in-memory list and forwards the request, often
 * reading DeviceCache first or writing the answer back to it. Native callbacks from
 * DeviceMessageManager (reply JSON, connection status, snapshots and stream frames) arrive here
 * once initRepository has registered this object. They are turned into LiveData, SharedFlow and
 * StateFlow events or passed back to the matching Device. The list is changed only under
 * deviceLock, saved as JSON in preferences by saveDevices and rebuilt by restoreDevice after P2P
 * init reports finished. free exits P2P and cancels the shared scope, after which nothing new can
 * be launched.
 */
package com.elneren.remotedevice

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.FeedPlanModel
import com.elneren.remotedevice.cmd.ReplyChangeCloudKeyModel
import com.elneren.remotedevice.cmd.ReplyCheckOtaModel
import com.elneren.remotedevice.cmd.ReplyCheckUserModel
import com.elneren.remotedevice.cmd.ReplyGetAlarmModel
import com.elneren.remotedevice.cmd.ReplyGetAttributeModel
import com.elneren.remotedevice.cmd.ReplyGetCloudInfoModel
import com.elneren.remotedevice.cmd.ReplyGetCloudParmsModel
import com.elneren.remotedevice.cmd.ReplyGetCloudSupportModel
import com.elneren.remotedevice.cmd.ReplyGetDateTimeModel
import com.elneren.remotedevice.cmd.ReplyGetFeedPlansModel
import com.elneren.remotedevice.cmd.ReplyGetFeedRecordsListModel
import com.elneren.remotedevice.cmd.ReplyGetFrameRateMoel
import com.elneren.remotedevice.cmd.ReplyGetIdSvrModel
import com.elneren.remotedevice.cmd.ReplyGetParamsModel
import com.elneren.remotedevice.cmd.ReplyGetRecordListModel
import com.elneren.remotedevice.cmd.ReplyGetRecordParamModel
import com.elneren.remotedevice.cmd.ReplyGetRestartTimeModel
import com.elneren.remotedevice.cmd.ReplyGetSdModel
import com.elneren.remotedevice.cmd.ReplyGetShareUsersModel
import com.elneren.remotedevice.cmd.ReplyGetTrackModel
import com.elneren.remotedevice.cmd.ReplyGetWhiteLightModel
import com.elneren.remotedevice.cmd.ReplyGetWifiModel
import com.elneren.remotedevice.cmd.ReplyPushPlayFile
import com.elneren.remotedevice.cmd.ReplyScanWifiModel
import com.elneren.remotedevice.cmd.ReplySetIdSvrModel
import com.elneren.remotedevice.cmd.ShareDeviceModel
import com.elneren.shomecam.core.decoder.DecoderThreadFactory
import com.elneren.shomecam.core.http.HttpException
import com.elneren.shomecam.core.http.HttpRepository
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.json.TCGson
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.p2p.P2PManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import `object`.p2pipcam.nativecaller.NativeCaller

/**
 * Implements the three DeviceMessageManager callback interfaces, but gets nothing until
 * initRepository assigns this instance to the manager's shared listener properties; a second
 * repository calling initRepository would take those slots over.
 */
class DeviceRepository constructor(
    private val p2pManager: P2PManager,
    internal val logManager: LogManager,
    private val pathUtils: PathUtils,
    private val preferencesUtils: PreferencesUtils,
    private val customVideoRecord: CustomVideoRecord,
    private val decoderThreadFactory: DecoderThreadFactory,
    private val httpRepository: HttpRepository,
    internal val deviceCache: DeviceCache
) : DeviceMessageManager.DeviceMessageListener,
    DeviceMessageManager.PicTransInterface,
    DeviceMessageManager.VideoTransInterface {

    /**
     * 协程
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Coroutine Mutex, which is not reentrant: a coroutine holding it must not suspend on another
     * withLock. saveDevices only launches a new coroutine, so calling it while holding the lock
     * queues the write until the lock is released.
     */
    private val deviceLock = Mutex()
    /**
     * The newest added device is inserted at index 0, and restored devices keep their stored
     * order; lookups by did or p2p id return the first match.
     */
    private val devices = mutableListOf<Device>()
    /**
     * Last status reported per p2p id, recorded even when no Device matches yet, so addDevice can
     * give a new Device a status that arrived before it was added.
     */
    private val statusHashMap = ConcurrentHashMap<String, DevicePPPPStatus>()

    /** 最近一次请求封面图时的日期。 */
    private var coverThumbYmd = ""

    /**
     * File name of the current SD playback, set by startVideoFiles, dragSdTimeLine and reply 210,
     * and reused by the audio toggles, replayVideoFile and pauseVideoFile. There is one value for
     * the whole repository, not one per device.
     */
    private var sdVideoName = ""

    /**
     * Read by VideoTrans_H264H265 and attached to each emitted DownloadModel.
     */
    private var currentDownloadFileName = ""

    /**
     * Date last passed to getRecordList.
     */
    private var querySdDate = ""

    /**
     * Ticker that writes phoneRecordTime; startPhoneRecordTimer cancels any previous one before
     * starting a new one, so at most one runs.
     */
    private var phoneRecordTimerJob: Job? = null
    /**
     * Five-second timer that the 206 branch restarts on each page; if no closing page arrives in
     * time, whatever has been collected is emitted anyway.
     */
    private var recordTimeoutJob: Job? = null

    /** 是否正在批量获取封面图。 */
    private var sendingRecPicList: Boolean = false

    val configWifiResult = MutableLiveData<ConfigWifiModel>()
    /**
     * Posted from reply 205 once YearsModel.jsonToModel parses it; a JSONException posts nothing.
     */
    val getDeviceTfRecordYears = MutableLiveData<Event<YearsModel>>()
    /**
     * Default MutableSharedFlow with no replay and no buffer: emit suspends until every current
     * subscriber has taken the list, and a list emitted while nobody collects is lost.
     */
    val _getDeviceTfRecordList = MutableSharedFlow<List<ItemSDVideoModel>>()
    val getDeviceTfRecordList = _getDeviceTfRecordList as SharedFlow<List<ItemSDVideoModel>>
    /**
     * Posted on reply 210 together with the sending p2p id; the same reply also updates
     * sdVideoName.
     */
    val pushPlayFile = MutableLiveData<Event<Pair<String, ReplyPushPlayFile>>>()
    /**
     * Receives the result of parseScanWifiModel on reply 113, which can be null when parsing
     * fails.
     */
    val scanWifi = MutableLiveData<ReplyScanWifiModel>()

    /**
     * replay = 1, so a collector that subscribes after login still gets the last successful
     * check_user pair; only handleCheckUserSuccess emits here.
     */
    private val _checkUserUpdate = MutableSharedFlow<Pair<String, ReplyCheckUserModel>>(replay = 1)
    val checkUserUpdate = _checkUserUpdate as SharedFlow<Pair<String, ReplyCheckUserModel>>

    /**
     * replay = 1 keeps only the last restored did, so a late collector sees one device, not every
     * device restored.
     */
    private val _initDeviceFromStorage = MutableSharedFlow<String>(replay = 1)
    val initDeviceFromStorage = _initDeviceFromStorage as SharedFlow<String>

    /**
     * The first value is success; the second is the device ID, or on failure a message shown to
     * the user. Add and remove results are events with no replay: a list made later reads the
     * devices themselves.
     */
    private val _removeDeviceResult = MutableSharedFlow<Pair<Boolean, String>>(extraBufferCapacity = 64)
    val removeDeviceResult = _removeDeviceResult.asSharedFlow()

    /**
     * tryEmit in addDevice never suspends; with the 64-slot buffer it drops the result only when a
     * subscriber falls 64 events behind, and with no subscribers the value is simply not kept.
     */
    private val _addDeviceResult = MutableSharedFlow<Pair<Boolean, String>>(extraBufferCapacity = 64)
    val addDeviceResult = _addDeviceResult.asSharedFlow()

    val deviceUpgradingNotify = MutableLiveData<Event<Boolean>>()

    /**
     * Posted with true whenever PPPPMsgNotifyCallback receives message type 9090.
     */
    val deviceNewVersionNotify = MutableLiveData<Event<Boolean>>()

    /**
     * replay = 1, so a screen opened later still gets the last did whose cover changed.
     */
    private val _refreshLiveCoverImage = MutableSharedFlow<String>(replay = 1)
    val refreshLiveCoverImage = _refreshLiveCoverImage.asSharedFlow()

    /**
     * Posted by updateDeviceName and by apSetWifiConfigWifi, which renames the device.
     */
    val updateDeviceNameLD = MutableLiveData<Event<Pair<String, String>>>()

    /**
     * P2P SO已加载成功
     */
    private val _p2pSOReady = MutableSharedFlow<Boolean>(replay = 1)
    /**
     * initDevices emits true one second after the list is ready, or false if restoring or starting
     * throws.
     */
    val p2pSOReady = _p2pSOReady.asSharedFlow()

    /**
     * 设备列表，数据初始化，通知刷新
     */
    private val _initDeviceListSucceed = MutableSharedFlow<Boolean>(replay = 1)
    /**
     * true after restoreDevice finishes in initDevices, false from its catch block.
     */
    val initDeviceListSucceed = _initDeviceListSucceed.asSharedFlow()

    /**
     * 刷新设备列表结束
     */
    private val _refreshDeviceListResult = MutableSharedFlow<Pair<Boolean, Int>>()
    /**
     * No replay and no buffer, so refreshDevices suspends on emit until current collectors take
     * the value; only refreshDevices emits here, always Pair(true, 0).
     */
    val refreshDeviceListResult = _refreshDeviceListResult.asSharedFlow()

    /**
     * Posted for every reply 406 that parses into ReplyCheckOtaModel.
     */
    val checkOtaProgress = MutableLiveData<Event<ReplyCheckOtaModel>>()

    /**
     * 业务属性
     */
    val devicesSize = ObservableField(0)
    /**
     * Both counts are written by updateDevicesSize, which usually runs on IO threads, so observers
     * of these fields are called from those threads.
     */
    val onLineDevicesSize = ObservableField(0)

    /**
     * Shared by all one-step moves (up, down, left, right), so a press in one direction also
     * blocks the others for the next second. Held per instance, not per device id.
     */
    private var lastPtzPressTime = 0L

    /**
     * Holds the elapsed recording time formatted by getTimeDesc, e.g. "00:07", and goes back to ""
     * when recording stops.
     */
    val phoneRecordTime = ObservableField("")

    /**
     * 发射的属性
     */
    private val _deviceStatusFlow =
        MutableStateFlow(Pair("", DeviceStatusModel(DevicePPPPStatus.DEVICE_PPPP_STATUS_OFFLINE, "")))
    /**
     * A StateFlow exposed as a SharedFlow: it keeps only the latest pair and skips a pair equal to
     * the current one, so quick changes, even across different devices, can reach collectors as
     * just the last. It starts as an empty did with OFFLINE.
     */
    val deviceStatusFlow = _deviceStatusFlow as SharedFlow<Pair<String, DeviceStatusModel>>

    private val _updateDeviceFeaturesFlow = MutableSharedFlow<String>(extraBufferCapacity = 64)
    /**
     * Carries the id of a device whose rights or features changed; the 64-slot buffer lets
     * refreshDeviceFeatures use tryEmit from non-suspending code.
     */
    val updateDeviceFeaturesFlow = _updateDeviceFeaturesFlow.asSharedFlow()

    /** Dids the camera list re-added after a failed connection; it refreshes their covers once the list has loaded. */
    val withoutCoverImageList: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Asks the camera list to read the device's rights and features again. */
    fun refreshDeviceFeatures(did: String) {
        // tryEmit returns false instead of suspending if the buffer is full; that result is
        // ignored.
        _updateDeviceFeaturesFlow.tryEmit(did)
    }

    /**
     * Last saved cover path; as a StateFlow it does not notify again when the same path is written
     * twice in a row.
     */
    private val _coverImageFlow = MutableStateFlow("")
    val coverImageFlow = _coverImageFlow as SharedFlow<String>

    //推流下载的文件设备相关数据
    private val _downloadDataFlow = MutableSharedFlow<DownloadModel>(extraBufferCapacity = 64)
    /**
     * With extraBufferCapacity 64 and the default overflow rule, the per-frame emit coroutines
     * wait instead of dropping frames once 64 frames are queued behind a slow collector.
     */
    val downloadDataFlow = _downloadDataFlow.asSharedFlow()
    // Record names collected across paged 206 replies until the device reports no more pages
    private val recordListTemp = mutableListOf<ItemSDVideoModel>()

    /** Returns the collected names in reverse arrival order and empties the buffer. */
    private fun takeRecordList(): List<ItemSDVideoModel> = synchronized(recordListTemp) {
        // reversed() builds a new list, so clearing the buffer afterwards leaves the returned list
        // intact.
        recordListTemp.reversed().also { recordListTemp.clear() }
    }

    /**
     * 初始化p2p
     */
    fun initRepository(network: Boolean, currentWifi: String) {
        // From here on, snapshot, frame and reply/status callbacks from the native layer reach
        // this instance.
        DeviceMessageManager.picTransInterface = this
        DeviceMessageManager.videoTransInterface = this
        DeviceMessageManager.deviceMessageListener = this
        // Connect mode comes from preferences, with 0 when nothing is stored, and is passed
        // straight to initP2P.
        val connectMode =
            preferencesUtils.getInt("connectMode", 0)
        logManager.logD("init p2p use $connectMode,network: $network，currentWifi: $currentWifi")
        // initDevices runs only from this callback, so stored devices are neither loaded nor
        // started until P2P init reports finished.
        p2pManager.initP2P(coroutineScope, connectMode, object : P2PManager.InitP2PCallback {
            override fun initFinished() {
                logManager.logD("init p2p")
                initDevices(network, currentWifi)
            }
        })
    }

    /**
     * Exits P2P, stops the record ticker, then cancels the scope, which also cancels pending cover
     * saves, status emissions and timers. A cancelled scope cannot launch again, so the repository
     * cannot be reused after this.
     */
    fun free() {
        p2pManager.exitP2P()
        phoneRecordTimerJob?.cancel()
        coroutineScope.cancel()
    }

    /**
     * 收到图片消息
     */
    override fun picTransSnapshot(p2pId: String, fileName: String, bImage: ByteArray) {
        // Each snapshot is saved in its own IO coroutine under deviceLock, so writes run one at a
        // time and wait behind list changes.
        coroutineScope.launch(Dispatchers.IO) {
            deviceLock.withLock {
                // An unknown p2p id, or bytes BitmapFactory cannot decode, ends the job with
                // nothing saved.
                val device = getDeviceByP2PId(p2pId) ?: return@launch
                val bitmap = BitmapFactory.decodeByteArray(bImage, 0, bImage.size) ?: return@launch
                // The folder uses coverThumbYmd, the date of the last getRecPicList or
                // getRecPicOne call, not anything in the snapshot; a picture arriving after
                // another date was requested is stored under that newer date.
                val path = pathUtils.getSDTimePlaybackCoverImageParentPath(
                    device.p2pId,
                    coverThumbYmd
                )
                val directory = File(path)
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                try {
                    val file = File(directory, fileName)
                    // fileName comes from the device; a name whose canonical path leaves the cover
                    // folder, such as "../x", is dropped without writing anything.
                    if (!file.canonicalFile.toPath().startsWith(directory.canonicalFile.toPath())) {
                        return@launch
                    }
                    // JPEG at quality 40; the file is opened before compressing, and the path
                    // below is published whether or not compress returns true.
                    FileOutputStream(file).use { out ->
                        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 40, out)) {
                            out.flush()
                        }
                    }
                    logManager.logD("cover path: ${file.absolutePath}")
                    // Publishing the path last means collectors are told only after the stream is
                    // closed by use.
                    _coverImageFlow.value = file.absolutePath
                } catch (e: Exception) {
                    // Write errors are printed and swallowed; no event is sent and the previous
                    // cover path stays in the flow.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * MAX_DEVICES caps addDevice for new dids, message type 0 is the connection-status notice, and
     * the key suffix is appended to a did to name the stored cloud-support JSON.
     */
    companion object {
        private const val MAX_DEVICES = 20
        private const val PPPP_MSG_TYPE_PPPP_STATUS = 0
        private const val KEY_GET_CLOUD_SUPPORT = "getCloudSupport"
    }

    /**
     * Routes each device reply by its cmd field: replies in the first group go back to the owning
     * Device, and a few list, scan, playback and OTA replies become repository events here.
     */
    override fun ReplyMessageCallback(p2pId: String, replyMessage: String) {
        logManager.logD("p2pId: $p2pId\nreplyMessage: $replyMessage")
        // Text that is not valid JSON is logged and dropped before any parsing.
        if (!TCGson.isValidJson(replyMessage)) {
            logManager.logD("p2pId: $p2pId\n isValidJson: false")
            return
        }

        // A header that fails to parse becomes null, which matches no branch, so the reply is
        // ignored after the device lookup.
        val replyHeader = try {
            TCGson.fromJson(replyMessage, BaseReplyHeader::class.java)
        } catch (_: Exception) {
            null
        }

        // Replies from a p2p id not in the list are dropped, including check_user replies.
        val device = getDeviceByP2PId(p2pId) ?: return

        // Codes outside every branch, such as 203, are dropped silently.
        when (replyHeader?.cmd) {
            1, 101, 102, 103, 106, 107,
            108, 109, 110, 112, 114, 117,
            120, 122, 125, 126, 128, 137,
            199, 200, 201, 202, 207, 208,

            300, 304, 305, 500, 501, 507,
            508, 601, 602, 603, 604, 701,
            702, 703, 704, 710, 711, 712,
            713, 801, 802, 901, 902, 903,
            904,
            3001, 3002, 3003, 3004, 3005, 3006,
            9000, 9001, 9002, 9003
                -> {
                // Commands in this group are all handled off the calling thread by
                // forwardCommandReply.
                coroutineScope.launch(Dispatchers.IO) {
                    // Each reply gets its own IO coroutine, so two replies for one device are not
                    // guaranteed to be forwarded in arrival order.
                    device.forwardCommandReply(replyMessage)
                }
            }
            100 -> {
                // check_user replies are handled here instead of being forwarded;
                // checkUserCallback then runs the login follow-up on IO.
                val response = TCGson.fromJson(replyMessage, ReplyCheckUserModel::class.java)
                response?.let { checkUserCallback(p2pId, it) }
            }
            113 -> {
                // Posted on the LiveData first, null included, and then also forwarded to the
                // Device.
                val response = parseScanWifiModel(replyMessage)
                // The scan result is published before forwardScanWifiReply runs on IO.
                scanWifi.postValue(response)
                coroutineScope.launch(Dispatchers.IO) {
                    device.forwardScanWifiReply(replyMessage)
                }
            }
            205 -> {
                try {
                    // Only JSONException is caught here; any other exception from YearsModel
                    // reaches the native callback thread.
                    val model = YearsModel.jsonToModel(replyMessage)
                    getDeviceTfRecordYears.postValue(Event(model))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            206 -> {
                try {
                    // Every page restarts the five-second timer, so the timeout counts from the
                    // latest page: pages at 0 s and 3 s with no closing page flush at about 8 s.
                    recordTimeoutJob?.cancel()
                    recordTimeoutJob = coroutineScope.launch(Dispatchers.IO) {
                        delay(5000)
                        // Taking the names also clears the buffer, so the next listing starts
                        // from an empty buffer.
                        val records = takeRecordList()
                        if (records.isNotEmpty()) {
                            _getDeviceTfRecordList.emit(records)
                        }
                        recordTimeoutJob = null
                    }

                    val model = TCGson.fromJson<ReplyGetRecordListModel>(
                        replyMessage,
                        object :
                            TypeToken<ReplyGetRecordListModel>() {}.type
                    )
                    model?.let {
                        // A page whose record_names is null still counts: it adds nothing, but its
                        // has_more can close the listing.
                        val list = it.record_names?.map { fileName ->
                            ItemSDVideoModel(p2pId, fileName, true, pathUtils)
                        } ?: emptyList()
                        // Locks on the same list as takeRecordList and getRecordList, so adding,
                        // clearing and taking never interleave.
                        synchronized(recordListTemp) { recordListTemp.addAll(list) }

                        // has_more == 0 ends the listing: the timer is cancelled and the names go
                        // out at once; any other value waits for more pages or the timeout.
                        if (it.has_more == 0) {
                            recordTimeoutJob?.cancel()
                            recordTimeoutJob = null

                            // Taken before launching, so a listing started right afterwards begins
                            // with an empty buffer even if the emit below has not run yet.
                            val records = takeRecordList()
                            coroutineScope.launch(Dispatchers.IO) {
                                _getDeviceTfRecordList.emit(records)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while parsing a page is only logged; names already collected
                    // stay in the buffer for the timer to flush.
                    logManager.logE("206: ${e.message}")
                }
            }
            210 -> {
                val model = TCGson.fromJson(
                    replyMessage, ReplyPushPlayFile::class.java
                )
                model?.let {
                    pushPlayFile.postValue(Event(Pair(p2pId, it)))
                    // Remembered so later audio toggles, replay and pause act on the file this
                    // reply named.
                    sdVideoName = it.fileName
                }
            }
            406 -> {
                val model = TCGson.fromJson(
                    replyMessage, ReplyCheckOtaModel::class.java
                )
                model?.let {
                    // A reply that parses to null posts nothing.
                    checkOtaProgress.postValue(Event(it))
                }
            }
        }
    }

    /**
     * Saves the reply on the Device and persists it before acting on result, so the stored list
     * keeps the last check_user answer even after a failed login; a null model is ignored.
     */
    fun checkUserCallback(
        p2pId: String,
        model: ReplyCheckUserModel?
    ) {
        logManager.logD("checkUserCallback: model")
        if (model == null) return

        coroutineScope.launch(Dispatchers.IO) {
            // Looked up under the lock; an unknown p2p id is logged and the coroutine ends.
            val device = deviceLock.withLock {
                getDeviceByP2PId(p2pId) ?: run {
                    logManager.logE("Device not found for p2pId: $p2pId")
                    return@launch
                }
            }

            // Update device information
            deviceLock.withLock {
                // saveDevices only queues its own locked write, which runs after this block
                // releases the lock.
                device.updateCheckUser(model)
                saveDevices()
            }

            // 0, -1, -3 and -4 each have a handler; any other result stops P2P without changing
            // the status or rights.
            when (model.result) {
                0 -> handleCheckUserSuccess(device, model)
                -1 -> handleUserNonexistent(device, model)
                -3 -> handlePasswordError(device, model)
                -4 -> handleHaveUserError(device, model)
                else -> {
                    logManager.logD("checkUser failed with result: ${model.result}")
                    device.stopP2P()
                }
            }
        }
    }

    /**
     * 处理设备上线后的用户检查
     */
    private suspend fun handleCheckUserSuccess(device: Device, model: ReplyCheckUserModel) {
        // Steps run in order on the IO coroutine from checkUserCallback: announce the login, read
        // params and attributes, adjust ICUT for one sensor, set up the video flows, announce new
        // features, then send the phone's time and push settings.
        val p2pId = device.p2pId
        logManager.logD("checkUser success for $p2pId")

        // 发送更新事件
        _checkUserUpdate.emit(Pair(p2pId, model))
        logManager.logD("_checkUserUpdate emit")

        // 1. 先获取参数和属性
        logManager.logD("$p2pId - start getting params and attributes")
        // Both reads go through the cache helpers, so a warm cache answers at once and refreshes
        // in the background; a thrown DeviceException, such as -503 after removal, is logged and
        // treated as missing.
        val paramsResult = try {
            getAllParams(device.did).getOrNull()
        } catch (e: Exception) {
            logManager.logE("Failed to get params for $p2pId: ${e.message}")
            null
        }
        val attrResult = try {
            getAttribute(device.did).getOrNull()
        } catch (e: Exception) {
            logManager.logE("Failed to get attribute for $p2pId: ${e.message}")
            null
        }
        logManager.logD("$p2pId - paramsResult: ${paramsResult != null}, attrResult: ${attrResult != null}")

        // Devices with this sensor get ICUT set to 0 at every successful login, and supportICUT
        // reports false for them; the Result of setIcut is not checked.
        if(attrResult?.sensor == "gc02m1") {
            device.setIcut(0);
        }

        // With no attributes, or no lensCount in them, one lens is assumed.
        val lensCount = attrResult?.lensCount ?: 1
        device.initVideoFlows(lensCount)
        // 通知更新设备流
        _updateDeviceFeaturesFlow.emit(device.p2pId)

        // 2. 打印设备状态
        val canViewLive = canViewLive(device.p2pId)
        val isOnline = device.isOnline()
        logManager.logD("$p2pId - features updated, canViewLive: $canViewLive, isOnline: $isOnline")

        // 3. 设置时间和推送
        try {
            // Offset in seconds from UTC for the current instant, daylight time included: UTC+8
            // gives 28800000 / 1000 = 28800. time is Unix seconds.
            val offset =
                TimeZone.getDefault().getOffset(Date().time) / 1000
            val time = System.currentTimeMillis() / 1000
            device.setDateTime(offset, time)
            // setCyPushCloudVideo throws HttpException when the app config lacks a push address;
            // that and any other failure here is only logged, and both Results are ignored.
            setCyPushCloudVideo(device.p2pId, true, true)

        } catch (e: Exception) {
            logManager.logE("Failed to set datetime/push for $p2pId: ${e.message}")
        }
    }

    /**
     * Online means the native check returned 0 to 60 inclusive; negative or larger results count
     * as offline.
     */
    fun checkDeviceOnline(did: String): Boolean {
        val ret = NativeCaller.PPPPCheckDevOnline(did)
        logManager.logD("checkDeviceOnline: $ret")
        return ret in 0..60;
    }

    /**
     * 用户不存在
     */
    private fun handleUserNonexistent(device: Device, model: ReplyCheckUserModel) {
        // Rights are reset, the status is set along with the user name the device reports
        // (nowuser, or "" if absent), and P2P is stopped; then the list is asked to read features
        // again.
        logManager.logD("nonexist user did: ${device.p2pId} user: ${device.user}")

        device.devicePermissionGroup = DevicePermissionGroup.DEVICE_PERMISSION_GROUP_UNKNOWN
        updateDeviceStatus(
            device,
            DevicePPPPStatus.DEVICE_PPPP_STATUS_INVALID_USER,
            model.nowuser ?: ""
        )
        // Stopped after the status change, so the INVALID_USER status is published first.
        device.stopP2P()

        coroutineScope.launch(Dispatchers.IO) {
            _updateDeviceFeaturesFlow.emit(device.p2pId)
        }
    }

    /**
     * 密码错误
     */
    private fun handlePasswordError(device: Device, model: ReplyCheckUserModel) {
        logManager.logD("Password error for ${device.p2pId}")

        // Same sequence as the nonexistent-user case, with status ERROR.
        device.devicePermissionGroup = DevicePermissionGroup.DEVICE_PERMISSION_GROUP_UNKNOWN
        updateDeviceStatus(
            device,
            DevicePPPPStatus.DEVICE_PPPP_STATUS_ERROR,
            model.nowuser ?: ""
        )
        device.stopP2P()
        coroutineScope.launch(Dispatchers.IO) {
            _updateDeviceFeaturesFlow.emit(device.p2pId)
        }
    }

    /**
     * 其他设备已登录
     */
    private fun handleHaveUserError(device: Device, model: ReplyCheckUserModel) {
        logManager.logD("handleHaveUserError ${device.p2pId}")

        // Unlike the other two failure handlers, rights are left unchanged and P2P is stopped
        // before the status is set.
        device.stopP2P()
        updateDeviceStatus(
            device,
            DevicePPPPStatus.DEVICE_PPPP_STATUS_USER_HAVELOGIN,
            model.nowuser ?: ""
        )
        coroutineScope.launch(Dispatchers.IO) {
            _updateDeviceFeaturesFlow.emit(device.p2pId)
        }
    }

    // DeviceMessageListener

    override fun PPPPMsgNotifyCallback(model: BSMsgModel) {

        // param carries the status code when type is 0; other types use it differently or not at
        // all.
        val param = model.param
        val p2pId = model.p2pId
        val messageType = model.type

        when (messageType) {
            PPPP_MSG_TYPE_PPPP_STATUS -> {
                // 连接状态变化
                val status = DevicePPPPStatus.fromCode(param)
                // lock() and unlock() in try/finally instead of withLock; the return@launch below
                // still passes through finally, so the lock is released.
                coroutineScope.launch(Dispatchers.IO) {
                    deviceLock.lock()
                    try {
                        // Recorded before the lookup, so a status for a device not yet added is
                        // kept for addDevice.
                        statusHashMap[p2pId] = status
                        val device = getDeviceByP2PId(p2pId)
                        if (device == null) {
                            logManager.logD("p2pID: $p2pId device not found, status: $status")
                            return@launch
                        }
                        logManager.logD("p2pID: $p2pId status changed to: $status")

                        // handleStatusChange runs only on a real change, so a repeated ONLINE does
                        // not send check_user a second time.
                        if (updateDeviceStatus(device, status, "")) {
                            handleStatusChange(device, status)
                        }
                    } finally {
                        deviceLock.unlock()
                    }
                }
            }

            // Posts true on every such notice and carries no version data.
            9090 -> {
                // 新固件版本通知
                deviceNewVersionNotify.postValue(Event(true))
            }
        }
    }

    /**
     * Called while PPPPMsgNotifyCallback holds deviceLock; nothing here takes the lock again.
     */
    private fun handleStatusChange(device: Device, status: DevicePPPPStatus) {
        when (status) {
            DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE -> {
                logManager.logD("Device ${device.did} is now online")
                // The check_user reply (cmd 100) brings the rights, cloud key, AP mode and lens setup.
                device.checkUser()
            }

            // Each of these failure statuses stops P2P in a new coroutine; INVALID_USER and
            // USER_HAVELOGIN fall to else, since their check_user handlers stop P2P themselves.
            DevicePPPPStatus.DEVICE_PPPP_STATUS_DISCONNECT,
            DevicePPPPStatus.DEVICE_PPPP_STATUS_ERROR,
            DevicePPPPStatus.DEVICE_PPPP_STATUS_TIMEOUT,
            DevicePPPPStatus.DEVICE_PPPP_STATUS_CONNECT_FAILED,
            DevicePPPPStatus.DEVICE_PPPP_STATUS_OTHER_LOGIN,
            DevicePPPPStatus.DEVICE_PPPP_STATUS_INVALID_ID -> {
                logManager.logD("Device ${device.did} disconnected with status: $status")
                coroutineScope.launch(Dispatchers.IO) {
                    disConnectDevice(device.did)
                }
            }

            else -> {
                logManager.logD("Device ${device.did} status: $status")
            }
        }
    }

    /**
     * Empty buffers are skipped; every other frame is wrapped with its p2p id, type flags and
     * frame number and handed to downloadDataFlow from its own IO coroutine.
     */
    override fun VideoTrans_H264H265(
        p2pId: String,
        h264: ByteArray,
        type: Int,
        h45: Int,
        framno: Int
    ) {
        if (h264.isEmpty()) return
        coroutineScope.launch(Dispatchers.IO) {
            // currentDownloadFileName is read when the coroutine runs, so the frame is tagged with
            // whatever startDownload last set at that moment.
            _downloadDataFlow.emit(DownloadModel(p2pId, h264, type, h45, framno, currentDownloadFileName))
        }
    }

    /**
     * 添加设备
     * p2pId: 设备P2P_ID
     * user: 设备用户名
     * pwd: 设备密码
     * accessType: 访问方式
     * serverConfig: 服务器配置
     */
    suspend fun addDevice(name: String, p2pId: String, user: String, pwd: String, accessType: String,serverConfig:String?): Pair<Boolean, String> {
        // The whole add runs under deviceLock, including the reconnect with its 500 ms pause;
        // saveDevices inside only queues a write for after release.
        deviceLock.withLock {
            // Matched by did: an existing device gets the new name and credentials and is saved,
            // but is not reconnected.
            val existingDevice = getDeviceByDid(p2pId)
            //如果设备已经存在，更新设备信息后直接返回
            if (existingDevice != null) {
                logManager.logD("Updating existing device: $p2pId")
                existingDevice.apply {
                    this.name = name
                    this.user = user
                    this.pwd = pwd
                    this.accessType = accessType
                }
                saveDevices()
                _addDeviceResult.tryEmit(Pair(true,existingDevice.did))
                return Pair(true,existingDevice.did)
            } else {
                // The limit applies only to new dids, so editing an existing device works even
                // when 20 are stored.
                if(devices.size>= MAX_DEVICES) {
                    _addDeviceResult.tryEmit(Pair(false,"您添加的相机已达到系统最大值，请删除某些无用的相机后再添加！"))
                    // 超过了设备数量上限
                    return Pair(false,"您添加的相机已达到系统最大值，请删除某些无用的相机后再添加！")
                }
                logManager.logD("Adding new device: $p2pId")
                val device = Device(
                    customVideoRecord = customVideoRecord,
                    decoderThreadFactory = decoderThreadFactory,
                    logManager = logManager,
                    preferencesUtils = preferencesUtils,
                    user = user,
                    pwd = pwd,
                    did = p2pId,
                    name = name,
                    accessType = accessType,
                    checkUser = ReplyCheckUserModel(),
                    serverConfig = serverConfig ?: "",
                )
                // New devices go to the front of the list.
                devices.add(0, device)
                logManager.logD("devices size : ${devices.size}")
                saveDevices()
                _addDeviceResult.tryEmit(Pair(true,p2pId))
                // Seeds the status from any status callback that came before the add; with none,
                // OFFLINE.
                updateDeviceStatus(device, statusHashMap[p2pId] ?: DevicePPPPStatus.DEVICE_PPPP_STATUS_OFFLINE,"")
                // reconnectDevice stops P2P, waits 500 ms and starts it again.
                reconnectDevice(device.p2pId)
                updateDevicesSize()
            }
            return Pair(true,p2pId)
        }
    }

    /**
     * 校验设备用户
     */
    fun checkUser(did: String){
        // Does nothing when the did is unknown.
        getDeviceByDid(did)?.checkUser()
    }

    /**
     * 通知封面图片数据更新
     */
    fun notifyLiveCoverImageUpdate(did: String) {
        // replay = 1 on the flow keeps the last did for screens that subscribe later.
        coroutineScope.launch(Dispatchers.IO) {
            logManager.logD("notifyLiveCoverImageUpdate did: $did")
            _refreshLiveCoverImage.emit(did)
        }
    }

    // Deleting a device by DID
    suspend fun removeDevice(did: String): Boolean {
        // An unknown did counts as success and emits (true, message) instead of (true, did), so
        // collectors cannot assume a did whenever the first value is true.
        logManager.logD("run removeDevice did: $did")
        val targetDevice = getDeviceByDid(did)
        // 设备不存在，直接返回删除成功
        if (targetDevice == null){
            logManager.logD("run getDeviceByDid is null: $did")
            _removeDeviceResult.emit(Pair(true, "当前设备已被删除"))
            return true
        }
        // Stops P2P, removes every entry with that p2p id, then saves, clears the cache for the
        // did and updates the counts; if nothing was removed, a failure message is emitted.
        deviceLock.withLock {
            val p2pId = targetDevice.p2pId
            logManager.logD("run disConnectDevice p2pId: $p2pId")
            disConnectDevice(p2pId)
            val isSuccess = devices.removeIf { it.p2pId == p2pId }
            if (isSuccess) {
                saveDevices()
                logManager.logD("run removeIf is succeed: $did")
                deviceCache.clearDevice(did)
                logManager.logD("after removeIf deviceList: ${devices.size}")
                _removeDeviceResult.emit(Pair(true, targetDevice.did))
                updateDevicesSize()
                return true
            } else {
                logManager.logD("removeIf failed: $did")
                _removeDeviceResult.emit(Pair(false, "删除设备失败"))
                return false
            }
        }
    }


    fun getDeviceSize(): Int {
        return devices.size
    }

    /**
     * Returns the backing list itself, so later adds and removals show through it.
     */
    fun getDevices(): List<Device> {
        return devices
    }

    fun getDevicesName(): List<String> = devices.map { it.name }

    /**
     * Throws DeviceException -503 when the did is unknown; the same code is used throughout this
     * class for that case.
     */
    @Throws(DeviceException::class)
    fun getVideoDataFlows(did: String): List<Flow<Bitmap>> =
            (getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")).getVideoDataFlows()


    /**
     * Also throws -503 for an unknown did despite the nullable return; null can only come from the
     * Device.
     */
    fun getAudioDataFlow(did: String): Flow<AudioData>? =
            (getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")).getAudioDataFlow()


    fun isOnline(did: String) = getDeviceByDid(did)?.isOnline() ?: false

    // A failed params request counts as "not unplugged".
    suspend fun unPluginSd(did: String) =
            (getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在"))
                    .getAllParams().getOrNull()?.sdstatu?.let { sdstatu -> sdstatu == 0 } ?: false



    /**
     * Maps status to 0 online, 1 initialising or connecting, 2 everything else, including an
     * unknown did (null); refreshDevices reconnects only group 2.
     */
    fun getDeviceStateGroup(did: String) = when (getDeviceByDid(did)?.p2pStatus) {
        DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE -> 0

        DevicePPPPStatus.DEVICE_PPPP_STATUS_INITIALING, DevicePPPPStatus.DEVICE_PPPP_STATUS_CONNECTING -> 1

        DevicePPPPStatus.DEVICE_PPPP_STATUS_INVALID_ID,
        DevicePPPPStatus.DEVICE_PPPP_STATUS_OTHER_LOGIN,
        DevicePPPPStatus.DEVICE_PPPP_STATUS_CONNECT_FAILED,
        DevicePPPPStatus.DEVICE_PPPP_STATUS_TIMEOUT,
        DevicePPPPStatus.DEVICE_PPPP_STATUS_ERROR,
        DevicePPPPStatus.DEVICE_PPPP_STATUS_DISCONNECT,
        DevicePPPPStatus.DEVICE_PPPP_STATUS_OFFLINE,
        DevicePPPPStatus.DEVICE_PPPP_STATUS_USER_HAVELOGIN,
        DevicePPPPStatus.DEVICE_PPPP_STATUS_INVALID_USER,
        DevicePPPPStatus.DEVICE_PPPP_STATUS_UNKNOWN,
        null -> 2
    }

    /**
     * One camera is assumed for an unknown did.
     */
    fun getDeviceCameraCount(did: String) = getDeviceByDid(did)?.getCameraCount() ?: 1

    /**
     * Reads DeviceCache only and never asks the device; 1 when nothing is cached.
     */
    suspend fun getResolution(did: String): Int = deviceCache.getParams(did)?.stream ?: 1

    suspend fun getRotMir(did: String): Int = deviceCache.getParams(did)?.rotmir ?: 0

    fun isAPMode(did: String) = getDeviceByDid(did)?.isAPMode() ?: false

    /**
     * Requires the right, an online device and a cached attribute entry, so the answer depends on
     * what DeviceCache already holds, not on a new request.
     */
    fun canViewLive(did: String) =
            getDeviceByDid(did)?.let { (it.canViewLive() && it.isOnline())
                    && deviceCache.getAttributePeek(did) != null } ?: false

    /**
     * Unlike SD playback, cloud playback does not require the device to be online.
     */
    fun canViewCloudPlayback(did: String) =
            getDeviceByDid(did)?.let { (it.canViewPlayback()) } ?: false

    /**
     * Needs the playback right, an online device and cached attributes.
     */
    fun canViewSdPlayback(did: String) =
            getDeviceByDid(did)?.let { (it.canViewPlayback() && it.isOnline())
                    && deviceCache.getAttributePeek(did) != null } ?: false

    fun canSetting(did: String) = getDeviceByDid(did)?.canSetting() ?: false

    /**
     * This and the four checks below all require the device to be online as well as the right.
     */
    fun canSharing(did: String) = getDeviceByDid(did)?.let { it.isOnline() && it.canSharing() } ?: false

    fun canReset(did: String) = getDeviceByDid(did)?.let { it.isOnline() && it.canReset() } ?: false

    fun canUpgrade(did: String) = getDeviceByDid(did)?.let { it.isOnline() && it.canUpgrade() } ?: false

    fun canClearCloudStorage(did: String) = getDeviceByDid(did)?.let { it.isOnline() && it.canClearCloudStorage() }
            ?: false

    fun canChangePwd(did: String) = getDeviceByDid(did)?.let { it.isOnline() && it.canChangePwd() } ?: false

    /**
     * Missing attributes count as no tracking support.
     */
    suspend fun supportHumTrack(did: String): Boolean {
        getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return getAttribute(did).getOrNull()?.hta?.let { it == 1 } ?: false
    }

    /**
     * Missing attributes count as supported, unlike tracking, PTZ and talk.
     */
    suspend fun supportSDPlayBack(did: String): Boolean {
        getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return getAttribute(did).getOrNull()?.supSdPB?.let { it == 1 } ?: true
    }

    /**
     * No lookup here: getAllParams throws -503 itself for an unknown did.
     */
    suspend fun supportFakeTf(did: String) =
            getAllParams(did).getOrNull()?.fakeTf?.let { it == 1 } ?: false

    suspend fun supportCloudPlayBack(did: String): Boolean {
        getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return getAttribute(did).getOrNull()?.supCloudPB?.let { it == 1 } ?: true
    }

    /**
     * 设备是否支持白光
     * @param did 设备唯一标识
     * @return true：支持, false:不支持
     */
    suspend fun supportWhiteLight(did: String): Boolean {
        getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // ?: binds tighter than ==, so this reads (supWL ?: 1) == 1 and missing attributes count
        // as supported.
        return getAttribute(did).getOrNull()?.supWL?:1 == 1
    }

    /**
     * 设备是否支持ICUT
     * @param did 设备唯一标识
     * @return true：支持, false:不支持
     */
    suspend fun supportICUT(did: String): Boolean {
        getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val attribute = getAttribute(did).getOrNull()
        attribute?.let {
            //gc02m1 传感器视为不支持ICUT
            if(it.sensor == "gc02m1"){
                return false
            }
        }
        // Same default: no attributes, or no supICUT, means supported.
        return attribute?.supICUT?:1 == 1

    }
    /**
     * 设备是否支持PTZ
     * @param did 设备唯一标识
     * @return true：支持, false:不支持
     */
    suspend fun supportPTZ(did: String): Boolean {
        getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // PTZ and talk default to 0, so missing attributes mean not supported.
        return getAttribute(did).getOrNull()?.supPTZ?:0 == 1

    }
    /**
     * 设备是否支持 对讲
     * @param did 设备唯一标识
     * @return true：支持, false:不支持
     */
    suspend fun supportSpeak(did: String): Boolean {
        getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return getAttribute(did).getOrNull()?.speak?:0 == 1

    }

    /**
     * 清理缓存
     */
    suspend fun resetAllCacheModel() {
        // Drops every cached entry for all devices; the next cached getter asks the device again.
        deviceCache.clearAll()
    }

    /**
     * 获取配置信息
     * @param did 设备唯一标识
     * @return 配置信息
     */
    suspend fun getAllParams(did: String): Result<ReplyGetParamsModel> {
        // A cache hit returns at once and launches a background read that overwrites the cache on
        // success; a miss waits for the device and caches a success.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // 优先从缓存获取
        val cache = deviceCache.getParams(did)
        if (cache != null) {
            logManager.logD("getAllParams from cache")
            //静默更新数据
            coroutineScope.launch(Dispatchers.IO) {
                // Failures of the background refresh are ignored, and the stale cached value
                // stays.
                val result = device.getAllParams()
                if (result.isSuccess) {
                    deviceCache.putParams(did, result.getOrThrow())
                }
            }
            return Result.success(cache)
        } else {
            val result =device.getAllParams()
            if (result.isSuccess) {
                result.getOrThrow()?.let {
                    logManager.logD("${did} - params update cached")
                    //更新缓存
                    deviceCache.putParams(did, it)
                }
            }
            return result
        }
    }
    /**
     * 优先从缓存中获取配置信息, 命中缓存时不在后台刷新
     * @param did 设备唯一标识
     * @return 配置信息
     */
    suspend fun getAllParamsOnlyCache(did: String): Result<ReplyGetParamsModel> {
        // A cache hit is returned with no background refresh; a miss reads from the device and
        // caches a success.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        logManager.logD("getAllParamsOnlyCache from cache")
        return deviceCache.getParams(did)?.let {
            Result.success(it)
        }?: run {
            val result = device.getAllParams()
            if (result.isSuccess) {
                result.getOrThrow()?.let {
                    deviceCache.putParams(did, it)
                }
            }
            result
        }
    }
    /**
     * 获取设备属性
     * @param did 设备唯一标识
     * @return 属性信息
     */
    suspend fun getAttribute(did: String): Result<ReplyGetAttributeModel> {
        // Same cache-first, refresh-in-background pattern as getAllParams, for attributes.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // 优先从缓存获取
        val cache = deviceCache.getAttribute(did)
        if (cache != null) {
            logManager.logD("getAttribute from cache")
            //静默更新数据
            coroutineScope.launch(Dispatchers.IO) {
                val result = device.getAttribute()
                if (result.isSuccess) {
                    deviceCache.putAttribute(did, result.getOrThrow())
                }
            }
            return Result.success(cache)
        } else {
            val result =device.getAttribute()
            if (result.isSuccess) {
                result.getOrThrow()?.let {
                    logManager.logD("${did} - attr update cached")
                    //更新缓存
                    deviceCache.putAttribute(did, it)
                }
            }
            return result
        }
    }




    /**
     * Lamp state is not cached, so nothing is updated on success.
     */
    suspend fun openLamp(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.openLamp()
    }

    suspend fun closeLamp(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.closeLamp()
    }

    /**
     * 先读缓存再读设备
     * @return 成功协议 失败错误信息
     */
    suspend fun getIcut(did: String): Result<ReplyGetParamsModel> {
        // Returns the whole cached params model when present; a value read from the device on a
        // miss is not cached.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val cache = deviceCache.getParams(did)
        if (cache != null) {
            return Result.success(cache)
        }
        return device.getIcut()
    }

    suspend fun closeIcut(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // The cached icut follows the value sent only after the device accepts it: 0 here, 1 in
        // openIcut, 2 in autoIcut.
        return device.setIcut(0).onSuccess {
            deviceCache.updateParams(did) {
                it.icut = 0
            }
        }
    }

    suspend fun openIcut(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.setIcut(1).onSuccess {
            deviceCache.updateParams(did) {
                it.icut = 1
            }
        }
    }

    suspend fun autoIcut(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.setIcut(2).onSuccess {
            deviceCache.updateParams(did) {
                it.icut = 2
            }
        }
    }

    /**
     * 先读缓存再读设备
     * @return 成功协议 失败错误信息
     */
    suspend fun getWhiteLight(did: String): Result<ReplyGetWhiteLightModel> {
        // Cache first; a device answer on a miss is stored with putWhiteLight.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val cache = deviceCache.getWhiteLight(did)
        if (cache != null) {
            return Result.success(cache)
        }
        return device.getWhiteLight().onSuccess {
            deviceCache.putWhiteLight(did, it)
        }
    }


    suspend fun openWhiteLight(did: String):Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503,
            "当前设备不存在")
        // also keeps the Result unchanged; the cached status is updated only when it succeeded: 1
        // here, 0 when closing, 2 for auto.
        return device.setWhiteLight(1).also {
            it.getOrNull()?.let { _ ->
                deviceCache.updateWhiteLight(did) { modelToUpdate ->
                    modelToUpdate.status=1
                }
            }
        }
    }
    suspend fun closeWhiteLight(did: String):Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503,
            "当前设备不存在")
        return device.setWhiteLight(0).also {
            it.getOrNull()?.let { _ ->
                deviceCache.updateWhiteLight(did) { modelToUpdate ->
                    modelToUpdate.status=0
                }
            }
        }

    }
    suspend fun autoWhiteLight(did: String):Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503,
            "当前设备不存在")
        return device.setWhiteLight(2).also {
            it.getOrNull()?.let { _ ->
                deviceCache.updateWhiteLight(did) { modelToUpdate ->
                    modelToUpdate.status=2
                }
            }
        }
    }
    suspend fun resetVideoOri(did: String):Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503,
            "当前设备不存在")
        // The cached rotmir follows each successful call: 0 reset, 1 horizontal, 2 vertical, 3
        // both.
        return device.resetVideoOri().also {
            it.getOrNull()?.let { _ ->
                deviceCache.updateParams(did) { modelToUpdate ->
                    modelToUpdate.rotmir=0
                }
            }
        }
    }
    suspend fun horizontalFlip(did: String):Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503,
            "当前设备不存在")
        return device.horizontalFlip().also {
            it.getOrNull()?.let {
                deviceCache.updateParams(did) { modelToUpdate ->
                    modelToUpdate.rotmir=1
                }
            }
        }
    }
    suspend fun verticalFlip(did: String):Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503,
            "当前设备不存在")
        return device.verticalFlip().also {
            it.getOrNull()?.let {
                deviceCache.updateParams(did) { modelToUpdate ->
                    modelToUpdate.rotmir=2
                }
            }
        }
    }
    suspend fun horizontalVerticalFlip(did: String):Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503,
            "当前设备不存在")
        return device.horizontalVerticalFlip().also {
            it.getOrNull()?.let {
                deviceCache.updateParams(did) { modelToUpdate ->
                    modelToUpdate.rotmir=3
                }
            }
        }
    }

    // 设备控制操作
    suspend fun controlReboot(did: String): Result<BaseReplyHeader> {
        // Throws -503 when the did is unknown; the Result is returned as is.
        return getDeviceByDid(did)?.controlReboot() ?: throw DeviceException(-503, "当前设备不存在")
    }

    suspend fun controlReset(did: String): Result<BaseReplyHeader> {
        return getDeviceByDid(did)?.controlReset() ?: throw DeviceException(-503, "当前设备不存在")
    }

    // SD卡操作（带缓存优化）
    suspend fun getSd(did: String): Result<ReplyGetSdModel> {
        // Cache first; on a miss the device answer is cached, and a failure is logged.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        deviceCache.getSd(did)?.let {
            return Result.success(it)
        }

        return device.getSd().onSuccess { data ->
            deviceCache.putSd(did, data)
        }.onFailure {
            logManager.logE("failed to getSd, error message: ${it.message}")
        }
    }

    // 录像参数操作
    suspend fun getRecordParam(did: String): Result<ReplyGetRecordParamModel> {
        // Cache first; a successful device read is cached.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        deviceCache.getRecordParam(did)?.let {
            return Result.success(it)
        }

        return device.getRecordParam().onSuccess { data ->
            deviceCache.putRecordParam(did, data)
        }
    }

    suspend fun setRecordParam(
        did: String,
        recordcov: Int? = null,
        record_time: Int? = null,
        videoRecord: Int? = null,
        recordAudio: Int? = null,
        bitStream: Int? = null
    ): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        // 使用缓存或传入值确定最终参数
        val existing = deviceCache.getRecordParam(did)
        // Each value is the argument, else the cached value, else a default; e.g. only record_time
        // = 60 with nothing cached sends 0, 60, 0, 0, 2.
        val finalCov = recordcov ?: existing?.recordcov ?: 0
        val finalTime = record_time ?: existing?.record_time ?: 180
        val finalVideo = videoRecord ?: existing?.videoRecord ?: 0
        val finalAudio = recordAudio ?: existing?.recordAudio ?: 0
        val finalBit = bitStream ?: existing?.bitStream ?: 2

        // On success the merged values, not only the arguments, are written back to the cache.
        return device.setRecordParam(finalCov, finalTime, finalVideo, finalAudio, finalBit).onSuccess {
            deviceCache.updateRecordParam(did) { model ->
                model.recordcov = finalCov
                model.record_time = finalTime
                model.videoRecord = finalVideo
                model.recordAudio = finalAudio
                model.bitStream = finalBit
            }
        }
    }

    suspend fun formatSd(did: String): Result<BaseReplyHeader> {
        return getDeviceByDid(did)?.formatSd() ?: throw DeviceException(-503, "当前设备不存在")
    }


    // 读wifi列表
    suspend fun getWifi(did: String): Result<ReplyGetWifiModel> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // Not cached; every call asks the device.
        return device.getWifi()
    }

    // wifi扫描列表
    suspend fun scanWifi(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // Returns only a header; the parsed list is published on the scanWifi LiveData when a cmd
        // 113 reply arrives.
        return device.scanWifi()
    }

    // 配网
    suspend fun setWifi(did: String, wifissid: String, wifipwd: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.setWifi(wifissid, wifipwd)
    }

    // ptz相关操作
    suspend fun ptzControlUpOneStep(did: String): Result<BaseReplyHeader> {
        // Shares lastPtzPressTime with every one-step move: a press at 1000 ms runs, one at 1800
        // ms or 2000 ms returns BaseReplyHeader(128, 0) without contacting the device, and one at
        // 2001 ms runs.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastPtzPressTime > 1000) {
            lastPtzPressTime = currentTime
            return device.ptzControlUpOneStep()
        }
        // Presses within one second of the last one are ignored
        return Result.success(BaseReplyHeader(128, 0))
    }

    /**
     * Continuous moves and stops are neither throttled nor change lastPtzPressTime.
     */
    suspend fun ptzControlUp(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.ptzControlUp()
    }

    suspend fun ptzControlUpStop(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.ptzControlUpStop()
    }

    suspend fun ptzControlDown(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.ptzControlDown()
    }

    suspend fun ptzControlDownOneStep(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastPtzPressTime > 1000) {
            lastPtzPressTime = currentTime
            return device.ptzControlDownOneStep()
        }
        // Presses within one second of the last one are ignored
        return Result.success(BaseReplyHeader(128, 0))
    }

    suspend fun ptzControlDownStop(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.ptzControlDownStop()
    }

    suspend fun ptzControlLeft(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.ptzControlLeft()
    }


    /**
     * 向左转一步
     */
    suspend fun ptzControlLeftOneStep(did: String): Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        // 距上次单步转动不足 1 秒时不再下发指令
        val nowTime = System.currentTimeMillis()
        // <= 1000 here is the same boundary as > 1000 in the up and down versions.
        if(nowTime - lastPtzPressTime <= 1000){
            return Result.success(BaseReplyHeader(128,0))
        }
        lastPtzPressTime = nowTime

        return device.ptzControlLeftOneStep()
    }

    /**
     * 向左转停止
     */
    suspend fun ptzControlLeftStop(did: String): Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        return device.ptzControlLeftStop()
    }

    suspend fun ptzControlRight(did: String): Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        return device.ptzControlRight()
    }

    /**
     * 向右转一步
     */
    suspend fun ptzControlRightOneStep(did: String): Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        // 距上次单步转动不足 1 秒时不再下发指令
        val nowTime = System.currentTimeMillis()
        if(nowTime - lastPtzPressTime <= 1000){
            return Result.success(BaseReplyHeader(128,0))
        }
        lastPtzPressTime = nowTime

        return device.ptzControlRightOneStep()
    }

    /**
     * 向右转停止
     */
    suspend fun ptzControlRightStop(did: String): Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        return device.ptzControlRightStop()
    }

    suspend fun ptzControlReset(did: String): Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        return device.ptzControlReset()
    }

    suspend fun setDateTime(did: String, ntpSwitch: Int, dstSwitch: Int, timeZone: Int, time: Int, ntpServer: String): Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        return device.setDateTime(ntpSwitch, dstSwitch, timeZone, time, ntpServer)
    }

    /**
     * This variant sends an offset and a time; handleCheckUserSuccess uses it with seconds east of
     * UTC and Unix seconds.
     */
    suspend fun setDateTime(did: String, timeZone: Int, time: Long): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        return device.setDateTime(timeZone, time)
    }

    suspend fun getDateTime(did: String): Result<ReplyGetDateTimeModel>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        return device.getDateTime()
    }


    /**
     * Cache first; a successful device read is cached and a failure is logged.
     */
    suspend fun getAlarm(did: String): Result<ReplyGetAlarmModel> {
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")

        // 检查缓存
        deviceCache.getAlarm(did)?.let {
            return Result.success(it)
        }

        // 从设备获取
        val result = device.getAlarm()
        if (result.isSuccess) {
            val alarmModel = result.getOrThrow()
            deviceCache.putAlarm(did, alarmModel)
        } else {
            result.exceptionOrNull()?.let { e ->
                logManager.logE("failed to getAlarm, error message: ${e.message}")
            }
        }
        return result
    }

    suspend fun setAlarm(
        did: String,
        pirenable: Int? = null,
        pirsensitive: Int? = null,
        pirDelayTime: Int? = null,
        pirPush: Int? = null,
        pirvideotime: Int? = null
    ): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")

        val currentAlarm = deviceCache.getAlarm(did)

        // Argument, else cached value, else default; with nothing cached and no arguments this
        // sends 0, 1, 180, 0, 180.
        val newPirenable = pirenable ?: currentAlarm?.pirenable ?: 0
        val newPirsensitive = pirsensitive ?: currentAlarm?.pirsensitive ?: 1
        val newPirDelayTime = pirDelayTime ?: currentAlarm?.pirDelayTime ?: 180
        val newPirPush = pirPush ?: currentAlarm?.pirPush ?: 0
        val newPirvideotime = pirvideotime ?: currentAlarm?.pirvideotime ?: 180

        val result = device.setAlarm(
            newPirenable,
            newPirsensitive,
            newPirDelayTime,
            newPirPush,
            newPirvideotime
        )

        if (result.isSuccess) {
            deviceCache.updateAlarm(did) { model ->
                model.apply {
                    this.pirenable = newPirenable
                    this.pirsensitive = newPirsensitive
                    this.pirDelayTime = newPirDelayTime
                    this.pirPush = newPirPush
                    this.pirvideotime = newPirvideotime
                }
            }
        }

        return result
    }

    /**
     * Sends only the enable flag; on success just pirenable in the cache is set to 1.
     */
    suspend fun openAlarm(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")

        val result = device.setAlarm(1)

        if (result.isSuccess) {
            deviceCache.updateAlarm(did) { model ->
                model.pirenable = 1
            }
        }

        return result
    }

    @Throws(DeviceException::class)
    suspend fun closeAlarm(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")

        val result = device.setAlarm(0)

        if (result.isSuccess) {
            deviceCache.updateAlarm(did) { model ->
                model.pirenable = 0
            }
        }

        return result
    }

    /**
     * SD playback is stopped first; stopVideoFiles returns a -507 failure when none is open, which
     * is ignored here.
     */
    suspend fun openPrimaryStream(did: String) {
        logManager.logD("openPrimaryStream")
        val device = getDeviceByDid(did) ?: return

        // 先停止文件传输
        stopVideoFiles(did)

        // 打开主码流
        device.liveStreamIsOpen = true
        // Cleared before the stream switch, together with marking the live stream open.
        device.hasReceivedVideoData = false
        device.setPrimaryStream()
    }

    suspend fun openSubStream(did: String) {
        logManager.logD("openSubStream")
        val device = getDeviceByDid(did) ?: return

        // 先停止文件传输
        stopVideoFiles(did)
        device.liveStreamIsOpen = true
        // 打开子码流
        device.hasReceivedVideoData = false
        device.setSubStream()
    }


    /**
     * 关闭直播。
     */
    fun closeLiveStream(did: String) {
        // An unknown did returns quietly; the flag is cleared before the device closes the stream.
        val device = getDeviceByDid(did)
        if (device == null) return

        logManager.logD("closeLiveStream")
        device.hasReceivedVideoData
        device.liveStreamIsOpen = false
        device.closeLiveStream()
    }

    /**
     * 打开实时音频。
     */
    fun openLiveAudio(did: String) {
        val device = getDeviceByDid(did)
        if (device == null) return
        logManager.logD("openLiveAudio")
        device.openLiveAudio()
    }

    /**
     * 开启视频回放音频
     */
    suspend fun openSdPlaybackAudio(did: String) {
        // Restarts the remembered sdVideoName natively with 0 and asks the device to send the file
        // with audio 1; closeSdPlaybackAudio does the reverse with 100 and audio 0.
        val device = getDeviceByDid(did)
        if (device == null) return
        logManager.logD("openSdPlaybackAudio")
        NativeCaller.StartPlayBack(did, sdVideoName, 0)
        device.startVideoFiles(filename = sdVideoName, audio = 1)
    }

    /**
     * 关闭视频回放音频
     */
    suspend fun closeSdPlaybackAudio(did: String) {
        val device = getDeviceByDid(did)
        if (device == null) return
        logManager.logD("closeSdPlaybackAudio")
        NativeCaller.StopPlayBack(did)

        // Stops and restarts native playback of the same file before resending it without audio.
        NativeCaller.StartPlayBack(did, sdVideoName, 100)
        device.startVideoFiles(filename = sdVideoName, audio = 0)
    }

    /**
     * 开启语音对讲。
     */
    suspend fun startTalk(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")
        return device.startTalk()
    }

    /**
     * 发送语音对讲输入的音频数据
     */
    fun sendTalkData(did: String, data: ByteArray, len: Int) {
        // Unknown dids drop the data silently, so it is safe to call while a device is being
        // removed.
        val device = getDeviceByDid(did)
        if (device == null) return
        device.sendTalkData(data, len)
    }

    /**
     * 停止语音对讲
     */
    suspend fun endTalk(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")
        return device.endTalk()
    }

    /**
     * 获取设备音量
     */
    fun getVol(did: String) {
        val device = getDeviceByDid(did)
        if (device == null) return
        logManager.logD("getVol")
        device.getVol()
    }

    /**
     * 关闭实时音频。
     */
    fun closeLiveAudio(did: String) {
        val device = getDeviceByDid(did)
        if (device == null) return
        logManager.logD("closeLiveAudio")
        device.closeLiveAudio()
    }

    /**
     * 获取有哪些日期有录像数据
     */
    fun getRecordDay(did: String, year: Int) {
        // Nothing is returned, and an unknown did does nothing.
        val device = getDeviceByDid(did)
        device?.getRecordDay(year)
    }

    /**
     * 获取设备当日录像列表
     */
    suspend fun getRecordList(did: String, ymd: String) {
        // Clears the page buffer before asking, so names from an earlier listing are not mixed in;
        // the 206 branch of ReplyMessageCallback collects the pages and emits them on
        // getDeviceTfRecordList.
        withContext(Dispatchers.IO) {
            querySdDate = ymd
            synchronized(recordListTemp) { recordListTemp.clear() }
            getDeviceByDid(did)?.getRecordList(ymd)
        }
    }

    /**
     * 批量获取封面图。批量获取期间 [getRecPicOne] 会直接返回失败。
     */
    suspend fun getRecPicList(did: String, ymd: String): Result<BaseReplyHeader> {
        // Set before the device lookup, so a -503 throw still leaves the new date in place.
        coverThumbYmd = ymd
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")
        // Stays true until stopRecPicList, whatever this request returns; meanwhile getRecPicOne
        // fails with -506.
        sendingRecPicList = true
        return device.getRecPicList(ymd)
    }

    /**
     * 停止批量获取封面图。
     *
     * @param did 设备did
     */
    suspend fun stopRecPicList(did: String, ymd: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")
        sendingRecPicList = false
        return device.stopRecPicList(ymd)
    }

    /**
     * 单张获取封面图。
     */
    suspend fun getRecPicOne(
        did: String,
        fileName: String,
        ymd: String
    ): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")
        // Fails with -506 without contacting the device, and leaves coverThumbYmd unchanged.
        if (sendingRecPicList) {
            return Result.failure(
                DeviceException(
                    -506,
                    "正在批量获取封面图，因此不需要请求单张"
                )
            )
        }
        coverThumbYmd = ymd
        return device.getRecPicOne(fileName, ymd)
    }

    /**
     * sdVideoName is set before the lookup; an open live stream is closed first, and the playback
     * flag is set only when the device accepts.
     */
    suspend fun startVideoFiles(did: String, start_time: Int?, wsec: Int?, filename: String, audio: Int? = 0): Result<BaseReplyHeader> {
		sdVideoName = filename
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
		if (device.liveStreamIsOpen) closeLiveStream(did)
		return device.startVideoFiles(start_time, wsec, filename, audio).onSuccess { device.tfTimePlaybackIsOpen = true }
    }

    /**
     * Unlike startVideoFiles, the playback flag is set before the request, whatever its result.
     */
    suspend fun dragSdTimeLine(did: String, start_time: Int, wsec: Int, filename: String): Result<BaseReplyHeader> {
		sdVideoName = filename
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
		if (device.liveStreamIsOpen) closeLiveStream(did)
		device.tfTimePlaybackIsOpen = true
		return device.startVideoFiles(start_time, wsec, filename)
    }

    suspend fun stopVideoFiles(did: String): Result<BaseReplyHeader> {
		logManager.logD("stopVideoFiles")
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
		// A second stop returns -507 instead of asking the device again.
		if (!device.tfTimePlaybackIsOpen) return Result.failure(DeviceException(-507, "重复关闭回放流"))
		device.tfTimePlaybackIsOpen = false
		return device.stopVideoFiles()
    }

    suspend fun replayVideoFile(did: String): Result<BaseReplyHeader> {
		logManager.logD("replayVideoFile")
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
		// Replay and pause act on the remembered sdVideoName, not on a file passed in.
		return device.replayVideoFiles(sdVideoName)
    }

    suspend fun pauseVideoFile(did: String): Result<BaseReplyHeader> {
		logManager.logD("pauseVideoFile")
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
		return device.pauseVideoFiles(sdVideoName)
	}

	suspend fun deleteVideoFile(did: String, fileName: String): Result<BaseReplyHeader> {
		logManager.logD("deleteVideoFiles")
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
		return device.deleteVideoFile(fileName)
	}

    suspend fun startDownload(did: String, fileName: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
		// Set before the request, as the camera's data can arrive before its reply is handled;
		// stopDownload leaves it set.
		currentDownloadFileName = fileName
		return device.startDownload(fileName)
	}

    suspend fun stopDownload(did: String, fileName: String): Result<BaseReplyHeader> {

        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
		// currentDownloadFileName is left as it is, so late frames still carry this name.
		return device.stopDownload(fileName)
	}

    // Cached value first; otherwise ask the device and store the answer in cache and preferences.
    suspend fun getCloudSupport(did: String): Result<ReplyGetCloudSupportModel> {
        // The preferences copy, stored under did plus the key suffix, is what getDeviceInfoModel
        // reads; updateFirmware changes only the cache.
        val device = getDeviceByDid(did)?:throw DeviceException(-503, "当前设备不存在")
        val cloudSupport =deviceCache.getCloudSupport(did)
        if (cloudSupport!=null){
            return Result.success(cloudSupport)
        }else{
            val result = device.getCloudSupport()
            if (result.isSuccess){
                val data = result.getOrThrow()
                deviceCache.putCloudSupport(did, data)
                preferencesUtils.putString(
                    did + KEY_GET_CLOUD_SUPPORT,
                    TCGson.toJson(data)
                )
            }
            return result
        }
    }

    /**
     * Adds one to the cached fwVer without contacting the device; the JSON in preferences is not
     * changed.
     */
    suspend fun updateFirmware(did: String){
        getDeviceByDid(did)?:throw DeviceException(-503, "当前设备不存在")
        deviceCache.updateCloudSupport(did){
            it.apply {
                fwVer+=1
            }
        }
    }

    /**
     * Returns quietly for an unknown did; the Device's answer is not returned here.
     */
    fun checkOta(did: String, md5_path: String, bin_path: String, otaType: Int){
        (getDeviceByDid(did)?:return).checkOta(md5_path,bin_path,otaType)
    }

    suspend fun getCloudInfo(did: String): Result<ReplyGetCloudInfoModel>{
        val device = getDeviceByDid(did)?:throw DeviceException(-503, "当前设备不存在")
        return device.getCloudInfo()
    }

    suspend fun setCloudInfo(
        did: String,
        cloudEnd:Long?=null,
        cloudBuyType: Int?=null,
        cloudCycleDays: Int?=null,
        cloudServerInfo: String?=null,
        seed: String?=null
    ): Result<BaseReplyHeader>{
        val device = getDeviceByDid(did)?:throw DeviceException(-503, "当前设备不存在")
        return device.setCloudInfo(
            cloudEnd,
            cloudBuyType,
            cloudCycleDays,
            cloudServerInfo,
            seed
        )

    }

    suspend fun deleteCloudInfo(did: String): Result<BaseReplyHeader>{
        val device = getDeviceByDid(did)?:throw DeviceException(-503, "当前设备不存在")
        return device.deleteCloudInfo()

    }

    suspend fun setCyPushCloudVideo(
        p2pId: String,
        pushPic: Boolean,
        pushVideo: Boolean
    ):Result<BaseReplyHeader>{
        // Looked up by p2p id, not did, because handleCheckUserSuccess calls it with device.p2pId.
        val device = getDeviceByP2PId(p2pId)?:throw DeviceException(-503, "当前设备不存在")
        val appConfig = httpRepository.getAppInfo()
        var push_pic = if (pushPic) 1 else 0
        var push_video =  if (pushVideo) 1 else 0
        // Without an address and port in the app config this throws HttpException -62 instead of
        // returning a failure; scloud and the token fall back to fixed defaults.
        val ipPort = appConfig.randomIpPort ?: throw HttpException(-62, "配置文件中没有推送配置")
        val scloud = appConfig.scloud ?: "SHIXONE"
        val cyToken = appConfig.cyToken ?: ""
        return device.setCyPushCloudVideo(
            ipPort.first,
            ipPort.second,
            scloud,
            cyToken,
            push_pic,
            push_video
        )
    }



    suspend fun generateShareUserQrCode(
        shareName: String,
        did: String,
        shareAuth: Int,
        appName: String
    ): ShareDeviceModel {

        // 获取设备
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        // A failed share-user read counts as no users.
        val shareUsers = device.getShareUsers().getOrNull()

        val shareInfo = shareUsers?.data ?: emptyList()
        // size > 3 allows a fourth share: with 3 existing users this passes, with 4 it throws
        // -504.
        if (shareInfo.size > 3) {
            throw DeviceException(-504, "当前设备被分享达到上限")
        }

        // 取前六位字符：（大写）
        val shareUser = UUID.randomUUID().toString().replace("-", "").substring(0, 6).uppercase()

        // Six uppercase hex characters from a fresh random UUID, for the user name and the
        // password each.
        val userPassword =
            UUID.randomUUID().toString().replace("-", "").substring(0, 6).uppercase()
        // Unix seconds now, sent as the share time and returned as expiredTime.
        val shareTime = System.currentTimeMillis() / 1000
        device.addShareUsers(shareName, shareUser, userPassword, shareAuth, shareTime)
            .getOrThrow()
        // ppSvr is the last 10 characters of serverConfig, or all of it if shorter.
        return ShareDeviceModel(
            did = did,
            deviceName = device.name,
            shareUser = shareUser,
            sharePwd = userPassword,
            shareAuth = shareAuth,
            expiredTime = shareTime,
            appName = appName,
            ppSvr = device.serverConfig.takeLast(10)
        )
    }

    // 获取分享用户
    suspend fun getShareUsers(did: String): Result<ReplyGetShareUsersModel> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.getShareUsers()
    }

    // 删除分享用户
    suspend fun delShareUsers(did: String, delUser: String): Result<ReplyGetShareUsersModel> {

        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.delShareUsers(delUser)
    }

    // 编辑分享用户
    suspend fun editShareUsers(
        did: String,
        shareUser: String,
        shareName: String,
        shareAuth: Int
    ): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.editShareUsers(shareUser, shareName, shareAuth)
    }

    /**
     * 修改密码
     *
     * @param did 设备id
     * @param pwd 新密码
     * @return Result<BaseReplyHeader>
     */
    suspend fun updateDevicePwd(did: String, pwd: String): Result<BaseReplyHeader> {
        // Only after the device accepts the new password is it stored on the Device and saved, and
        // the connection restarted.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val reply = device.editUser(pwd)
        if (reply.isSuccess) {
            deviceLock.lock()
            try {
                device.pwd = pwd
                saveDevices()
            } finally {
                deviceLock.unlock()
            }
            reconnectDevice(did)
        }
        return reply
    }

    // *************************************** AP设备配网 ***************************************

    // 当设备处于AP配网模式（直连手机）
    // 将设备的wifi设置为Sta(配网模式)
    // 再设置WIFI

    /**
     * 配置设备连接热点
     */
    suspend fun apSetWifiConfigWifi(
        did: String,
        ssid: String,
        wifipwd: String,
        appCom: String
    ): Result<BaseReplyHeader> {

        // Sequence: apSetStaPwd with the current login password, then on success mark accessType
        // "1" and rename to "camera" and save, then setWifi whatever the first step returned,
        // reconnect, post the name and set OFFLINE.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        // 此时密码为登陆状态下的密码
        var result: Result<BaseReplyHeader>
        var loginPwd = device.pwd

        // 此时当前手机直连着需要配网的设备：设置设备所连接的wifi（设置AP）
        val stPwdResult =
            device.apSetStaPwd(loginPwd, appCom)

        // 设置为AP热点成功：0
        if (stPwdResult.isSuccess) {
            deviceLock.withLock {
                device.accessType = "1"
                device.name = "camera"
                saveDevices()
            }
        }
        // 设备设置WiFi
        result = device.setWifi(ssid, wifipwd)
        // 重新连接
        reconnectDevice(did)
        // The name is posted even when apSetStaPwd failed and the name did not change.
        updateDeviceNameLD.postValue(Event(Pair(did, device.name)))
        // Set after reconnectDevice returns; later status callbacks replace it.
        updateDeviceStatus(device, DevicePPPPStatus.DEVICE_PPPP_STATUS_OFFLINE, "")
        return result
    }


    // ========================== 测试上传云储存 ==========================
    suspend fun testCloudUpload(did: String, cloudUploadType: Int): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")
        return device.testCloudUpload(cloudUploadType)
    }

    // ========================== 更改云储存密钥 ==========================
    suspend fun changeCloudKey(did: String): Result<ReplyChangeCloudKeyModel> {
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")
        // On success the new key is copied to the Device; only that Device is updated here.
        val result = device.changeCloudKey()

        // 同步更新设备的云密钥
        if (result.isSuccess) {
            val newKey = result.getOrThrow().cloudKey
            device.updateCloudKey(newKey)
        }
        return result
    }

    // ========================== 获取云储存参数 ==========================
    suspend fun getCloudParms(did: String): Result<ReplyGetCloudParmsModel> {
        // Cache first; a successful device read is cached.
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")

        // 优先使用本地缓存
        deviceCache.getCloudParams(did)?.let {
            return Result.success(it)
        }

        // 缓存未命中时从设备获取
        val result = device.getCloudParms()
        // On failure a ReplyGetCloudParmsModel(701, 0) is cached, so this call returns the failure
        // but later calls return that cached model as a success.
        if (result.isSuccess) {
            deviceCache.putCloudParams(did, result.getOrThrow())
        } else {
            // 获取失败时缓存一个默认参数
            deviceCache.putCloudParams(did, ReplyGetCloudParmsModel(701, 0))
        }
        return result
    }

    // ========================== 设置云储存参数 ==========================
    suspend fun setCloudParms(
        did: String,
        cloudSwitch: Int? = null,
        bitStream: Int? = null,
        cloudUploadType: Int? = null,
        aovSpace: Int? = null,
        audioRecord: Int? = null,
        alarmRecTime: Int? = null,
        allRecTime: Int? = null
    ): Result<ReplyGetCloudParmsModel> {
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")

        // 获取当前缓存值
        val currentCache = deviceCache.getCloudParams(did)

        // 合并参数：传入值优先，未传入值使用缓存，缓存未命中使用默认值
        val safeSwitch = cloudSwitch ?: currentCache?.cloudSwitch ?: 1
        // Argument, else cached value, else default; with an empty cache and only cloudSwitch = 0
        // this sends 0, 2, 3, 2, 1, 60, 180.
        val safeStream = bitStream ?: currentCache?.bitStream ?: 2
        val safeUploadType = cloudUploadType ?: currentCache?.cloudUploadType ?: 3
        val safeAovSpace = aovSpace ?: currentCache?.aovSpace ?: 2
        val safeAudioRecord = audioRecord ?: currentCache?.audioRecord ?: 1
        val safeAlarmTime = alarmRecTime ?: currentCache?.alarmRecTime ?: 60
        val safeAllRecTime = allRecTime ?: currentCache?.allRecTime ?: 180

        // 调用设备方法（传递合并后的安全值）
        val result = device.setCloudParms(
            safeSwitch,
            safeStream,
            safeUploadType,
            safeAovSpace,
            safeAudioRecord,
            safeAlarmTime,
            safeAllRecTime
        )

        // 同步更新本地缓存
        if (result.isSuccess) {
            deviceCache.updateCloudParams(did) { cached ->
                cached.cloudSwitch = safeSwitch
                cached.bitStream = safeStream
                cached.cloudUploadType = safeUploadType
                cached.aovSpace = safeAovSpace
                cached.audioRecord = safeAudioRecord
                cached.alarmRecTime = safeAlarmTime
                cached.allRecTime = safeAllRecTime
            }

            // A successful cloud-parameter change also sends openAlarm; that Result is ignored.
            openAlarm(did)
        }

        // A failed set returns its failure; otherwise reads back through getCloudParms, so a warm
        // cache returns the values merged here without asking the device again.
        result.exceptionOrNull()?.let { return Result.failure(it) }
        return getCloudParms(did)
    }


    /**
     * 设置帧率
     */
    suspend fun setFrameRate(did: String, frameRate: Int? = null, nFrameRate: Int? = null, rate: Int? = null) {
        // The Result is not returned; on success only the rates that were passed are written to
        // the cache.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val result = device.setFrameRate(frameRate, nFrameRate, rate)
        if (result.isSuccess) {
            deviceCache.updateFrameRate(did) {
                frameRate?.let { f -> it.frameRate = f }
                nFrameRate?.let { f -> it.nFrameRate = f }
                rate?.let { f -> it.rate = f }
            }
        }
    }

    /**
     * 读取帧率
     */
    suspend fun getFrameRate(did: String): Result<ReplyGetFrameRateMoel> {
        // Cache first; a successful device read is cached.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        deviceCache.getFrameRate(did)?.let {
            return Result.success(it)
        }
        return device.getFrameRate().onSuccess {
            deviceCache.putFrameRate(did, it)
        }
    }


    /**
     * 读取人形追踪开关
     */
    suspend fun getTrack(did: String): Result<ReplyGetTrackModel> {
        // Cache first; a successful device read is cached.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        deviceCache.getTrack(did)?.let {
            return Result.success(it)
        }
        return device.getTrack().onSuccess {
            deviceCache.putTrack(did, it)
        }
    }

    /**
     * 切换人形追踪开关，切换前先从缓存读取当前状态
     */
    suspend fun switchHumTrack(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val model = deviceCache.getTrack(did)
        // Toggles from the cache only: nonzero becomes 0, zero or uncached becomes 1, so with
        // nothing cached the first call always turns tracking on; humFrame is resent unchanged.
        val newHumTrack = if ((model?.humTrack ?: 0) != 0) 0 else 1
        val newHumFrame = model?.humFrame ?: 0
        return device.setTrack(newHumFrame, newHumTrack).onSuccess {
            deviceCache.updateTrack(did) { it.humTrack = newHumTrack }
        }
    }

    /**
     * 切换人形画面追踪开关，切换前先从缓存读取当前状态
     */
    suspend fun switchHumFrame(did: String): Result<BaseReplyHeader> {
        val device =  getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val model = deviceCache.getTrack(did)
        // Same toggle for humFrame, resending the cached humTrack or 0.
        val newHumFrame = if ((model?.humFrame ?: 0) != 0) 0 else 1
        val newHumTrack = model?.humTrack ?: 0
        return device.setTrack(newHumFrame, newHumTrack).onSuccess {
            deviceCache.updateTrack(did) { it.humFrame = newHumFrame }
        }
    }

    /**
     * Not cached; every call asks the device.
     */
    suspend fun getFeederRecords(did: String): Result<ReplyGetFeedRecordsListModel> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.getFeederRecords()
    }

    suspend fun setFeeding(did: String, weight: Int? = null): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.setFeeding(weight)
    }

    suspend fun addFeeder(did: String,
                          planId: String,
                          weekdays: List<Int>,
                          time: String,
                          weight: Int,
                          repeatType: Int,
                          enabled: Int): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // The new plan is appended to the data list of the model getFeedPlans returns, which on a
        // cache hit comes from DeviceCache; nothing is written back with a put call.
        val result = device.addFeeder(planId, weekdays, time, weight, repeatType, enabled)
        // Mirror the new plan in the plan list returned by getFeedPlans
        return result.onSuccess {
            val response = getFeedPlans(did)
            if (response.isSuccess) {
                val data = response.getOrThrow().data
                data?.add(FeedPlanModel(planId, weekdays.toMutableList(), time, weight, repeatType, enabled))
            }
        }
    }

    suspend fun editFeeder(did: String,
                           planId: String,
                           weekDays: List<Int>? = null,
                           time: String? = null,
                           weight: Int? = null,
                           repeatType: Int? = null,
                           enabled: Int? = null): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // Only fields passed as non-null change; a planId not in the list changes nothing.
        val result = device.editFeeder(planId, weekDays, time, weight, repeatType, enabled)
        // Apply the changed fields to the matching plan in the plan list returned by getFeedPlans
        return result.onSuccess {
            val response = getFeedPlans(did)
            if (response.isSuccess) {
                val data = response.getOrThrow().data
                val target = data?.find { it.planId == planId }
                weekDays?.let { target?.weekDays = it.toMutableList() }
                time?.let { target?.time = it }
                weight?.let { target?.weight = it }
                repeatType?.let { target?.repeatType = it }
                enabled?.let { target?.enabled = it }
            }
        }
    }

    suspend fun delFeeder(did: String, planId: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // Removes every plan with that id from the list getFeedPlans returns.
        val result = device.delFeeder(planId)
        // Drop the deleted plan from the plan list returned by getFeedPlans
        return result.onSuccess {
            val response = getFeedPlans(did)
            if (response.isSuccess) {
                val data = response.getOrThrow().data
                data?.removeIf { it.planId == planId }
            }
        }
    }


     /**
      * Cache first; a successful device read is cached with putFeedPlans.
      */
     suspend fun getFeedPlans(did: String): Result<ReplyGetFeedPlansModel> {
        val device = getDeviceByDid(did)
            ?: throw com.elneren.remotedevice.DeviceException(-503, "当前设备不存在")

        deviceCache.getFeedPlans(did)?.let { return Result.success(it) }

        val result = device.getFeedPlans()
        if (result.isSuccess) {
            val data = result.getOrThrow()
            deviceCache.putFeedPlans(did, data)
        }
        return result
    }

    /**
     * Cache first; a successful device read is cached.
     */
    suspend fun getRestartTime(did: String): Result<ReplyGetRestartTimeModel> {
        val device = getDeviceByDid(did)
            ?: throw com.elneren.remotedevice.DeviceException(-503, "当前设备不存在")

        deviceCache.getRestartTime(did)?.let { return Result.success(it) }

        val result = device.getRestartTime()
        if (result.isSuccess) {
            val data = result.getOrThrow()
            deviceCache.putRestartTime(did, data)
        }
        return result
    }

     /**
      * Nulls are passed on to the device call as they are.
      */
     suspend fun setRestartTime(
        did: String,
        restartTime: Int? = null,
        restartCycle: Int? = null
    ): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did)
            ?: throw com.elneren.remotedevice.DeviceException(-503, "当前设备不存在")
        return device.setRestartTime(restartTime, restartCycle)
    }

    /**
     * 设置设备服务器和ID
     * @param did 设备DID
     * @param p2pId P2P ID，设备ID
     * @param p2pSvr P2P服务器地址
     * @param loginSvr 登录 HTTP 服务器地址
     * @param pushSvr 消息推送服务器地址
     * @return 设置结果
     */
    suspend fun setDeviceIdSvr(
        did: String,
        p2pId: String? = null,
        p2pSvr: String? = null,
        loginSvr: String? = null,
        pushSvr: String? = null
    ): Result<ReplySetIdSvrModel> {
        // idsvr 2 or 3 in the reply applies the new id, and 1 or 3 applies the new server; 3
        // applies both.
        val device = getDeviceByDid(did)
            ?: throw com.elneren.remotedevice.DeviceException(-503, "当前设备不存在")
        val result = device.setIdSvr(
            p2pId = p2pId,
            p2pSvr = p2pSvr,
            loginSvr = loginSvr,
            pushSvr = pushSvr
        )
        if (result.isSuccess) {
            val modify = result.getOrThrow()
            if (p2pId != null && (modify.idsvr == 2 || modify.idsvr == 3)) {
                // Only the part before the first comma becomes the new did: "ABC,xyz" gives "ABC".
                // The cache under the old did is cleared first.
                val didOrig = p2pId.split(",")[0]

                deviceCache.clearDevice(did)
                device.resetDid(didOrig)
                saveDevices()
            }
            // The returned Result is the same in every branch; only the saved state differs.
            if (p2pSvr != null && (modify.idsvr == 1 || modify.idsvr == 3)) {
                device.updateServerConfig(p2pSvr)
                saveDevices()
                return result
            }
            return result
        }
        return result
    }

    /**
     * 获取设备服务器和ID
     * @param did 设备DID
     * @return 包含设备服务器和ID配置的结果
     */
    suspend fun getDeviceIdSvr(did: String): Result<ReplyGetIdSvrModel> {
        val device = getDeviceByDid(did)
            ?: throw com.elneren.remotedevice.DeviceException(-503, "当前设备不存在")
        return device.getIdSvr()
    }


    /**
     * Counts the list and the online devices from the devices' own status, and sets both
     * observable fields.
     */
    private fun updateDevicesSize() {
        // 更新设备总数
        devicesSize.set(devices.count())
        val onLineSize = devices.count { it.isOnline() }
        // 更新在线设备数
        onLineDevicesSize.set(onLineSize)
        logManager.logD("updateDevicesSize: ${devices.count()} onLineDevicesSize: $onLineSize")
    }

    /**
     * 获取设备 P2P 状态
     * @param did 设备 DID
     * @return 设备 P2P 状态
     */
    fun getDeviceP2PStatus(did: String): DevicePPPPStatus {
        // OFFLINE for an unknown did, like an offline device.
        return getDeviceByDid(did)?.p2pStatus ?: DevicePPPPStatus.DEVICE_PPPP_STATUS_OFFLINE
    }

    /**
     * 更新设备状态并在状态变化时发射事件
     * @param device 设备
     * @param newStatus 新状态
     * @return 是否状态发生变化
     */
    private fun updateDeviceStatus(device: Device, newStatus: DevicePPPPStatus,user: String): Boolean {
        // The status is set at once, but published from a launched coroutine to a StateFlow, so
        // two quick changes can surface as only the second; returns whether anything changed.
        val oldStatus = device.p2pStatus

        // 检查状态是否真正变化
        if (oldStatus == newStatus) {
            logManager.logD("Device ${device.did} status unchanged: $newStatus")
            return false
        }

        logManager.logD("Device ${device.did} status: $oldStatus -> $newStatus")

        // 更新状态
        device.p2pStatus = newStatus

        // 发射专门的状态变化事件
        coroutineScope.launch(Dispatchers.IO) {
            // Published with device.did, while native callbacks find devices by p2p id.
            _deviceStatusFlow.value = Pair(device.did,DeviceStatusModel(newStatus,user)) // 发射设备DID和状态

            // 只发射状态变化事件
            // 同时触发设备总数更新事件
            updateDevicesSize()
        }

        return true
    }

    /**
     * The list is serialised when the coroutine gets the lock, not at call time, so several quick
     * calls each write the latest state.
     */
    private fun saveDevices() {
        coroutineScope.launch(Dispatchers.IO) {
            deviceLock.withLock {
                val localSaveDeviceList = devices.map {
                    // The p2pId stored here is passed back as the did when restoreDevice rebuilds
                    // the Device.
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
     * Clears the list first; a stored string of length 0, or a null parse result, leaves it empty.
     */
    private suspend fun restoreDevice() {
        logManager.logD("start restoreDevice")
        deviceLock.withLock { devices.clear() }
        // The non-local return leaves restoreDevice, and initDevices still reports success with no
        // devices.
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
            deviceLock.withLock { devices.add(device) }
            // Each device is announced as soon as it is added, one emit per stored entry.
            _initDeviceFromStorage.emit(device.did)
        }
    }

    /**
     * Restores, reports the list ready, updates the counts, waits one second, reports P2P ready,
     * then starts connections.
     */
    fun initDevices(network: Boolean, currentWifi: String = "") {
        coroutineScope.launch(Dispatchers.IO) {
            try {
                restoreDevice()
                //初始化设备信息完成
                logManager.logD("post initDeviceSucceed,value: true")
                _initDeviceListSucceed.emit(true)

                updateDevicesSize()

                // Any exception in restoring or starting emits false for both flows instead.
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
                    // With network, every device starts in list order, 500 ms apart: ten devices
                    // take about five seconds.
                    devices.forEach { device ->
                        device.startP2P()
                        delay(500)
                    }
                }
            } catch (e: Exception) {
                // Both flows get false here, even if true was already emitted before the failure.
                logManager.logD("post initDeviceSucceed,value: false")
                _initDeviceListSucceed.emit(false)
                _p2pSOReady.emit(false)

                updateDevicesSize()
            }
        }
    }

    /**
     * Unknown dids are only logged; startP2P runs in its own IO coroutine.
     */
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

    /**
     * Caches are dropped and (true, 0) is emitted before any reconnect; reconnects then run one
     * after another in the background.
     */
    suspend fun refreshDevices() {
        resetAllCacheModel()
       _refreshDeviceListResult.emit(Pair(true, 0))
        //重联设备
        coroutineScope.launch(Dispatchers.IO) {
            // Only devices in state group 2 (not online and not connecting) are reconnected.
            devices.forEach {
                if (getDeviceStateGroup(it.p2pId) == 2) {
                    reconnectDevice(it.p2pId)
                }
            }
            updateDevicesSize()
        }
    }

    /**
     * Stop, wait 500 ms, start; a did not in the list does nothing.
     */
    suspend fun reconnectDevice(p2pId: String) {
        val device = getDeviceByDid(p2pId) ?: return
        device.stopP2P()
        delay(500)
        device.startP2P()
    }

    /**
     * Stops P2P without removing the device or changing its stored status.
     */
    fun disConnectDevice(did: String) {
        val device = getDeviceByDid(did) ?: run {
            logManager.logD("device == null")
            return
        }
        logManager.logD("disConnectDevice stopP2P")
        device.stopP2P()
    }

    /**
     * Matches the p2PId property, while getDeviceByDid matches did; native callbacks use this
     * lookup.
     */
    private fun getDeviceByP2PId(p2pId: String): Device? = devices.firstOrNull { it.p2PId == p2pId }

    private fun getDeviceByDid(did: String): Device? = devices.firstOrNull { it.did == did }

    /**
     * "UNKNOWN" for a did not in the list.
     */
    fun getDeviceName(did: String): String {
        return getDeviceByDid(did)?.name ?: "UNKNOWN"
    }

    suspend fun updateDeviceName(did: String, name: String): Boolean {
        deviceLock.withLock {
            val device = getDeviceByDid(did) ?: return false
            device.name = name
            saveDevices()
            updateDeviceNameLD.postValue(Event(Pair(did, name)))
        }
        return true
    }

    /**
     * "UNKNOWN" for a did not in the list.
     */
    fun getDevicePwd(did: String): String {
        return getDeviceByDid(did)?.pwd ?: "UNKNOWN"
    }

    /**
     * Built from cached attributes and stored cloud-support JSON only, with no device request;
     * missing values read "UNKNOW", and with nothing cached chipSensor is "null_null".
     */
    suspend fun getDeviceInfoModel(did: String): ShowDeviceInfoModel {
        val deviceCacheDto = deviceCache.getAttribute(did)
        val cloudSupportJsonStr = preferencesUtils.getString(did + KEY_GET_CLOUD_SUPPORT)
        val model = ShowDeviceInfoModel(
            did, "UNKNOW", 1, "UNKNOW", "UNKNOW",
            "UNKNOW", "UNKNOW", 0, 1
        )
        model.apply {
            factory = deviceCacheDto?.factory ?: "UNKNOW"
            product = deviceCacheDto?.product
            // String templates print null as "null", so a missing chip or sensor shows as that
            // word.
            chipSensor = "${deviceCacheDto?.chip}_${deviceCacheDto?.sensor}"
            cloudAk = deviceCacheDto?.cloudAk ?: "UNKNOW"
            cloudEnd = deviceCacheDto?.cloudEnd ?: "UNKNOW"
            cloudBuyType = deviceCacheDto?.cloudBuyType
            cloudCycleDays = deviceCacheDto?.cloudCycleDays ?: 1
        }
        // The stored JSON is written by getCloudSupport; without it productNameFwVer keeps its
        // constructor value.
        if (cloudSupportJsonStr.isNotEmpty()) {
            val replyCloudSupportJson = TCGson.fromJson<ReplyGetCloudSupportModel>(cloudSupportJsonStr)
            model.productNameFwVer = "${replyCloudSupportJson?.productName}_${replyCloudSupportJson?.fwVer}"
        }
        return model
    }

    fun getTimePlaybackNow(did: String): Int {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.timePlaybackNow
    }

    /**
     * Formats whole seconds: 7 gives "00:07", 125 gives "02:05", and 3725 gives "01:02:05".
     */
    fun getTimeDesc(duration: Int): String {
       return when{
            duration < 60 -> {
                val sec = "$duration".let { if (duration < 10) "0${it}" else it }
                "00:${sec}"
            }
            duration < 3600 -> {
                val min = duration / 60
                val sec = duration % 60
                val minStr = min.let { if (min < 10) "0${it}" else "${it}" }
                val secStr = sec.let { if (sec < 10) "0${it}" else "${it}" }
                "$minStr:$secStr"
            }
           else -> {
               val hour = duration / 3600
               val min = (duration % 3600) / 60
               // duration % 3600 % 60 equals duration % 60; for 3725 this is 5.
               val sec = duration % 3600 % 60

               val hourStr = hour.let { if (hour < 10) "0${it}" else "${it}" }
               val minStr = min.let { if (min < 10) "0${it}" else "${it}" }
               val secStr = sec.let { if (sec < 10) "0${it}" else "${it}" }
               "$hourStr:$minStr:$secStr"
           }
       }
    }
    @SuppressLint("UseKtx")
    private fun parseScanWifiModel(jsonStr: String): ReplyScanWifiModel? {
        try {
            val replyScanWifiModel = TCGson.fromJson(jsonStr, ReplyScanWifiModel::class.java) ?: return null
            val jsonObj = JSONObject(jsonStr)
            val wifiList = ArrayList<WifiModel>()
            val count = replyScanWifiModel.count
            // count comes from the reply as is, and the returned model keeps it even when fewer
            // entries survive.
            repeat(count) { i ->
                val ssidKey = "ssid[${i}]"
                val signalKey = "signal[${i}]"
                val encryptionKey = "encryption[${i}]"
                logManager.logD("ssidKey: $ssidKey  signalKey: $signalKey  encryptionKey: $encryptionKey")
                var ssid = ""
                var signal: Int? = null
                var encryption: Int? = null
                try { ssid = jsonObj.getString(ssidKey) } catch (e: Exception) { }
                try { encryption = jsonObj.getInt(encryptionKey) } catch (e: Exception) { }
                try {
                    var catchSignal = jsonObj.getInt(signalKey)
                    // Negative signals are shifted by 100, then anything under 60 gains 20: -70
                    // becomes 30 and then 50, -30 becomes 70, and 45 becomes 65.
                    if (catchSignal < 0) catchSignal += 100
                    if (catchSignal < 60) catchSignal += 20
                    signal = catchSignal
                } catch (e: Exception) { }
                // Entries without an ssid are dropped.
                if (ssid.isNotEmpty()) wifiList.add(WifiModel(ssid, signal, encryption, 0))
            }
            val cmd = replyScanWifiModel.cmd
            val result = replyScanWifiModel.result
            // Duplicate ssids keep only their first entry.
            val willReturnWifiList = wifiList.distinctBy { it.ssid }
            return ReplyScanWifiModel(cmd, result, count, willReturnWifiList)
        } catch (e: JSONException) {
            logManager.logE("Failed to parse scan wifi model: ${e.message}")
            e.printStackTrace()
        }
        return null
    }

    /**
     * Starts recording on the device and then the ticker; throws -503 for an unknown did.
     */
    fun startPhoneRecord(did: String, type: Int, fileName: String, listener: (CustomVideoRecord.VideoRecordErrorState) -> Unit) = getDeviceByDid(did)?.run {
        startPhoneRecord(type, fileName, listener)
        startPhoneRecordTimer(did)
    } ?: throw DeviceException(-503, "当前设备不存在")

    fun isPhoneRecording(did: String) = getDeviceByDid(did)?.isPhoneRecording ?: throw DeviceException(-503, "当前设备不存在")

    fun stopPhoneRecord(did: String) = getDeviceByDid(did)?.run {
        stopPhoneRecord()
        stopPhoneRecordTimer()
    } ?: throw DeviceException(-503, "当前设备不存在")

    @Throws(DeviceException::class)
    private fun startPhoneRecordTimer(did: String) {
        // Cancels the old ticker first, so only one runs at a time.
        phoneRecordTimerJob?.cancel()
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        phoneRecordTimerJob = coroutineScope.launch(Dispatchers.IO) {
            // Refresh the shown recording time once a second while the device records
            var seconds = 0
            // Shows "00:00" at once, then counts loop passes of one second each; the loop ends
            // when the device stops recording or the job is cancelled.
            while (device.isPhoneRecording) {
                phoneRecordTime.set(getTimeDesc(seconds))
                delay(1000)
                seconds++
            }
        }
    }

    /**
     * Cancels the ticker and clears the shown time.
     */
    private fun stopPhoneRecordTimer() {
        phoneRecordTimerJob?.cancel()
        phoneRecordTimerJob = null
        phoneRecordTime.set("")
    }

    /**
     * did, then the cloud key or the text "null", then "records/": did "A1" with key "k" gives
     * "A1k/records/".
     */
    fun getCloudRecordsParentPath(did: String): String {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val cloudKey = device.checkUser.cloudKey
        return "${did}${cloudKey ?: "null"}/records/"
    }

    @Throws(DeviceException::class)
    fun getCloudParentPath(did: String): String {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val cloudKey = device.checkUser.cloudKey
        return "${did}${cloudKey ?: "null"}/"
    }

    fun getCloudKey(did: String): String {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val cloudKey = device.checkUser.cloudKey
        return cloudKey ?: ""
    }

    // 下载回放文件的返回数据
    data class DownloadModel(
        val p2pId: String, val h264: ByteArray, val type: Int, val h45: Int, val framno: Int,
        val fileName: String?
    ) {
        /**
         * Compares the frame bytes by content, since equality generated for a data class would
         * compare the arrays by reference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as DownloadModel
            if (p2pId != other.p2pId) return false
            if (!h264.contentEquals(other.h264)) return false
            if (type != other.type) return false
            if (h45 != other.h45) return false
            if (framno != other.framno) return false
            if (fileName != other.fileName) return false
            return true
        }

        /**
         * Uses contentHashCode for the bytes so that equal models give equal hashes.
         */
        override fun hashCode(): Int {
            var result = p2pId.hashCode()
            result = 31 * result + h264.contentHashCode()
            result = 31 * result + type
            result = 31 * result + h45
            result = 31 * result + framno
            result = 31 * result + (fileName?.hashCode() ?: 0)
            return result
        }
    }
}
