package com.elneren.remotedevice

import android.graphics.Bitmap
import com.elneren.remotedevice.cache.DeviceCache
import kotlinx.coroutines.flow.Flow

// Device state, capability and support queries that look up a device by its id and report on it.
object DeviceRepository: DeviceMessageManager.DeviceMessageListener, DeviceMessageManager.PicTransInterface,
    DeviceMessageManager.VideoTransInterface {
    private val deviceCache: DeviceCache = DeviceCache

    /**
     * Must be assigned before getDevicesName, or lateinit access throws.
     */
    private lateinit var devices: MutableList<Device>

    fun getDevicesName(): List<String> = devices.map { it.name }

    @Throws(DeviceException::class)
    fun getVideoDataFlows(did: String): List<Flow<Bitmap>> =
            (getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")).getVideoDataFlows()


    fun getAudioDataFlow(did: String): Flow<AudioData>? =
            (getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")).getAudioDataFlow()


    /**
     * An unknown did reads as offline rather than throwing.
     */
    fun isOnline(did: String) = getDeviceByDid(did)?.isOnline() ?: false

    // A failed params request counts as "not unplugged".
    suspend fun unPluginSd(did: String) =
            (getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在"))
                    .getAllParams_IoAF18A().getOrNull()?.sdstatu?.let { sdstatu -> sdstatu == 0 } ?: false



    /**
     * Groups the state as 0 for online, 1 for initialising or connecting, and 2 for every failure
     * state, for an unknown state and for a did with no device.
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
     * An unknown did is reported as having one camera.
     */
    fun getDeviceCameraCount(did: String) = getDeviceByDid(did)?.cameraCount ?: 1

    /**
     * With no cached params, the stream defaults to 1.
     */
    suspend fun getResolution(did: String): Int = deviceCache.getParams(did)?.stream ?: 1

    suspend fun getRotMir(did: String): Int = deviceCache.getParams(did)?.rotmir ?: 0

    fun isAPMode(did: String) = getDeviceByDid(did)?.isAPMode() ?: false

    /**
     * Needs the device online and attributes already cached. Cloud playback below needs neither.
     */
    fun canViewLive(did: String) =
            getDeviceByDid(did)?.let { (it.canViewLive() && it.isOnline())
                    && deviceCache.getAttributePeek(did) != null } ?: false

    fun canViewCloudPlayback(did: String) =
            getDeviceByDid(did)?.let { (it.canViewPlayback()) } ?: false

    fun canViewSdPlayback(did: String) =
            getDeviceByDid(did)?.let { (it.canViewPlayback() && it.isOnline())
                    && deviceCache.getAttributePeek(did) != null } ?: false

    fun canSetting(did: String) = getDeviceByDid(did)?.canSetting() ?: false

    fun canSharing(did: String) = getDeviceByDid(did)?.let { it.isOnline() && it.canSharing() } ?: false

    fun canReset(did: String) = getDeviceByDid(did)?.let { it.isOnline() && it.canReset() } ?: false

    fun canUpgrade(did: String) = getDeviceByDid(did)?.let { it.isOnline() && it.canUpgrade() } ?: false

    fun canClearCloudStorage(did: String) = getDeviceByDid(did)?.let { it.isOnline() && it.canClearCloudStorage() }
            ?: false

    fun canChangePwd(did: String) = getDeviceByDid(did)?.let { it.isOnline() && it.canChangePwd() } ?: false

    suspend fun supportHumTrack(did: String): Boolean {
        // Throws -503 for an unknown did before fetching attributes.
        getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return getAttribute_gIAlu_s(did).getOrNull()?.hta?.let { it == 1 } ?: false
    }

    suspend fun supportSDPlayBack(did: String): Boolean {
        getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // A missing flag or a failed attribute request counts as supported, unlike
        // supportHumTrack, which falls back to false.
        return getAttribute_gIAlu_s(did).getOrNull()?.supSdPB?.let { it == 1 } ?: true
    }

    suspend fun supportFakeTf(did: String) =
            getAllParams_gIAlu_s(did).getOrNull()?.fakeTf?.let { it == 1 } ?: false

    suspend fun supportCloudPlayBack(did: String): Boolean {
        getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return getAttribute_gIAlu_s(did).getOrNull()?.supCloudPB?.let { it == 1 } ?: true
    }
}
