package com.elneren.remotedevice

import android.annotation.SuppressLint
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.cmd.ReplyGetCloudSupportModel
import com.elneren.remotedevice.cmd.ReplyScanWifiModel
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.json.TCGson
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONException
import org.json.JSONObject

class DeviceRepository(
    private val logManager: LogManager,
    private val preferencesUtils: PreferencesUtils,
    private val deviceCache: DeviceCache
) : DeviceMessageManager.DeviceMessageListener, DeviceMessageManager.PicTransInterface,
    DeviceMessageManager.VideoTransInterface {

    companion object {
        private const val KEY_GET_CLOUD_SUPPORT = "getCloudSupport"
    }

    private var phoneRecordTimerJob: Job? = null

    private val devices: MutableList<Device> = ArrayList()
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    private val deviceLock = Mutex()

    private val updateDeviceNameLD = MutableLiveData<Event<Pair<String, String>>>()

    private val phoneRecordTime = ObservableField("")

    private fun getDeviceByDid(did: String): Device? = devices.firstOrNull { it.did == did }

    /**
     * Unknown devices give "UNKNOWN" here rather than the DeviceException thrown by the other
     * lookups.
     */
    fun getDeviceName(did: String): String {
        return getDeviceByDid(did)?.name ?: "UNKNOWN"
    }

    suspend fun updateDeviceName(did: String, name: String): Boolean {
        // The lookup, rename and save happen under one lock, so concurrent renames are applied and
        // saved one at a time. postValue lets this run off the main thread.
        deviceLock.withLock {
            val device = getDeviceByDid(did) ?: return false
            device.name = name
            saveDevices()
            updateDeviceNameLD.postValue(Event(Pair(did, name)))
        }
        return true
    }

    fun getDevicePwd(did: String): String {
        return getDeviceByDid(did)?.pwd ?: "UNKNOWN"
    }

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
            // With no cached attributes this becomes "null_null".
            chipSensor = "${deviceCacheDto?.chip}_${deviceCacheDto?.sensor}"
            cloudAk = deviceCacheDto?.cloudAk ?: "UNKNOW"
            cloudEnd = deviceCacheDto?.cloudEnd ?: "UNKNOW"
            cloudBuyType = deviceCacheDto?.cloudBuyType
            cloudCycleDays = deviceCacheDto?.cloudCycleDays ?: 1
        }
        // The product and firmware fields are only set when a cloud-support reply was stored for
        // this device under did + KEY_GET_CLOUD_SUPPORT.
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
     * Each field is zero-padded to two digits. For example, 59 gives "00:59", 125 gives "02:05"
     * and 3725 gives "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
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
            // Entries are keyed as "ssid[i]", "signal[i]" and "encryption[i]". A key that is
            // missing or has the wrong type leaves that field at its default and does not fail the
            // scan. A count of zero or less yields an empty list.
            repeat(count) { i ->
                val key1 = "ssid[${i}]"
                val key2 = "signal[${i}]"
                val key3 = "encryption[${i}]"
                logManager.logD("key1: $key1  key2: $key2  key3: $key3")
                var ssid = ""
                var signal: Int? = null
                var encryption: Int? = null
                try { ssid = jsonObj.getString(key1) } catch (e: Exception) { }
                try { encryption = jsonObj.getInt(key3) } catch (e: Exception) { }
                try {
                    var catchSignal = jsonObj.getInt(key2)
                    // Negative readings are taken as dBm and shifted by 100, then weak values get
                    // 20 more. For example, -70 becomes 30 and then 50, while 75 stays 75.
                    if (catchSignal < 0) catchSignal += 100
                    if (catchSignal < 60) catchSignal += 20
                    signal = catchSignal
                } catch (e: Exception) { }
                // Entries without an SSID are dropped.
                if (ssid.isNotEmpty()) wifiList.add(WifiModel(ssid, signal, encryption, 0))
            }
            val cmd = replyScanWifiModel.cmd
            val result = replyScanWifiModel.result
            val listCount = replyScanWifiModel.count
            // The first entry for each SSID wins. The count passed on is the one the device
            // reported, not the size of the deduplicated list.
            val willReturnWifiList = wifiList.distinctBy { it.ssid }
            return ReplyScanWifiModel(cmd, result, listCount, willReturnWifiList)
        } catch (e: JSONException) {
            logManager.logE("Failed to parse scan wifi model: ${e.message}")
            e.printStackTrace()
        }
        return null
    }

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
        // There is a single timer for the repository, so starting a recording on any device
        // replaces the previous timer.
        phoneRecordTimerJob?.cancel()
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        phoneRecordTimerJob = coroutineScope.launch(Dispatchers.IO) {
            // Refresh the shown recording time once a second while the device records
            var seconds = 0
            // The loop ends by itself once the device stops recording, even if stopPhoneRecord is
            // never called.
            while (device.isPhoneRecording) {
                phoneRecordTime.set(getTimeDesc(seconds))
                delay(1000)
                seconds++
            }
        }
    }

    private fun stopPhoneRecordTimer() {
        phoneRecordTimerJob?.cancel()
        phoneRecordTimerJob = null
        phoneRecordTime.set("")
    }

    fun getCloudRecordsParentPath(did: String): String {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val cloudKey = device.checkUser.cloudKey
        // A missing cloud key becomes the literal text "null" in the path, unlike getCloudKey,
        // which returns "". For example, did "ABC" with key "k1" gives "ABCk1/records/".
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

    data class DownloadModel(
        val p2pId: String, val h264: ByteArray, val type: Int, val h45: Int, val framno: Int,
        val fileName: String
    ) {
        /**
         * Arrays are compared by content here and in hashCode. The generated data-class versions
         * would compare the ByteArray by reference.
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

        override fun hashCode(): Int {
            var result = p2pId.hashCode()
            result = 31 * result + h264.contentHashCode()
            result = 31 * result + type
            result = 31 * result + h45
            result = 31 * result + framno
            result = 31 * result + fileName.hashCode()
            return result
        }
    }
}
