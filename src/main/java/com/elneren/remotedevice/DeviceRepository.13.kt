package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.shomecam.core.utils.log.LogManager
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import `object`.p2pipcam.nativecaller.NativeCaller

/**
 * Methods that return Result throw DeviceException(-503) for an unknown did. The others silently
 * do nothing.
 */
class DeviceRepository : DeviceMessageManager.DeviceMessageListener,
    DeviceMessageManager.PicTransInterface, DeviceMessageManager.VideoTransInterface {

    companion object

    private val logManager: LogManager

    /** 是否正在批量获取封面图。 */
    var sendingRecPicList: Boolean = false

    /** 最近一次请求封面图时的日期。 */
    private var coverThumbYmd: String? = null
    private var sdVideoName: String? = null
    private var querySdDate: String? = null

    /**
     * 关闭直播。
     */
    fun closeLiveStream(did: String) {
        val device = getDeviceByDid(did)
        if (device == null) return

        logManager.logD("closeLiveStream")
        device.hasReceivedVideoData
        // The flag is cleared before the device closes the stream.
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
        // Playback is stopped and then restarted on the same file with audio = 0. Opening audio
        // restarts it without stopping first.
        NativeCaller.StopPlayBack(did)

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
        val device = getDeviceByDid(did)
        device?.getRecordDay(year)
    }

    /**
     * 获取设备当日录像列表
     */
    suspend fun getRecordList(did: String, ymd: String) {
        withContext(Dispatchers.IO) {
            // The date is stored and recordListTemp is emptied before the request, even when the
            // device is unknown.
            querySdDate = ymd
            recordListTemp.clear()
            getDeviceByDid(did)?.getRecordList(ymd)
        }
    }

    /**
     * 批量获取封面图。批量获取期间 [getRecPicOne] 会直接返回失败。
     */
    suspend fun getRecPicList(did: String, ymd: String): Result<BaseReplyHeader> {
        // Recorded before the device lookup, so the date changes even when -503 is thrown.
        coverThumbYmd = ymd
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")
        // Set before the request and whatever its result, and cleared only by stopRecPicList, so
        // single-cover requests stay refused until then.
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
        // While a batch is running, a single request is answered with failure code -506 and
        // neither the device nor coverThumbYmd is touched.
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
}
