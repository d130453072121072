package com.elneren.remotedevice

import android.graphics.Bitmap
import com.elneren.remotedevice.cmd.ReplyCheckUserModel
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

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
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())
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
    private var currentStreamIndex = 0

    //  音频相关的设置：
    private val audioDataFlow = MutableSharedFlow<AudioData>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE
    )
    private var currentLiveAudioIndex = 0
    var timePlaybackNow = 0

    //  设备状态
    var p2pStatus: DevicePPPPStatus? =
        DevicePPPPStatus.DEVICE_PPPP_STATUS_OFFLINE
        set(value) {
            field = value
        }
    var devicePermissionGroup = DevicePermissionGroup.DEVICE_PERMISSION_GROUP_UNKNOWN
        set(value) {
            field = value
        }
    var deviceConnectTypeGroup =
        DeviceConnectTypeGroup.DEVICE_CONNECT_TYPE_GROUP_NETWORK
        set(value) {
            field = value
        }

    /**
     * Must stay after the permission and connect-type declarations; placed earlier, their
     * initialisers would run later and overwrite what updateCheckUser sets.
     */
    init {
        updateCheckUser(checkUser)
    }

    /**
     * Starts equal to did; resetDid changes both together.
     */
    var p2pId = did
        set(value) {
            field = value
        }
    var lensCount: Int = 1
        set(value) {
            field = value
        }
    private val requestQueueManager: RequestQueueManager = RequestQueueManager()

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

    fun get_videoDataFlows(): MutableList<MutableSharedFlow<Bitmap>> {
        return _videoDataFlows
    }

    fun getStreamWidths(): MutableList<Int> {
        return streamWidths
    }

    fun getStreamHeights(): MutableList<Int> {
        return streamHeights
    }

    fun getAudioDataFlow_2(): MutableSharedFlow<AudioData> {
        return audioDataFlow
    }

    fun getRequestQueueManager(): RequestQueueManager {
        return requestQueueManager
    }

    fun getKeyA(): String {
        return "5555"

    }

    fun getP2PPwd(): String {
        return pwd
    }

    /**
     * 初始化视频流数据集合
     *
     */
    fun initVideoFlows(lensCount: Int) {
        // Clears and refills all three lists together so index i means the same lens in each;
        // currentStreamSizes() and frame recording read them by that index.
        _videoDataFlows.clear()
        streamWidths.clear()
        streamHeights.clear()
        this.lensCount = lensCount
        for (i in 0 until lensCount) {
            _videoDataFlows.add(
                MutableSharedFlow<Bitmap>(0, 128, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            )
            streamWidths.add(0)
            streamHeights.add(0)
        }
    }

    fun updateCheckUser(checkUserModel: ReplyCheckUserModel) {
        checkUser = checkUserModel
        // For these two results only the permission group is reset; the connect type keeps its
        // previous value.
        if (checkUserModel.result == -3 || checkUserModel.result == -1) {
            devicePermissionGroup = DevicePermissionGroup.DEVICE_PERMISSION_GROUP_UNKNOWN
        } else {
            devicePermissionGroup =
                if (checkUserModel.admin != null && checkUserModel.admin == 1) {
                    DevicePermissionGroup.DEVICE_PERMISSION_GROUP_OWNER
                } else {
                    // A missing shareAuth is treated as code 0.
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
        checkUser.cloudKey = cloudKey
    }


    fun resetDid(resetDid: String) {
        this.did = resetDid
        this.p2pId = resetDid

    }

    override fun getVideoDataFlows(): List<Flow<Bitmap>> {
        return _videoDataFlows.map { it.asSharedFlow() }
    }

    override fun getAudioDataFlow(): Flow<AudioData> {
        return audioDataFlow.asSharedFlow()
    }

    override fun getCameraCount(): Int {
        return lensCount
    }

    override fun currentStreamSizes(): List<String> {
        val sizes = mutableListOf<String>()
        for (i in 0 until lensCount) {
            val width = streamWidths[i]
            val height = streamHeights[i]
            // Each entry looks like "1920*1080"; it reads "0*0" until a size has been stored for
            // that lens.
            sizes.add("${width}*${height}")
        }
        return sizes
    }

    override fun openDecoderThread() {
        logManager.logD("openDecoderThread")
        for (i in 1..lensCount) {
            // Decoder keys are 1-based: lens 0 of device "X" uses "X-1-". VideoTrans_H264H265
            // builds the same key from sensorId + 1.
            DecoderManager.getOrCreateDecoder("$p2pId-$i-", this)
            DecoderManager.startDecoder("$p2pId-$i-")
        }
    }

    override fun closeDecoderThread() {
        for (i in 1..lensCount) {
            DecoderManager.destroyDecoder("$p2pId-$i-")
        }
    }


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
        // Frames whose id does not contain getP2PId() are ignored.
        if (!p2pId.contains(getP2PId())) {
            return
        }
        // Updated for every accepted frame, including those whose sensorId is out of range and not
        // decoded.
        timePlaybackNow = sectime
        val decoderId = "$p2pId-${sensorId + 1}-"
        // Only sensorIds from 0 to lensCount - 1 reach a decoder; others can still be recorded
        // below.
        if (sensorId >= 0 && sensorId < lensCount) {

        DecoderManager.addVideoData(decoderId, h264, type, h264.size, h45)
    }
        customVideoRecord
        .takeIf {
            it.isRecordVideo()
        }?.let { videoRecord ->
            val recordIndex = if (sensorId in -1..4) sensorId else -1
            // Out-of-range sensors borrow lens 0's size, e.g. sensorId 7 with two lenses gives
            // index 0.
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


    override fun callBackAudioData(p2pId: String, pcm: ByteArray, len: Int, sectime: Int) {
        // Emitting on the IO scope keeps this callback from waiting on collectors.
        coroutineScope.launch(Dispatchers.IO) {
            audioDataFlow.emit(
                AudioData(
                    audioType = AudioType.PCM,
                    pcm.copyOf(len),
                )
            )
        }
        customVideoRecord
            .takeIf {
                it.isRecordVideo()
            }?.let { videoRecord ->
                videoRecord.videoRecordData(110, pcm, 0, 0, 0)
            }
    }

}
