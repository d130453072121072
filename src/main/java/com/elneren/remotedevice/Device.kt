/*
 * Models one remote device that has one or more video lenses. It keeps the device's credentials
 * and id, and it works out a permission group and a connection group from the check-user reply.
 * Most of its methods are suspend wrappers: each sends one command through deviceCommandApi on the
 * IO dispatcher and returns the awaited reply, or any exception, as a Result. Media comes in
 * through the overridden callbacks. Encoded frames go to a per-lens decoder named
 * "<p2pId>-<lens>-". Decoded bitmaps come back through VideoDecoder_Bitmap and are emitted into
 * that lens's flow. Audio chunks are copied into a single audio flow, and while customVideoRecord
 * is recording it also receives every frame and chunk. initVideoFlows must run before streams
 * open, because the callbacks and currentStreamSizes index the per-lens lists it fills.
 */
package com.elneren.remotedevice

import android.graphics.Bitmap
import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.BaseRequestHeader
import com.elneren.remotedevice.cmd.ReplyChangeCloudKeyModel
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
import com.elneren.remotedevice.cmd.ReplyGetRecordParamModel
import com.elneren.remotedevice.cmd.ReplyGetRestartTimeModel
import com.elneren.remotedevice.cmd.ReplyGetSdModel
import com.elneren.remotedevice.cmd.ReplyGetShareUsersModel
import com.elneren.remotedevice.cmd.ReplyGetTrackModel
import com.elneren.remotedevice.cmd.ReplyGetWhiteLightModel
import com.elneren.remotedevice.cmd.ReplyGetWifiModel
import com.elneren.remotedevice.cmd.ReplyScanWifiModel
import com.elneren.remotedevice.cmd.ReplySetIdSvrModel
import com.elneren.remotedevice.cmd.RequestCheckOtaModel
import com.elneren.remotedevice.cmd.RequestGetRecordDayModel
import com.elneren.remotedevice.cmd.RequestGetRecordListModel
import com.elneren.remotedevice.cmd.requestSys.DeviceCommandSender
import com.elneren.remotedevice.cmd.requestSys.DeviceCommandService
import com.elneren.remotedevice.cmd.requestSys.NativeCommandSender
import com.elneren.remotedevice.cmd.requestSys.RequestQueueManager
import com.elneren.remotedevice.cmd.requestSys.commandApi.DeviceCommandApi
import com.elneren.shomecam.core.decoder.DecoderManager
import com.elneren.shomecam.core.decoder.DecoderThreadFactory
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import `object`.p2pipcam.nativecaller.NativeCaller

/**
 * The constructor's user, pwd, did, name, accessType, checkUser and serverConfig only seed the
 * mutable properties below. The four service arguments stay as public vals, and customVideoRecord
 * is consulted on every media callback.
 */
class Device(
    val customVideoRecord: CustomVideoRecord,
    val decoderThreadFactory: DecoderThreadFactory,
    val logManager: LogManager,
    val preferencesUtils: PreferencesUtils,
    user: String,
    pwd: String,
    did: String,
    name: String,
    accessType: String,
    checkUser: ReplyCheckUserModel,
    serverConfig: String
) : DeviceInterface {

    companion object {
        /**
         * This class never reads this value itself; startP2P sends the serverConfig property
         * instead, so this string reaches the native layer only through whatever a caller puts
         * into serverConfig.
         */
        val DEFALUT_SERVER_STR =
            "DAS-2E97A741893A5D8FF6F425C8116F55881D8A2910CBC0129A16A084A619A588F0AFF28D21CDFA3D31EB21F52B363B95448436076355C1985CB88CFEE8420F1F5CE9194EF02051AE3641D78F7F0A766D47182ED51224B126E1CB1110802E708329"
    }

    var user: String = user
        set(value) {
            field = value
        }
    var pwd: String = pwd
        set(value) {
            field = value
        }
    var did: String = did
        set(value) {
            field = value
        }
    var name: String = name
        set(value) {
            field = value
        }

    var accessType: String = accessType
        set(value) {
            field = value
        }
    var checkUser: ReplyCheckUserModel = checkUser
        set(value) {
            field = value
        }
    var serverConfig: String = serverConfig
        set(value) {
            field = value
        }
    private val TAG = "czzw-Device"
    /**
     * This is an IO scope with a plain Job, so one failing child cancels the whole scope. The
     * audio callbacks launch their emissions here and getCoroutineScope exposes it. Once dispose
     * cancels it, later launches in it do not run.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * Holds one flow per lens, with index 0 for lens 1. streamWidths and streamHeights follow the
     * same indexing, and initVideoFlows resizes all three together to lensCount entries.
     */
    private val _videoDataFlows = mutableListOf<MutableSharedFlow<Bitmap>>()
    private val streamWidths = mutableListOf<Int>()
    private val streamHeights = mutableListOf<Int>()

    @Volatile
    var liveStreamIsOpen = false

    @Volatile
    var tfTimePlaybackIsOpen: Boolean = false

    /**
     * 当前是否接收过回放实时流数据
     *
     */
    @Volatile
    var hasReceivedVideoData = false
    /**
     * Set to 1 by setPrimaryStream, 2 by setSubStream and 0 by closeLiveStream, matching the
     * stream number passed to StartPPPPLivestream.
     */
    private var currentStreamIndex = 0

    //  音频相关的设置：
    private val audioDataFlow = MutableSharedFlow<AudioData>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE
    )
    /**
     * Set to 1 by openLiveAudio and back to 0 by closeLiveAudio.
     */
    private var currentLiveAudioIndex = 0
    /**
     * Holds the sectime of the last frame that passed the id check in VideoTrans_H264H265. It is
     * written before the lens range check, so frames from out-of-range sensors still update it.
     */
    var timePlaybackNow = 0

    //  设备状态
    var p2pStatus: DevicePPPPStatus? =
        DevicePPPPStatus.DEVICE_PPPP_STATUS_OFFLINE
        set(value) {
            field = value
        }
    /**
     * Starts as UNKNOWN and is recomputed by updateCheckUser. Every can* check below reads it
     * together with deviceConnectTypeGroup.
     */
    var devicePermissionGroup = DevicePermissionGroup.DEVICE_PERMISSION_GROUP_UNKNOWN
        set(value) {
            field = value
        }
    /**
     * Starts as NETWORK. updateCheckUser leaves it unchanged when the check-user result is -1 or
     * -3, so it can keep a value from an earlier reply.
     */
    var deviceConnectTypeGroup =
        DeviceConnectTypeGroup.DEVICE_CONNECT_TYPE_GROUP_NETWORK
        set(value) {
            field = value
        }

    /**
     * This block must stay below the devicePermissionGroup and deviceConnectTypeGroup
     * initializers. Kotlin runs initializers and init blocks in source order, so if it moved above
     * them, their defaults would overwrite what updateCheckUser just computed.
     */
    init {
        updateCheckUser(checkUser)
    }

    /**
     * Starts equal to did, and resetDid changes both. Decoder names, every NativeCaller call and
     * the p2PId override read this value.
     */
    var p2pId = did
        set(value) {
            field = value
        }
    /**
     * Defaults to 1 and is replaced by initVideoFlows. openDecoderThread, closeDecoderThread,
     * currentStreamSizes and VideoDecoder_Bitmap all loop over it or index by it, so it must not
     * exceed the size of the per-lens lists.
     */
    var lensCount: Int = 1
        set(value) {
            field = value
        }
    /**
     * Each device has its own queue. It is handed to deviceService below and emptied by dispose.
     */
    internal val requestQueueManager: RequestQueueManager = RequestQueueManager()

    /**
     * These three depend on each other in declaration order. The sender is built from p2pId as it
     * is at construction, the service wraps the queue manager and the sender, and the API object
     * is created from the service. They are built once; nothing in this class rebuilds them later.
     */
    var commandSender: DeviceCommandSender =
        NativeCommandSender(p2pId, logManager)
    var deviceService: DeviceCommandService =
        DeviceCommandService(requestQueueManager, commandSender)
    var deviceCommandApi: DeviceCommandApi =
        deviceService.create(DeviceCommandApi::class.java)


    fun getTAG(): String {
        return TAG
    }

    fun getCoroutineScope(): CoroutineScope {
        return coroutineScope
    }

    /**
     * These getters return the live mutable lists and flows, not copies. A caller that clears or
     * adds entries changes what the media callbacks index.
     */
    fun getMutableVideoDataFlows(): MutableList<MutableSharedFlow<Bitmap>> {
        return _videoDataFlows
    }

    fun getStreamWidths(): MutableList<Int> {
        return streamWidths
    }

    fun getStreamHeights(): MutableList<Int> {
        return streamHeights
    }

    fun getMutableAudioDataFlow(): MutableSharedFlow<AudioData> {
        return audioDataFlow
    }

    fun getRequestQueueManager(): RequestQueueManager {
        return requestQueueManager
    }

    fun getKeyA(): String {
        return "5555"

    }

    /**
     * Reads pwd on every access, so after pwd is reassigned the next command sends the new value
     * without anything being rebuilt.
     */
    val p2PPwd: String
        get() = pwd

    /**
     * 初始化视频流数据集合
     *
     */
    fun initVideoFlows(lensCount: Int) {
        // Clearing first makes a repeated call start fresh. Flows obtained from an earlier
        // getVideoDataFlows call are the old objects and receive no further frames.
        _videoDataFlows.clear()
        streamWidths.clear()
        streamHeights.clear()
        this.lensCount = lensCount
        for (i in 0 until lensCount) {
            // With replay 0 a new collector sees no earlier frame. The 128 extra slots with
            // DROP_OLDEST let tryEmit always succeed. Widths and heights start at 0 until a bitmap
            // arrives, so currentStreamSizes reports "0*0" until then. A lensCount of 0 leaves all
            // three lists empty.
            _videoDataFlows.add(
                MutableSharedFlow<Bitmap>(0, 128, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            )
            streamWidths.add(0)
            streamHeights.add(0)
        }
    }

    /**
     * Examples: result 0 with admin 1 gives OWNER. admin 0 with shareAuth 2 gives fromCode(2), and
     * a null shareAuth gives fromCode(0). isApMode 1 gives AP; null or any other value gives
     * NETWORK. When result is -1 or -3, only the permission is reset to UNKNOWN.
     */
    fun updateCheckUser(checkUserModel: ReplyCheckUserModel) {
        checkUser = checkUserModel
        if (checkUserModel.result == -3 || checkUserModel.result == -1) {
            devicePermissionGroup = DevicePermissionGroup.DEVICE_PERMISSION_GROUP_UNKNOWN
        } else {
            devicePermissionGroup =
                if (checkUserModel.admin != null && checkUserModel.admin == 1) {
                    DevicePermissionGroup.DEVICE_PERMISSION_GROUP_OWNER
                } else {
                    DevicePermissionGroup.fromCode(checkUserModel.shareAuth ?: 0)
                }
            deviceConnectTypeGroup =
                if (checkUserModel.isApMode != null && checkUserModel.isApMode == 1) {
                    DeviceConnectTypeGroup.DEVICE_CONNECT_TYPE_GROUP_AP
                } else {
                    DeviceConnectTypeGroup.DEVICE_CONNECT_TYPE_GROUP_NETWORK
                }
        }
    }

    fun updateCloudKey(cloudKey: String) {
        // Writes into the stored check-user object in place. The permission and connection groups
        // are not recomputed.
        checkUser.cloudKey = cloudKey
    }


    /**
     * Sets did and p2pId together. The single-lens check in VideoDecoder_Bitmap matches against
     * did, while decoder names are built from p2pId.
     */
    fun resetDid(resetDid: String) {
        this.did = resetDid
        this.p2pId = resetDid

    }

    /**
     * Each call wraps the flows present right now in read-only views. After initVideoFlows
     * replaces the flows, call this again to get the new ones.
     */
    override fun getVideoDataFlows(): List<Flow<Bitmap>> {
        return _videoDataFlows.map { it.asSharedFlow() }
    }

    override fun getAudioDataFlow(): Flow<AudioData> {
        return audioDataFlow.asSharedFlow()
    }

    override fun getCameraCount(): Int {
        return lensCount
    }

    /**
     * Example: lensCount 2 after a 1920x1080 bitmap on lens 1 gives ["1920*1080", "0*0"]. It
     * indexes by lensCount, so lensCount must not exceed the list sizes that initVideoFlows set.
     */
    override fun currentStreamSizes(): List<String> {
        val sizes = mutableListOf<String>()
        for (i in 0 until lensCount) {
            val width = streamWidths[i]
            val height = streamHeights[i]
            sizes.add("${width}*${height}")
        }
        return sizes
    }

    /**
     * Lens numbers run from 1 to lensCount, so with p2pId "X" and two lenses the decoders are
     * "X-1-" and "X-2-". Those are the names VideoTrans_H264H265 feeds (sensorId + 1) and
     * VideoDecoder_Bitmap maps back to list index lens - 1. This device is passed to
     * getOrCreateDecoder.
     */
    override fun openDecoderThread() {
        logManager.logD("openDecoderThread")
        for (i in 1..lensCount) {
            DecoderManager.getOrCreateDecoder("$p2pId-$i-", this)
            DecoderManager.startDecoder("$p2pId-$i-")
        }
    }

    /**
     * Names are rebuilt from the current p2pId and lensCount, so both must still match the values
     * used by openDecoderThread for the same decoders to be destroyed.
     */
    override fun closeDecoderThread() {
        for (i in 1..lensCount) {
            DecoderManager.destroyDecoder("$p2pId-$i-")
        }
    }


    /**
     * The p2pId parameter shadows the property. The check below tests whether the caller's id
     * contains the property p2PId, and decoderId is built from the caller's id string.
     */
    override fun VideoTrans_H264H265(
        p2pId: String,
        h264: ByteArray,
        type: Int,
        h45: Int,
        framno: Int,
        sensorId: Int,
        sectime: Int,
        totalFram: Int
    ) {
        // Frames whose id does not contain p2PId are ignored.
        if (!p2pId.contains(p2PId)) {
            return
        }
        // The frame's sectime is recorded for playback position even when the frame is not decoded
        // afterwards.
        timePlaybackNow = sectime
        // Examples: sensorId 0 gives "<id>-1-" and sensorId 1 gives "<id>-2-". A sensorId outside
        // 0 until lensCount is not decoded, but the frame can still go to the recorder below.
        val decoderId = "$p2pId-${sensorId + 1}-"
        if (sensorId >= 0 && sensorId < lensCount) {

        DecoderManager.addVideoData(decoderId, h264, type, h264.size, h45)
    }
        // While the phone recorder is active, every frame that passed the id check is also handed
        // to it, including frames with an out-of-range sensorId.
        customVideoRecord
        .takeIf {
            it.isRecordVideo()
        }?.let { videoRecord ->
            val recordIndex = if (sensorId in -1..4) sensorId else -1
            // Sizes come from the frame's own lens when it is in range, and otherwise from lens
            // index 0. With two lenses, sensorId 7 reads streamWidths[0]. Index 0 still needs
            // initVideoFlows to have run with at least one lens.
            val index = if (sensorId < 0 || sensorId >= streamWidths.size) 0 else sensorId

            videoRecord.videoRecordData(
                type,
                h264,
                streamWidths[index],
                streamHeights[index],
                recordIndex
            )
        }

    }


    /**
     * copyOf(len) trims the chunk to len bytes and gives the flow its own array, so later writes
     * to pcm do not change what collectors receive. Each chunk is emitted from its own coroutine,
     * and the audio flow's unbounded extra buffer keeps emit from waiting on slow collectors.
     */
    override fun callBackAudioData(p2pId: String, pcm: ByteArray, len: Int, sectime: Int) {
        coroutineScope.launch(Dispatchers.IO) {
            audioDataFlow.emit(
                AudioData(
                    type = AudioType.PCM,
                    pcm.copyOf(len),
                )
            )
        }
        // The recorder gets the full pcm array, not the trimmed copy, with width, height and index
        // all 0.
        customVideoRecord
            .takeIf {
                it.isRecordVideo()
            }?.let { videoRecord ->
                videoRecord.videoRecordData(CustomVideoRecord.TYPE_AUDIO, pcm, 0, 0, 0)
            }
    }


    /**
     * Does the same work as callBackAudioData: it emits a trimmed PCM copy and, while recording,
     * passes the untrimmed array to the recorder.
     */
    override fun liveAudioData(
        p2pId: String,
        pcm: ByteArray,
        len: Int,
        sectime: Int,
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            audioDataFlow.emit(AudioData(AudioType.PCM, pcm.copyOf(len)))
        }
        customVideoRecord.takeIf { it.isRecordVideo() }?.apply {
            videoRecordData(CustomVideoRecord.TYPE_AUDIO, pcm, 0, 0, 0)
        }
    }

    /**
     * The chunk is tagged AAC for collectors, but the recorder is given the same TYPE_AUDIO tag
     * that PCM chunks use.
     */
    override fun AudioTrans_AAC(
        p2pId: String,
        aacData: ByteArray,
        len: Int,
        sectime: Int,
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            audioDataFlow.emit(AudioData(AudioType.AAC, aacData.copyOf(len)))
        }
        // 将 AAC 数据传递给录制器
        customVideoRecord.takeIf { it.isRecordVideo() }?.apply {
            videoRecordData(CustomVideoRecord.TYPE_AUDIO, aacData, 0, 0, 0)
        }
    }

    /**
     * Any bitmap marks hasReceivedVideoData, even one whose UUID then matches no lens and is
     * dropped.
     */
    override fun VideoDecoder_Bitmap(decoderUUID: String, btmap: Bitmap, w: Int, h: Int) {
        hasReceivedVideoData = true
        // Multi-lens decoders carry "-<lens number>-" in their UUID; single-lens ones carry the device id
        val streamIndex = when {
            // With a single lens, any UUID containing did maps to index 0. Example with two
            // lenses: UUID "X-2-" matches it = 2 and gives index 1, while a UUID matching no "-1-"
            // to "-lensCount-" returns without emitting.
            lensCount == 1 -> if (decoderUUID.contains(did)) 0 else return
            else -> (1..lensCount).find { decoderUUID.contains("-$it-") }?.minus(1) ?: return
        }
        // Stores the decoded size for this lens; currentStreamSizes and the recorder path in
        // VideoTrans_H264H265 read these values.
        streamWidths[streamIndex] = w
        streamHeights[streamIndex] = h
        // The flows drop their oldest frame when full, so tryEmit never holds up the decoder
        // callback and frames reach collectors in decoding order.
        _videoDataFlows[streamIndex].tryEmit(btmap)
    }

    /**
     * p2pStatus starts as OFFLINE; null or any status other than ONLINE gives false.
     */
    fun isOnline(): Boolean = p2pStatus == DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE

    fun isAPMode(): Boolean = deviceConnectTypeGroup == DeviceConnectTypeGroup.DEVICE_CONNECT_TYPE_GROUP_AP

    /**
     * AP mode allows live view whatever the permission group is. Outside AP mode the view-only,
     * playback, admin and owner groups qualify.
     */
    fun canViewLive(): Boolean {
        return devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_VIEW_LIVE_ONLY
                || devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_VIEW_LIVE_PLAYBACK
                || devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_ADMIN
                || devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_OWNER
                || deviceConnectTypeGroup == DeviceConnectTypeGroup.DEVICE_CONNECT_TYPE_GROUP_AP
    }

    /**
     * Playback needs view-playback, admin or owner, and is denied in AP mode even though
     * canViewLive allows AP. canSetting likewise needs admin or owner outside AP.
     */
    fun canViewPlayback(): Boolean {
        return (devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_VIEW_LIVE_PLAYBACK
                || devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_ADMIN
                || devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_OWNER)
                && deviceConnectTypeGroup != DeviceConnectTypeGroup.DEVICE_CONNECT_TYPE_GROUP_AP
    }

    fun canSetting(): Boolean {
        return (devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_ADMIN
                || devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_OWNER)
                && deviceConnectTypeGroup != DeviceConnectTypeGroup.DEVICE_CONNECT_TYPE_GROUP_AP
    }

    /**
     * Sharing, password change, reset, upgrade and clearing cloud storage all require OWNER and
     * are denied in AP mode.
     */
    fun canSharing(): Boolean {
        return devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_OWNER
                && deviceConnectTypeGroup != DeviceConnectTypeGroup.DEVICE_CONNECT_TYPE_GROUP_AP
    }

    fun canChangePwd(): Boolean {
        return devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_OWNER
                && deviceConnectTypeGroup != DeviceConnectTypeGroup.DEVICE_CONNECT_TYPE_GROUP_AP
    }

    fun canReset(): Boolean {
        return devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_OWNER
                && deviceConnectTypeGroup != DeviceConnectTypeGroup.DEVICE_CONNECT_TYPE_GROUP_AP
    }

    fun canUpgrade(): Boolean {
        return devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_OWNER
                && deviceConnectTypeGroup != DeviceConnectTypeGroup.DEVICE_CONNECT_TYPE_GROUP_AP
    }

    fun canClearCloudStorage(): Boolean {
        return devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_OWNER
                && deviceConnectTypeGroup != DeviceConnectTypeGroup.DEVICE_CONNECT_TYPE_GROUP_AP
    }

    /**
     * Only OWNER qualifies, and unlike the checks above the connection type is not consulted.
     */
    fun canPushMessage(): Boolean {
        return devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_OWNER
    }

    /**
     * Every suspend command below follows the same shape. It switches to IO, sends the command
     * with user and p2PPwd, awaits the reply and wraps it in Result.success. Any thrown exception
     * becomes Result.failure, including a DeviceException and a coroutine CancellationException,
     * so callers get a Result instead of a throw.
     */
    suspend fun getAllParams(): Result<ReplyGetParamsModel> =
        withContext(Dispatchers.IO) {
            try {
                val parms = deviceCommandApi.getParms(user, p2PPwd)
                Result.success(parms.await())
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**开灯*/
    suspend fun openLamp(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            // openLamp sends lamp value 1 and closeLamp sends 0; setTrack also sends value 1 after
            // its own command.
            Result.success(deviceCommandApi.setLamp(user, p2PPwd, 1).await())
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
 
    /**关灯*/
    suspend fun closeLamp(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            Result.success(deviceCommandApi.setLamp(user, p2PPwd, 0).await())
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
 
    /**手动设置icut对应值*/
    suspend fun setIcut(value: Int): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            Result.success(deviceCommandApi.setIcut(user, p2PPwd, value).await())
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
 
    /**获取icut对应值*/
    suspend fun getIcut(): Result<ReplyGetParamsModel> = withContext(Dispatchers.IO) {
        try {
            // This is the same getParms request as getAllParams and returns the full parameter
            // reply.
            Result.success(deviceCommandApi.getParms(user, p2PPwd).await())
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun setWhiteLight(value: Int): Result<BaseReplyHeader> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val result = deviceCommandApi.setWhiteLight(
                    user,
                    p2PPwd,
                    value
                ).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    // setRotMir modes: 0 resets the orientation, 1 flips horizontally, 2 flips vertically
    suspend fun resetVideoOri(): Result<BaseReplyHeader> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val result = deviceCommandApi.setRotMir(
                    user,
                    p2PPwd,
                    0
                ).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    suspend fun horizontalFlip(): Result<BaseReplyHeader> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val result = deviceCommandApi.setRotMir(
                    user,
                    p2PPwd,
                    1
                ).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    suspend fun verticalFlip(): Result<BaseReplyHeader> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val result = deviceCommandApi.setRotMir(
                    user,
                    p2PPwd,
                    2
                ).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * Sends setRotMir mode 3, the one mode not among those listed above resetVideoOri.
     */
    suspend fun horizontalVerticalFlip(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            val result = deviceCommandApi.setRotMir(user,p2PPwd,3).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun controlReboot(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {

            // reboot and reset below both send the value 1.
            val result =  deviceCommandApi.reboot(user,p2PPwd,1).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    suspend fun controlReset(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {

            val result =  deviceCommandApi.reset(user,p2PPwd,1).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun editUser(newPwd:String): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {

            // The new password is only sent to the device. pwd is not changed here, so later
            // commands keep sending the old value until the caller reassigns pwd, and
            // refreshP2PPwd pushes it to the native layer.
            val result =  deviceCommandApi.editUser(user,p2PPwd, newPwd).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun apSetStaPwd(newPwd: String, appCom: String): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val model = deviceCommandApi.apSetStaPwd(user, p2PPwd, newPwd, appCom).await()
                Result.success(model)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun getAlarm(): Result<ReplyGetAlarmModel> {
        return withContext(Dispatchers.IO) {
            try {
                val model = deviceCommandApi.getAlarm(user, p2PPwd).await()
                Result.success(model)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * Each argument defaults to null and is passed to the API as given, so a caller can send only
     * the fields it wants to set.
     */
    suspend fun setAlarm(
        pirenable: Int? = null,
        pirsensitive: Int? = null,
        pirdelaytime: Int? = null,
        pirPush: Int? = null,
        pirvideotime: Int? = null
    ): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val model = deviceCommandApi.setAlarm(
                    user, p2PPwd, pirenable, pirsensitive, pirdelaytime, pirPush, pirvideotime
                ).await()
                Result.success(model)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun getSd(): Result<ReplyGetSdModel> {
        return withContext(Dispatchers.IO) {
            // Logs before switching work to the command, so the log line appears even when the
            // command fails.
            logManager.logD("getSd: ")
            try {
                val model = deviceCommandApi.getSd(user, p2PPwd).await()
                Result.success(model)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }


    /**
     * Get record param
     */
    suspend fun getRecordParam(): Result<ReplyGetRecordParamModel> = withContext(Dispatchers.IO) {
        try {
            Result.success(deviceCommandApi.getRecordParam(user, p2PPwd).await())
        }catch (e: DeviceException) {
            Result.failure(e)
        }catch (e: Exception) {
            Result.failure(e)
        }
    }
    /**
     * Set record param
     */
    suspend fun setRecordParam(recordcov : Int? = null, record_time: Int? = null, videoRecord: Int? = null, recordAudio: Int? = null, bitStream: Int? = null) : Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            Result.success(deviceCommandApi.setRecordParam(user, p2PPwd, recordcov, record_time, videoRecord, recordAudio, bitStream).await())
        }catch (e: DeviceException) {
            Result.failure(e)
        }catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Format SD Card.
     */
    suspend fun formatSd() : Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            // Sends formatSd with the value 1.
            val result = deviceCommandApi.formatSd(user, p2PPwd, 1).await()
            Result.success(result)
        }catch (e: DeviceException) {
            Result.failure(e)
        }catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Get Wi-Fi settings
     */
    suspend fun getWifi() : Result<ReplyGetWifiModel> = withContext(Dispatchers.IO) {
        return@withContext try {
            val result = deviceCommandApi.getWifi(user, p2PPwd).await()
            Result.success(result)
        }catch (e: DeviceException) {
            Result.failure(e)
        }catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun scanWifi(): Result<BaseReplyHeader>  = withContext(Dispatchers.IO){
        return@withContext try {
            // The declared return type is BaseReplyHeader, but the value is a ReplyScanWifiModel.
            // Callers must cast the success value back to reach the scan fields.
            val result: ReplyScanWifiModel = deviceCommandApi
                .scanWifi(user,p2PPwd)
                .await()
            Result.success(result)
        }  catch (e : DeviceException){
            Result.failure(e)
        } catch (e: java.lang.Exception) {
            Result.failure(e)
        }
    }

    suspend fun setWifi(wifissid: String, wifipwd: String): Result<BaseReplyHeader>  = withContext(Dispatchers.IO){
        return@withContext try {
            val result = deviceCommandApi
                .setWifi(user,p2PPwd,wifissid, wifipwd)
                .await()
            Result.success(result)
        } catch (e: DeviceException){
            Result.failure(e)
        } catch (e: java.lang.Exception) {
            Result.failure(e)
        }
    }



    //高清码流
    fun setPrimaryStream(){ //启动高清视频流
        // videoTransNewDecoderInterface is a single shared slot, so it holds whichever device set
        // it last. closeLiveStream and stopVideoFiles clear it whatever device is in it.
        logManager.logD("DeviceMessageManager.videoTransNewDecoderInterface = this")
        DeviceMessageManager.videoTransNewDecoderInterface = this //视频流回调接口（发给调用者解码）
        // The callback and the decoders are set up before the native stream starts, so both exist
        // when the first frames arrive. The stream number is 1 here and 2 in setSubStream.
        openDecoderThread()
        currentStreamIndex = 1
        NativeCaller.StartPPPPLivestream(p2pId, 1)
    }

    // 标清码流
    fun setSubStream(){
        logManager.logD("DeviceMessageManager.videoTransNewDecoderInterface = this")
        DeviceMessageManager.videoTransNewDecoderInterface = this
        openDecoderThread()
        currentStreamIndex = 2
        NativeCaller.StartPPPPLivestream(p2pId, 2)
    }

    //关闭码流
    fun closeLiveStream() : Unit {
        // Tears down in reverse order: the callback is detached, the decoders are destroyed, then
        // the native stream is stopped.
        DeviceMessageManager.videoTransNewDecoderInterface = null
        closeDecoderThread()
        currentStreamIndex = 0
        NativeCaller.StopPPPPLivestream(p2pId)
    }


    fun openLiveAudio(): Unit {
        // Live audio chunks arrive afterwards through the audio callbacks above and are emitted
        // into the audio flow.
        NativeCaller.PPPPStartAudio(p2pId) //开启语音
        currentLiveAudioIndex = 1
    }

    fun closeLiveAudio() : Unit {
        NativeCaller.PPPPStopAudio(p2pId)
        currentLiveAudioIndex = 0
    }

    //Pan and tilt 云台
    //云台控制向上
    suspend fun ptzControlUp(): Result<BaseReplyHeader> = withContext(Dispatchers.IO){
        return@withContext try {
            val result = deviceCommandApi
                .ptzControl(user,p2PPwd,0, 0)
                .await()
            Result.success(result)
        }  catch (e: DeviceException){
            Result.failure(e)
        } catch (e: java.lang.Exception) {
            Result.failure(e)
        }
    }

    //云台控制向上一步
    suspend fun ptzControlUpOneStep() : Result<BaseReplyHeader> = withContext(Dispatchers.IO){
        return@withContext try {
            val result = deviceCommandApi
                .ptzControl(user,p2PPwd,1, 0)
                .await()
            Result.success(result)
        }  catch (e: DeviceException){
            Result.failure(e)
        } catch (e: java.lang.Exception) {
            Result.failure(e)
        }
    }

    /**
     * 发送 ptz_control 命令（移动设备）
     * UI发 停止信号
     * @return 返回通用的设备响应结果，如果失败则返回异常。
     */
    suspend fun ptzControlUpStop(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        return@withContext try {
            val result = deviceCommandApi
                .ptzControl(user, p2PPwd, 0, 1)
                .await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 发送 ptz_control 命令（移动设备）
     * UI发 下 信号
     * @return 返回通用的设备响应结果，如果失败则返回异常。
     */
    suspend fun ptzControlDown(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        return@withContext try {
            val result = deviceCommandApi
                .ptzControl(user, p2PPwd, 0, 2)
                .await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 发送 ptz_control 命令（移动设备）
     * UI发 点下 一步 信号
     * @return 返回通用的设备响应结果，如果失败则返回异常。
     */
    suspend fun ptzControlDownOneStep(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        return@withContext try {
            val result = deviceCommandApi
                .ptzControl(user, p2PPwd, 1, 2)
                .await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 发送 ptz_control 命令（移动设备）
     * UI发 停止信号
     * @return 返回通用的设备响应结果，如果失败则返回异常。
     */
    suspend fun ptzControlDownStop(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        return@withContext try {
            val result = deviceCommandApi
                .ptzControl(user, p2PPwd, 0, 3)
                .await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    suspend fun ptzControlLeft(): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val r = deviceCommandApi.ptzControl(user, p2PPwd, 0, 4).await()
                Result.success(r)
            } catch (de: DeviceException) {
                Result.failure(de)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun ptzControlLeftOneStep(): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val r =
                    deviceCommandApi.ptzControl(user, p2PPwd, 1, 4).await()
                Result.success(r)
            } catch (de: DeviceException) {
                Result.failure(de)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun ptzControlLeftStop(): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val r =
                    deviceCommandApi.ptzControl(user, p2PPwd, 0, 5).await()
                Result.success(r)
            } catch (de: DeviceException) {
                Result.failure(de)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun ptzControlRight(): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val r =
                    deviceCommandApi.ptzControl(user, p2PPwd, 0, 6).await()
                Result.success(r)
            } catch (de: DeviceException) {
                Result.failure(de)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun ptzControlRightOneStep(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            // start is 1 here and 0 in ptzControlRightStop, and each call sends its own command
            // value.
            val start = 1
            return@withContext deviceCommandApi.ptzControl(user = user, pwd = p2PPwd, parms = start, value = 6).await().let {
                Result.success(it)
            }
        } catch (e: DeviceException) {
            return@withContext Result.failure(e)
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }

    suspend fun ptzControlRightStop(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            val start = 0
            return@withContext deviceCommandApi.ptzControl(user = user, pwd = p2PPwd, parms = start, value = 7).await().let {
                Result.success(it)
            }
        } catch (e: DeviceException) {
            return@withContext Result.failure(e)
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }

    suspend fun ptzControlReset(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            val start = 1
            return@withContext deviceCommandApi.ptzControl(user = user, pwd = p2PPwd, parms = start, value = 132).await().let {
                Result.success(it)
            }
        } catch (e: DeviceException) {
            return@withContext Result.failure(e)
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }

    suspend fun setDateTime(
        ntpSwitch: Int,
        dstSwitch: Int,
        timeZone: Int,
        time: Int,
        ntpServer: String
    ): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            // This overload sends NTP switch, DST switch, zone, time and NTP server together; the
            // overload below sends only the zone and a Long time.
            return@withContext deviceCommandApi.setDateTime(
                user = user, pwd = p2PPwd, ntpSwitch = ntpSwitch, dstSwitch = dstSwitch, timeZone = timeZone, time
                = time, ntpServer = ntpServer).await().let {
                Result.success(it)
            }
        } catch (e: DeviceException) {
            return@withContext Result.failure(e)
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }



    /**
     * 设置时间
     */
    suspend fun setDateTime(timeZone: Int, time: Long): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO){
            try {
                // The time is a Long here, while the five-argument overload takes an Int.
                return@withContext Result.success(deviceCommandApi.setDateTime(user, p2PPwd,  timeZone, time).await())
            } catch (e: DeviceException) {
                return@withContext Result.failure(e)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
    }

    /**
     * 获取时间
     */
    suspend fun getDateTime(): Result<ReplyGetDateTimeModel>  {
        return withContext(Dispatchers.IO){
            try {
                return@withContext Result.success(deviceCommandApi.getDateTime(user, p2PPwd).await())
            } catch (e: DeviceException) {
                return@withContext Result.failure(e)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
    }


    /**
     * 获取设备属性
     */
    suspend fun getAttribute(): Result<ReplyGetAttributeModel> {
        return withContext(Dispatchers.IO){
            try {
                return@withContext Result.success(deviceCommandApi.getAttribute(user, p2PPwd).await())
            } catch (e: DeviceException) {
                return@withContext Result.failure(e)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
    }

    suspend fun getWhiteLight(): Result<ReplyGetWhiteLightModel>  {
        return withContext(Dispatchers.IO) {
            try {
                Result.success(deviceCommandApi.getWhiteLight(user, p2PPwd).await())
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    fun getRecordDay(year: Int) {
        // Fire-and-forget: the JSON request is handed to TransferMessage and nothing is returned
        // or awaited here. getRecordList, getVol, checkOta and checkUser work the same way.
        NativeCaller.TransferMessage(
            p2pId,
            RequestGetRecordDayModel(user, p2PPwd, year).toJson(),
            0
        )
    }

    fun getRecordList(ymd: String) {
        NativeCaller.TransferMessage(
            p2pId,
            RequestGetRecordListModel(user, p2PPwd, ymd).toJson(),
            0
        )
    }




    /**
     * Every argument defaults to null. replayVideoFiles and pauseVideoFiles reuse this same
     * command with only the file name and suspend set.
     */
    suspend fun startVideoFiles(
        start_time: Int? = null,
        wsec: Int? = null,
        filename: String? = null,
        audio: Int? = null,
        suspend: Int? = null,
    ): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val result = deviceCommandApi.startVideoFiles(
                    user, p2PPwd, start_time, wsec, filename, audio, suspend,
                ).await()
                // The callback and decoders are set up only after the device accepts the command.
                // A failed start leaves no decoder running and the callback slot unchanged.
                DeviceMessageManager.videoTransNewDecoderInterface = this@Device
                openDecoderThread()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun stopVideoFiles(): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                // The decoders are detached before the stop command is sent, so they are torn down
                // even if the command then fails.
                DeviceMessageManager.videoTransNewDecoderInterface = null
                closeDecoderThread()
                logManager.logD("DeviceMessageManager.videoTransNewDecoderInterface = null")
                val result = deviceCommandApi.stopVideoFiles(
                    user, p2PPwd,
                ).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    // Resumes playback of a video file: startVideoFiles with suspend = 0
    suspend fun replayVideoFiles(fileName: String?): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                // Unlike startVideoFiles, this and pauseVideoFiles do not touch the callback slot
                // or the decoders; they assume a playback already set up by startVideoFiles.
                val result = deviceCommandApi.startVideoFiles(
                    user, p2PPwd, file_name = fileName, suspend = 0,
                ).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    // Pauses playback of a video file: startVideoFiles with suspend = 1
    suspend fun pauseVideoFiles(fileName: String?): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val result = deviceCommandApi.startVideoFiles(
                    user, p2PPwd, file_name = fileName, suspend = 1,
                ).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun deleteVideoFile(fileName: String): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                // The file name is sent to the device as given; it is not checked here.
                val reply = deviceCommandApi.delRecordFile(user, p2PPwd, fileName).await()
                Result.success(reply)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun updateCloud(): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val reply = deviceCommandApi.devCloudUpdate(user, p2PPwd).await()
                Result.success(reply)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun getCloudSupport(): Result<ReplyGetCloudSupportModel> {
        return withContext(Dispatchers.IO) {
            try {
                val reply = deviceCommandApi.getCloudSupport(user, p2PPwd).await()
                Result.success(reply)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun getCloudInfo(): Result<ReplyGetCloudInfoModel> {
        return withContext(Dispatchers.IO) {
            try {
                val reply = deviceCommandApi.getCloudInfo(user, p2PPwd).await()
                Result.success(reply)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }



    suspend fun setCloudInfo(cloudEnd:Long?, cloudBuyType:Int?, cloudCycleDays:Int?, cloudServerInfo:String?, cloudSecret:String?): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        // Logs before the command is sent, so the log line appears even when the command fails.
        logManager.logD("run setCloudInfo")
        try {
            val result: BaseReplyHeader = deviceCommandApi.setCloudInfo(user, p2PPwd, cloudEnd, cloudBuyType, cloudCycleDays, cloudServerInfo, cloudSecret).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun deleteCloudInfo(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            val result: BaseReplyHeader = deviceCommandApi.delCloudInfo(user, p2PPwd).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getRecPicList(ymd:String): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            val result: BaseReplyHeader = deviceCommandApi.getRecPicList(user, p2PPwd, ymd).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun stopRecPicList(ymd:String): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            val result: BaseReplyHeader = deviceCommandApi.stopRecPicList(user, p2PPwd, ymd).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // =============== 录制文件操作 ===============

    /**
     * 获取录制图片 - 协程版本
     * 
     * @param fileName 图片文件名
     * @param ymd      日期
     * @return Result.success 或 Result.failure
     */
    suspend fun getRecPicOne(fileName: String?, ymd: String?): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            // The API takes ymd before fileName, the reverse of this method's parameter order.
            val deferred = deviceCommandApi.getRecPicOne(user, p2PPwd, ymd, fileName)
            val response = deferred.await()
            Result.success(response)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // =============== 云推送配置 ===============

    /**
     * 设置云服务器推送/云录像 - 协程版本
     * 
     * 启用设备的云推送功能和云录像功能
     * 
     * @param pushIp 推送服务器IP
     * @param pushPort 推送服务器端口
     * @param cloudAk 云服务账号AK
     * @param cyToken 推送Token
     * @param isPushPic 是否推送图片 (0=不推送, 1=推送)
     * @param isPushVideo 是否推送视频 (0=不推送, 1=推送)
     * @return Result.success 或 Result.failure
     */
    suspend fun setCyPushCloudVideo(
        pushIp: String?,
        pushPort: Int,
        cloudAk: String?,
        cyToken: String?,
        isPushPic: Int,
        isPushVideo: Int
    ): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            // The duration 60 * 3 = 180, the user name "admin", the password literal and the flag
            // 1 are fixed. Only the address, port, token, cloud key and the two push switches come
            // from the caller.
            val deferred = deviceCommandApi.setCyPush(
                user, 
                p2PPwd, 
                pushIp, 
                pushPort, 
                60 * 3, 
                "admin", 
                "<push-password>", 
                cyToken, 
                1,
                cloudAk, 
                isPushPic, 
                isPushVideo
            )
            val response = deferred.await()
            Result.success(response)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 开始对讲 - 协程版本
     */
    suspend fun startTalk(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            val deferred = deviceCommandApi.talkSend(user, p2PPwd, 1)
            val response = deferred.await()
            
	   // The native talk is started only after talkSend succeeds; a failed command leaves it off.
	   // Ids starting with "AAA" use PPPPStartTalk1 with argument 1, and all others use
	   // PPPPStartTalk.
	   if (p2pId.startsWith("AAA")) {
               NativeCaller.PPPPStartTalk1(p2PId, 1)
           } else {
               NativeCaller.PPPPStartTalk(p2PId)
           }
            Result.success(response)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 对讲数据发送
     */
    fun sendTalkData(data: ByteArray, len: Int) {
        // Passes data and len straight to the native layer without checking that startTalk
        // succeeded.
        NativeCaller.PPPPTalkAudioData(p2PId, data, len)
    }


    suspend fun endTalk(): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val result = deviceCommandApi.talkSend(
                        user, p2PPwd, 0).await()
                // Native talk is stopped in finally once talkSend returns or throws; a failure is
                // still returned.
                return@withContext Result.success(result)
            } catch (ex: DeviceException) {
                return@withContext Result.failure<BaseReplyHeader>(ex)
            } catch (ex: Exception) {
                return@withContext Result.failure<BaseReplyHeader>(ex)
            } finally {
                NativeCaller.PPPPStopTalk(p2PId)
            }
        }
    }

    fun getVol() {
        // The request header carries the name "get_vol" and the code 0x86, plus the credentials;
        // the reply is not awaited here.
        NativeCaller.TransferMessage(p2pId, BaseRequestHeader("get_vol",
                0x86, user, p2PPwd).toJson(), 0)
    }

    fun checkOta(md5_path: String, bin_path: String, otaType: Int) {
        // Sends both paths and the OTA type in one JSON message; the outcome is not returned here.
        NativeCaller.TransferMessage(p2pId, RequestCheckOtaModel(user, p2PPwd, md5_path, bin_path, otaType).toJson(), 0)
    }

    suspend fun startDownload(fileName: String): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                // startDownload sends the flag 1 and stopDownload sends 0, each with the file
                // name.
                val result = deviceCommandApi.startDownload(
                        user, p2PPwd, 1, fileName).await()
                return@withContext Result.success(result)
            } catch (ex: DeviceException) {
                return@withContext Result.failure<BaseReplyHeader>(ex)
            } catch (ex: Exception) {
                return@withContext Result.failure<BaseReplyHeader>(ex)
            }
        }
    }

    suspend fun stopDownload(fileName: String): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val result = deviceCommandApi.stopDownload(
                        user, p2PPwd, 0, fileName).await()
                return@withContext Result.success(result)
            } catch (ex: DeviceException) {
                return@withContext Result.failure<BaseReplyHeader>(ex)
            } catch (ex: Exception) {
                return@withContext Result.failure<BaseReplyHeader>(ex)
            }
        }
    }

    suspend fun addShareUsers(shareName: String, shareUser: String, sharePwd: String
                              , shareAuth: Int, createTime: Long): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                // Sends the share account's name, user, password, permission code and creation
                // time together with the owner credentials.
                val result = deviceCommandApi.addShareUsers(user, p2PPwd, shareName
                        , shareUser, sharePwd, shareAuth, createTime).await()
                return@withContext Result.success(result)
            } catch (ex: DeviceException) {
                return@withContext Result.failure<BaseReplyHeader>(ex)
            } catch (ex: Exception) {
                return@withContext Result.failure<BaseReplyHeader>(ex)
            }
        }
    }


    suspend fun getShareUsers(): Result<ReplyGetShareUsersModel> {
        return withContext(Dispatchers.IO) {
            try {
                Result.success(deviceCommandApi.getShareUsers(user, p2PPwd).await())
            } catch (ex: DeviceException) {
                Result.failure(ex)
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }
    }

    suspend fun delShareUsers(delUser: String): Result<ReplyGetShareUsersModel> {
        return withContext(Dispatchers.IO) {
            try {
                // The success value has the ReplyGetShareUsersModel type, the same model
                // getShareUsers returns.
                Result.success(deviceCommandApi.delShareUsers(user, p2PPwd, delUser).await())
            } catch (ex: DeviceException) {
                Result.failure(ex)
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }
    }

    suspend fun editShareUsers(
        shareUser: String,
        shareName: String,
        shareUserAuth: Int
    ): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                Result.success(deviceCommandApi.editShareUsers(user, p2PPwd, shareUser, shareName, shareUserAuth).await())
            } catch (ex: DeviceException) {
                Result.failure(ex)
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }
    }

    fun refreshP2PPwd() {
        logManager.logD("p2pId: $p2pId")
        // Hands the current pwd to the native layer for this p2pId. It does not send a device
        // command.
        NativeCaller.EditAdminPPPPPwd(p2pId, pwd)
    }

    suspend fun getCloudParms(): Result<ReplyGetCloudParmsModel> {
        return withContext(Dispatchers.IO) {
            try {
                Result.success(deviceCommandApi.getCloudParms(user, p2PPwd).await())
            } catch (ex: DeviceException) {
                Result.failure(ex)
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }
    }

    suspend fun setCloudParms(cloudSwitch: Int,
                              bitStream: Int,
                              cloudUploadType: Int,
                              aovSpace: Int,
                              audioRecord: Int,
                              alarmRecTime: Int,
                              allRecTime: Int)
            : Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                // All seven settings are required here, unlike the null-defaulted setters
                // elsewhere.
                val result = deviceCommandApi.setCloudParms(
                    user,
                    p2PPwd,
                    cloudSwitch,
                    bitStream,
                    cloudUploadType,
                    aovSpace,
                    audioRecord,
                    alarmRecTime,
                    allRecTime
                ).await()
                Result.success(result)
            } catch (de: DeviceException) {
                Result.failure(de)
            } catch (e:Exception){
                Result.failure(e)
            }
        }
    }

    suspend fun testCloudUpload(cloudUploadType: Int)
            : Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                // The device's user and p2PPwd are sent with every command, as in the other cloud
                // calls.
                val result = deviceCommandApi.testCloudUpload(
                    user,
                    p2PPwd,
                    cloudUploadType
                ).await()
                Result.success(result)
            } catch (de: DeviceException) {
                Result.failure(de)
            } catch (e:Exception){
                Result.failure(e)
            }
        }
    }

    suspend fun clearChData()
            : Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                val result = deviceCommandApi.clearChData(
                    user,
                    p2PPwd
                ).await()
                Result.success(result)
            } catch (de: DeviceException) {
                Result.failure(de)
            } catch (e:Exception){
                Result.failure(e)
            }
        }
    }

    suspend fun changeCloudKey()
            : Result<ReplyChangeCloudKeyModel> {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                // The reply is only returned. updateCloudKey is not called here, so a caller that
                // needs the new key in checkUser must store it itself.
                val result = deviceCommandApi.changeCloudKey(
                    user,
                    p2PPwd
                ).await()
                Result.success(result)
            } catch (de: DeviceException) {
                Result.failure(de)
            } catch (e:Exception){
                Result.failure(e)
            }
        }
    }

    // 帧率获取与设置

    /**
     * 获取摄像机帧率配置
     */
    @JvmSynthetic
    override suspend fun getFrameRate(): Result<ReplyGetFrameRateMoel> {
        return withContext(Dispatchers.IO) {
            try {
                val moel =
                    deviceCommandApi.getFrameRate(user, p2PPwd).await()
                return@withContext Result.success(moel)
            } catch (e: DeviceException) {
                return@withContext Result.failure(e)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
    }

    /**
     * 设置摄像机帧率参数
     */
    @JvmSynthetic
    override suspend fun setFrameRate(
        frameRate: Int?,
        nFrameRate: Int?,
        rate: Int?
    ): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val moel =
                    deviceCommandApi.setFrameRate(
                        user,
                        p2PPwd,
                        frameRate,
                        nFrameRate,
                        rate
                    ).await()
                return@withContext Result.success(moel)
            } catch (e: DeviceException) {
                return@withContext Result.failure(e)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
    }

    // 轨道获取与设置

    /**
     * 获取摄像机的轨道配置
     */
    @JvmSynthetic
    override suspend fun getTrack(): Result<ReplyGetTrackModel> {
        return withContext(Dispatchers.IO) {
            try {
                val model = deviceCommandApi.getTrack(user, p2PPwd).await()
                return@withContext Result.success(model)
            } catch (e: DeviceException) {
                return@withContext Result.failure(e)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
    }

    /**
     * 设置摄像机的轨道配置，随后发送 setLamp 指令（参数 1），返回该指令的应答
     */
    @JvmSynthetic
    override suspend fun setTrack(
        humFrame: Int,
        humTrack: Int
    ): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                // The setTrack reply is awaited but discarded. If that command throws, setLamp is
                // not sent.
                deviceCommandApi.setTrack(
                    user,
                    p2PPwd,
                    humFrame,
                    humTrack
                ).await()

                val model = deviceCommandApi.setLamp(user, p2PPwd, lamp = 1).await()
                return@withContext Result.success(model)
            } catch (e: DeviceException) {
                return@withContext Result.failure(e)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
    }

    suspend fun getRestartTime(): Result<ReplyGetRestartTimeModel> = withContext(Dispatchers.IO) {
        try {
            val result = deviceCommandApi.getRestartTime(user, p2PPwd).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 设置间隔重启
     * @param restartTime 设置重启时间
     * @param restartCycle 设置重启周期
     * @return 返回操作响应数据
     */
    suspend fun setRestartTime(restartTime: Int? = null, restartCycle: Int? = null): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                // Both values default to null and are passed by name.
                val result = deviceCommandApi.setRestartTime(user, p2PPwd,
                    restartTime = restartTime, restartCycle = restartCycle
                ).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * 修改设备的id和服务器地址信息
     * @param p2pId 设备的id
     * @param p2pSvr 登录服务器地址
     * @param loginSvr 搜索服务器地址
     * @param pushSvr 推送服务器地址
     * @return 返回操作响应数据
     */
    suspend fun setIdSvr(p2pId: String? = null, p2pSvr: String? = null, loginSvr: String? = null, pushSvr: String? = null): Result<ReplySetIdSvrModel> {
        return withContext(Dispatchers.IO) {
            try {
                // Named arguments put pushSvr and loginSvr in a different order from the parameter
                // list. A successful change does not update did or p2pId here; resetDid does that.
                val result = deviceCommandApi.setIdSvr(user, p2PPwd,
                    p2pId = p2pId, p2pSvr = p2pSvr, pushSvr = pushSvr, loginSvr = loginSvr).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun getIdSvr(): Result<ReplyGetIdSvrModel> {
        return withContext(Dispatchers.IO) {
            try {
                val result = deviceCommandApi.getIdSvr(user, p2PPwd).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * This method executes an asynchronous operation to fetch the historical feeding activity
     * logs from the connected smart feeder hardware.
     *
     * @return A [Result] wrapper containing the parsed list model of historical feeding log records, or an exception payload if the command fails.
     */
    suspend fun getFeederRecords(): Result<ReplyGetFeedRecordsListModel> = withContext(Dispatchers.IO) {
        try {
            // The reply is cast to ReplyGetFeedRecordsListModel as declared; the feeder methods
            // below use the same success and failure wrapping.
            val result:ReplyGetFeedRecordsListModel = deviceCommandApi.getFeederRecords(user,p2PPwd).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }

    }

    /**
     * This method executes an asynchronous operation to trigger an immediate feeding
     * action on the smart feeder device.
     *
     * @param weight An optional parameter representing the desired dispense weight for this feeding cycle.
     * @return A [Result] wrapper containing the parsed response model representation, or an exception payload if the command fails.
     */
    suspend fun setFeeding(weight: Int? = null): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            val result = deviceCommandApi.setFeeding(user,p2PPwd,weight).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * This method executes an asynchronous operation to create a new custom scheduled feeding
     * plan on the connected smart feeder device.
     *
     * @param planId An optional unique identifier string for the new schedule.
     * @param weekdays An optional list of integers representing the target days of the week on which the schedule will execute automatically.
     * @param time An optional string denoting the target clock time when the pet feed operation should trigger.
     * @param weight An optional integer representing the target portion weight to dispense automatically.
     * @param repeatType An optional integer defining the scheduling repetition rule.
     * @param enabled An optional integer state value indicating if the created plan is turned on.
     * @return A [Result] wrapper containing the parsed response model representation, or an exception payload if the command fails.
     */
    suspend fun addFeeder(
        planId: String? = null,
        weekdays: List<Int>? = null,
        time: String? = null,
        weight: Int? = null,
        repeatType: Int? = null,
        enabled: Int? = null
    ): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            // Passes the optional schedule fields to the API in the same order as this method's
            // parameters.
            val result = deviceCommandApi.addFeeder(user,p2PPwd,planId,weekdays,time,weight,repeatType, enabled).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // 编辑定时喂食
     suspend fun editFeeder(
        planId: String?,
        weekDays: List<Int>?,
        time: String?,
        weight: Int?,
        repeatType: Int?,
        enabled:Int?
    ): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            // Same fields as addFeeder. planId selects the plan to change.
            val response = deviceCommandApi.editFeeder(user, p2PPwd,planId, weekDays, time, weight, repeatType, enabled).await()
            Result.success(response)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    // 删除定时喂食
     suspend fun delFeeder(planId:String?): Result<BaseReplyHeader> = withContext(Dispatchers.IO){
        try {
            // Sends only the plan id.
            val response = deviceCommandApi.delFeeder(user,p2PPwd,planId).await()
            Result.success(response)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    // 获取设备定时喂食计划
     suspend fun getFeedPlans(): Result<ReplyGetFeedPlansModel> = withContext(Dispatchers.IO){
       try {
           val response = deviceCommandApi.getFeedPlans(
               user, p2PPwd
           ).await()
           Result.success(response)
       } catch (e: DeviceException) {
           Result.failure(e)
       } catch (e: Exception) {
           Result.failure(e)
       }
    }
    /**
     * Implements the interface id by returning p2pId, so resetDid changes it too.
     */
    override val p2PId: String get() = p2pId

    // 更新p2p服务器配置
    fun updateServerConfig(serverConfig: String) {
        // startP2P reads serverConfig when it runs, so a new value takes effect at the next start
        // of the session.
        this.serverConfig = serverConfig
    }
    override fun startP2P() {
        logManager.logD("start p2p serverConfig: " + serverConfig)
        // The session is started with the id, user, current password and server configuration,
        // plus the fixed value 110.
        NativeCaller.StartPPPP(p2pId, user, p2PPwd, serverConfig, 110)
    }
    override fun stopP2P() {
        logManager.logD("BaseDevice stopP2P")
        // Stops the native session for this p2pId. The decoders and flows are not touched here.
        NativeCaller.StopPPPP(p2pId)
    }

    // 检查用户
    fun checkUser() {
        // Sends the check_user request with code 100. The reply is not handled here;
        // updateCheckUser applies it when called.
        NativeCaller.TransferMessage(
            p2pId, BaseRequestHeader("check_user", 100, user, p2PPwd).toJson(), 0
        )
    }

    // 录制手机
    fun startPhoneRecord(type: Int, fileName: String, listener: (CustomVideoRecord.VideoRecordErrorState) -> Unit) {
        // Once recording starts, isRecordVideo() turns the media callbacks' recorder branches on,
        // so frames and audio flow into the recorder.
        customVideoRecord.startRecordVideo(type,fileName, listener)
    }

    val isPhoneRecording: Boolean get() = customVideoRecord.isRecordVideo

    fun stopPhoneRecord() = customVideoRecord.stopRecordVideo()

    val phoneRecordDuration: Int get() = customVideoRecord.getDurationSync()

    fun dispose(){
        // The scope is cancelled first, so no new audio emissions run. Then the command service is
        // disposed and the queue is emptied.
        coroutineScope.coroutineContext.cancel()
        deviceService.dispose()
        // Each device has its own queue manager, so this fails every request still waiting on
        // this device.
        requestQueueManager.clearAllRequests("Device disposed")
    }
}
