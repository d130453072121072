package com.elneren.remotedevice

import android.graphics.Bitmap
import com.elneren.remotedevice.cmd.ReplyGetParamsModel
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// This file shows part 2 of the Device class, the part that handles incoming
// live audio and video data, permission and connection checks, and parameter
// retrieval. The members used here that are declared elsewhere in the class:
//
//   companion object { val DEFALUT_SERVER_STR: String }
//   val user: String
//   val _videoDataFlows: List<MutableSharedFlow<Bitmap>>
//   val audioDataFlow_2: MutableSharedFlow<AudioData>
//   val deviceCommandApi: DeviceCommandApi
//   val p2pPwd: String
public class Device : DeviceInterface {

    private val customVideoRecord: CustomVideoRecord
    private var did: String
    private val coroutineScope: CoroutineScope
    private var p2pStatus: DevicePPPPStatus
    private var devicePermissionGroup: DevicePermissionGroup
    private var deviceConnectTypeGroup: DeviceConnectTypeGroup
    private var lensCount: Int = 0

    override fun liveAudioData(
        p2pId: String,
        pcm: ByteArray,
        len: Int,
        sectime: Int,
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            // Trimmed to len bytes so subscribers get only the valid part of the buffer.
            audioDataFlow_2.emit(AudioData(AudioType.PCM, pcm.copyOf(len)))
        }
        customVideoRecord.takeIf { it.isRecordVideo() }?.apply {
            videoRecordData(110, pcm, 0, 0, 0)
        }
    }

    override fun AudioTrans_AAC(
        p2pId: String,
        aacData: ByteArray,
        len: Int,
        sectime: Int,
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            audioDataFlow_2.emit(AudioData(AudioType.AAC, aacData.copyOf(len)))
        }
        // 将 AAC 数据传递给录制器
        customVideoRecord.takeIf { it.isRecordVideo() }?.apply {
            videoRecordData(110, aacData, 0, 0, 0)
        }
    }

    private val streamWidths: MutableList<Int>
    private val streamHeights: MutableList<Int>
    @Volatile private var hasReceivedVideoData = false

    override fun VideoDecoder_Bitmap(decoderUUID: String, btmap: Bitmap, w: Int, h: Int) {
        // Set before the stream lookup, so frames that are dropped below still count as received
        // video.
        hasReceivedVideoData = true
        // Multi-lens decoders carry "-<lens number>-" in their UUID; single-lens ones carry the device id
        val streamIndex = when {
            // One lens: only frames whose decoder UUID contains the device id are kept; any other
            // frame returns without being published.
            lensCount == 1 -> if (decoderUUID.contains(did)) 0 else return
            else -> (1..lensCount).find { decoderUUID.contains("-$it-") }?.minus(1) ?: return
        }
        // streamWidths, streamHeights and _videoDataFlows must each hold at least lensCount
        // entries, or this indexing throws.
        streamWidths[streamIndex] = w
        streamHeights[streamIndex] = h
        // emit can suspend on a slow subscriber, so it runs in a coroutine rather than holding up
        // the decoder callback.
        coroutineScope.launch(Dispatchers.IO) {
            _videoDataFlows[streamIndex].emit(btmap)
        }
    }

    fun isOnline(): Boolean = p2pStatus == DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE

    fun isAPMode(): Boolean = deviceConnectTypeGroup == DeviceConnectTypeGroup.DEVICE_CONNECT_TYPE_GROUP_AP

    /**
     * AP mode grants live view whatever the permission group.
     */
    fun canViewLive(): Boolean {
        return devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_VIEW_LIVE_ONLY
                || devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_VIEW_LIVE_PLAYBACK
                || devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_ADMIN
                || devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_OWNER
                || deviceConnectTypeGroup == DeviceConnectTypeGroup.DEVICE_CONNECT_TYPE_GROUP_AP
    }

    /**
     * AP mode denies playback even to the owner.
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
     * Unlike the other owner-only checks, this one ignores AP mode.
     */
    fun canPushMessage(): Boolean {
        return devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_OWNER
    }

    suspend fun getAllParams(): Result<ReplyGetParamsModel> =
        withContext(Dispatchers.IO) {
            try {
                val parms = deviceCommandApi.getParms(user, p2pPwd)
                // Suspends until the device replies or the request fails.
                Result.success(parms.await())
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
