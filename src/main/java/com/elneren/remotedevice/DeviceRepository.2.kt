package com.elneren.remotedevice

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyCheckOtaModel
import com.elneren.remotedevice.cmd.ReplyCheckUserModel
import com.elneren.remotedevice.cmd.ReplyGetRecordListModel
import com.elneren.remotedevice.cmd.ReplyPushPlayFile
import com.elneren.remotedevice.cmd.ReplyScanWifiModel
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.json.TCGson
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.path.PathUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONException

class DeviceRepository(
    private val coroutineScope: CoroutineScope,
    private val logManager: LogManager,
    private val pathUtils: PathUtils
) : DeviceMessageManager.DeviceMessageListener,
        DeviceMessageManager.PicTransInterface,
        DeviceMessageManager.VideoTransInterface {

    companion object {

    }

    private var recordTimeoutJob: Job? = null
    private val deviceLock = Mutex()
    private var sdVideoName: String? = null
    private val getDeviceTfRecordYears = MutableLiveData<Event<YearsModel>>()
    private val pushPlayFile = MutableLiveData<Event<Pair<String, ReplyPushPlayFile>>>()
    private val scanWifi = MutableLiveData<ReplyScanWifiModel>()
    private val checkOtaProgress = MutableLiveData<Event<ReplyCheckOtaModel>>()

    // Record names collected across paged 206 replies until the device reports no more pages
    val recordListTemp: MutableList<ItemSDVideoModel> = ArrayList()

    override fun ReplyMessageCallback(p2pId: String, replyMessage: String) {
        logManager.logD("p2pId: $p2pId\nreplyMessage: $replyMessage")
        if (!TCGson.isValidJson(replyMessage)) {
            logManager.logD("p2pId: $p2pId\n isValidJson: true")
            return
        }

        val replyHeader = try {
            TCGson.fromJson(replyMessage, BaseReplyHeader::class.java)
        } catch (_: Exception) {
            null
        }

        // Replies from a p2pId with no known device are dropped before any command is handled.
        val device = getDeviceByP2PId(p2pId) ?: return

        // A reply whose header fails to parse has a null cmd and matches no branch, so it is
        // ignored.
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
                // replyMessageCallback1.
                coroutineScope.launch(Dispatchers.IO) {
                    replyMessageCallback1(device, replyMessage)
                }
            }
            100 -> {
                val response = TCGson.fromJson(replyMessage, ReplyCheckUserModel::class.java)
                response?.let { checkUserCallback(p2pId, it) }
            }
            113 -> {
                val response = parseScanWifiModel(replyMessage)
                // The scan result is published before replyMessageCallback3 runs on IO.
                scanWifi.postValue(response)
                coroutineScope.launch(Dispatchers.IO) {
                    replyMessageCallback3(device, replyMessage)
                }
            }
            205 -> {
                try {
                    val model = YearsModel.jsonToModel(replyMessage)
                    getDeviceTfRecordYears.postValue(Event(model))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            206 -> {
                try {
                    // Each page restarts the 5-second wait, so the timer fires only after 5 s with
                    // no further 206 reply.
                    recordTimeoutJob?.cancel()
                    recordTimeoutJob = coroutineScope.launch(Dispatchers.IO) {
                        // If the final page never arrives, whatever pages were collected are still
                        // emitted after this quiet period.
                        delay(5000)
                        if (recordListTemp.isNotEmpty()) {
                            // Names are emitted in the reverse of arrival order.
                            get_getDeviceTfRecordList().emit(recordListTemp.reversed())
                            // Cleared after emitting so the next listing starts from an empty
                            // buffer.
                            recordListTemp.clear()
                        }
                        recordTimeoutJob = null
                    }

                    val model = TCGson.fromJson<ReplyGetRecordListModel>(
                        replyMessage,
                        object :
                            TypeToken<ReplyGetRecordListModel>() {}.type
                    )
                    model?.let {
                        // A page without record_names adds nothing but still counts toward the
                        // has_more check.
                        val list = it.record_names?.map { fileName ->
                            ItemSDVideoModel(p2pId, fileName, true, pathUtils)
                        } ?: emptyList()
                        recordListTemp.addAll(list)

                        // The last page cancels the pending timer, so the same list is not emitted
                        // a second time by the timeout.
                        if (it.has_more == 0) {
                            recordTimeoutJob?.cancel()
                            recordTimeoutJob = null

                            coroutineScope.launch(Dispatchers.IO) {
                                get_getDeviceTfRecordList().emit(recordListTemp.reversed())
                                recordListTemp.clear()
                            }
                        }
                    }
                } catch (e: Exception) {
                    logManager.logE("206: ${e.message}")
                }
            }
            210 -> {
                val model = TCGson.fromJson(
                    replyMessage, ReplyPushPlayFile::class.java
                )
                model?.let {
                    pushPlayFile.postValue(Event(Pair(p2pId, it)))
                    // The last announced play file name is kept after its event is posted.
                    sdVideoName = it.fileName
                }
            }
            406 -> {
                val model = TCGson.fromJson(
                    replyMessage, ReplyCheckOtaModel::class.java
                )
                model?.let {
                    checkOtaProgress.postValue(Event(it))
                }
            }
        }
    }

    fun checkUserCallback(
        p2pId: String,
        model: ReplyCheckUserModel?
    ) {
        logManager.logD("checkUserCallback: model")
        // A null model stops here, before any coroutine is launched.
        if (model == null) return

        coroutineScope.launch(Dispatchers.IO) {
            // The lookup runs under deviceLock; a missing device ends the coroutine without saving
            // anything.
            val device = deviceLock.withLock {
                getDeviceByP2PId(p2pId) ?: run {
                    logManager.logE("Device not found for p2pId: $p2pId")
                    return@launch
                }
            }

            // Update device information
            deviceLock.withLock {
                // The check result is stored and saved under the lock before any result branch
                // runs.
                device.updateCheckUser(model)
                saveDevices()
            }

            when (model.result) {
                0 -> handleCheckUserSuccess(device, model)
                -1 -> handleUserNonexistent(device, model)
                -3 -> handlePasswordError(device, model)
                -4 -> handleHaveUserError(device, model)
                else -> {
                    logManager.logD("checkUser failed with result: ${model.result}")
                    // Any result other than 0, -1, -3 or -4 ends the P2P session.
                    device.stopP2P()
                }
            }
        }
    }
}
