/*
 * Holds the bindable state for one row of the device list and maps a camera's P2P connection
 * status onto the row's icon, background and status text. Unless the row is an ad, the constructor
 * fills the name, feature flags, initial status and cover image from the repository and the file
 * system. Ad rows keep the field defaults. The static binding adapters each take an
 * ObservableField of the status model and read its current value. Updating p2pStatusOb through
 * updateP2PStatus is what feeds them a new status.
 */
package com.elneren.shomecam.feature.main.list

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import com.elneren.remotedevice.DevicePPPPStatus
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.DeviceStatusModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.path.PathUtils
import java.io.File

class DeviceListItemViewModel (
    val deviceRepository: DeviceRepository,
    val pathUtils: PathUtils,
    val logManager: LogManager,
    val did:String,
    val isAd:Boolean
) {

    /**
     * Current connection status for this row; the binding adapters below read the value held in a
     * field of this type.
     */
    val p2pStatusOb = ObservableField<DeviceStatusModel>()

    companion object {
        @BindingAdapter("setStatusIcon")
        @JvmStatic
        fun loadImageFromResource(view: ImageView, statusCodeOb: ObservableField<DeviceStatusModel>) {
            // A null model or status leaves the icon unchanged. Online gets the online dot, error
            // and invalid-user get the wrong dot, and every other status gets the neutral dot.
            when (statusCodeOb.get()?.status) {
                null -> {

                }
                DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE ->
                {// Device is online
                    view.setImageResource(R.drawable.cir_online)
                }
                DevicePPPPStatus.DEVICE_PPPP_STATUS_ERROR
                ,DevicePPPPStatus.DEVICE_PPPP_STATUS_INVALID_USER ->
                {
                    view.setImageResource(R.drawable.cir_wrong)
                }
                else -> {
                    view.setImageResource(R.drawable.cir_other)
                }
            }
        }
        @BindingAdapter("setStatusGroupBg")
        @JvmStatic
        fun loadBackgroundFromResource(view: View, statusCodeOb: ObservableField<DeviceStatusModel>) {
            // This follows the same mapping as the icon, except that USER_HAVELOGIN also counts as
            // an error here and gets the pink background. The icon shows that status with the
            // neutral dot.
            when (statusCodeOb.get()?.status) {
                null -> {

                }
                DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE -> {// Device is online
                    view.setBackgroundResource(R.drawable.bg_green_10r)
                }
                DevicePPPPStatus.DEVICE_PPPP_STATUS_ERROR,DevicePPPPStatus.DEVICE_PPPP_STATUS_INVALID_USER,DevicePPPPStatus.DEVICE_PPPP_STATUS_USER_HAVELOGIN -> {
                    view.setBackgroundResource(R.drawable.bg_ffd9db_10r)
                }
                else -> {
                    view.setBackgroundResource(R.drawable.bg_gray_10r)
                }
            }
        }
        @JvmStatic
        @BindingAdapter("setStatusText")
        fun setTextFromResource(textView: TextView, statusCodeOb: ObservableField<DeviceStatusModel>) {
            // Each status maps to a string resource and a hex colour. A null status returns before
            // touching the view, so the old text and colour stay. Any status not listed falls back
            // to the connecting text in grey.
            val toShowStatus = when (statusCodeOb.get()?.status) {
                null -> {
                    return
                }
                DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE -> {// Device is online
                    Pair(R.string.pppp_status_online,"#00970f")
                }
                DevicePPPPStatus.DEVICE_PPPP_STATUS_DISCONNECT -> {
                    Pair(R.string.pppp_status_disconnect,"#777777")
                }
                DevicePPPPStatus.DEVICE_PPPP_STATUS_CONNECTING -> {
                    Pair(R.string.pppp_status_connecting,"#777777")
                }
                DevicePPPPStatus.DEVICE_PPPP_STATUS_CONNECT_FAILED -> {
                    Pair(R.string.pppp_status_connect_failed,"#777777")
                }
                DevicePPPPStatus.DEVICE_PPPP_STATUS_INITIALING -> {
                    Pair(R.string.pppp_status_initialing,"#00970f")
                }
                DevicePPPPStatus.DEVICE_PPPP_STATUS_INVALID_ID -> {
                    Pair(R.string.pppp_status_invalid_id,"#777777")
                }
                DevicePPPPStatus.DEVICE_PPPP_STATUS_ERROR -> {
                    Pair(R.string.pppp_status_connect_log_errer,"#F40000")
                }
                DevicePPPPStatus.DEVICE_PPPP_STATUS_OFFLINE -> {
                    Pair(R.string.device_not_on_line_time,"#777777")
                }
                DevicePPPPStatus.DEVICE_PPPP_STATUS_INVALID_USER -> {
                    Pair(R.string.pppp_status_connect_invalid_user,"#F40000")
                }
                DevicePPPPStatus.DEVICE_PPPP_STATUS_OTHER_LOGIN -> {
                    Pair(R.string.pppp_status_connect_other,"#777777")
                }
                DevicePPPPStatus.DEVICE_PPPP_STATUS_USER_HAVELOGIN -> {
                    Pair(R.string.pppp_status_connect_log_have_user,"#F40000")
                }
                DevicePPPPStatus.DEVICE_PPPP_STATUS_TIMEOUT -> {
                    Pair(R.string.pppp_status_connect_timeout,"#777777")
                }
                else -> {
                    Pair(R.string.pppp_status_connecting,"#777777")
                }
            }
            // Only the already-logged-in string takes a format argument: the user from the status
            // model, or an empty string when the model has none.
            if (toShowStatus.first == R.string.pppp_status_connect_log_have_user) {
                val statusText: String = textView.resources.getString(toShowStatus.first, statusCodeOb.get()?.user?:"")
                textView.text = statusText
            } else {
                textView.setText(toShowStatus.first)
            }
            // #F40000 marks ERROR, INVALID_USER and USER_HAVELOGIN, and #00970f marks ONLINE and
            // INITIALING. All other statuses use #777777.
            textView.setTextColor(Color.parseColor(toShowStatus.second))
        }
    }

    /**
     * Starts empty and is filled by updateName; ad rows keep the empty name.
     */
    val deviceName = ObservableField<String>("")

    /**
     * These flags are set by updateFeatures; ad rows keep false.
     */
    val canStep2Live = ObservableField<Boolean>(false)
    val canStep2Share = ObservableField<Boolean>(false)
    val canStep2CloudPlayback = ObservableField<Boolean>(false)

    /**
     * Stays null until updateCoverImage runs, and init does not call that for ad rows.
     */
    val coverImageUrl = ObservableField<String>()

    val showBleCheckBtn = ObservableField<Boolean>()

    val deviceStateGroupOb = ObservableField<Int>()

    /**
     * Starts true, and nothing in this class changes it.
     */
    val showGroup = ObservableField<Boolean>(true)

    /**
     * Ad rows skip every repository and file lookup, so their fields keep the defaults declared
     * above.
     */
    init {
        if (!isAd) {
            updateName()
            updateFeatures()
            // The row starts from the status the repository holds, since a rebuilt list gets no
            // event for a camera already online; offline, the status before any report, shows as
            // connecting.
            updateP2PStatus(
                DeviceStatusModel(
                    deviceRepository.getDeviceP2PStatus(did).takeIf { it != DevicePPPPStatus.DEVICE_PPPP_STATUS_OFFLINE }
                        ?: DevicePPPPStatus.DEVICE_PPPP_STATUS_CONNECTING,
                    ""
                )
            )
            updateCoverImage()
        }
    }
    /**
     * Picks the cover path: the default path from pathUtils, replaced by the newest file in the
     * cover folder whose name contains did. For example, with did cam1, files cam1_a.jpg modified
     * at 100 and cam1_b.jpg modified at 200 give cam1_b.jpg. If no file matches, or the folder is
     * missing or unreadable, the default path stays.
     */
    fun updateCoverImage(){

        var coverPath = pathUtils.getLiveStreamCoverImagePath(did)

        // Prefer a cover file in the cover folder whose name contains the device id
        val liveStreamCoverParentPath = pathUtils.getLiveStreamCoverParentPath()
        val searchParent = File(liveStreamCoverParentPath)
        if (searchParent.exists() && searchParent.isDirectory) {
            val files = searchParent.listFiles()
            // listFiles returns null when the directory cannot be read, and then the default path
            // is kept.
            if (files != null) {
                // Starting at Long.MIN_VALUE lets the first match win even when lastModified
                // returns 0, which File gives when the time cannot be read.
                var newestModified = Long.MIN_VALUE
                // The match with the latest modification time wins.
                // The match is a substring test, so any file name
                // containing this id counts.
                for (childFile in files) {
                    if (childFile.isFile) {
                        val fileName = childFile.name
                        // Strict greater-than keeps the first of two equally new matches, in
                        // whatever order listFiles returns them.
                        if (fileName.contains(did) && childFile.lastModified() > newestModified) {
                            newestModified = childFile.lastModified()
                            coverPath = childFile.absolutePath
                        }
                    }
                }

            }
        }
        logManager.logD("newest coverPath: $coverPath")

        // The path is set without checking that a file exists there.
        coverImageUrl.set(coverPath)
    }
    /**
     * Reads every permission fresh from the repository, so calling this again after permissions
     * change refreshes the flags.
     */
    fun updateFeatures() {

        canStep2Live.set(deviceRepository.canViewLive(did))
        canStep2Share.set(deviceRepository.canSharing(did))
        // Either cloud or SD-card playback is enough to turn this playback flag on.
        canStep2CloudPlayback.set(deviceRepository.canViewCloudPlayback(did) || deviceRepository.canViewSdPlayback(did))

    }

    fun updateName() {
        deviceName.set(deviceRepository.getDeviceName(did))
    }

    /**
     * Stores the given model for the binding adapters. The BLE-check flag and the state group come
     * from the repository rather than from statusModel, so they reflect what the repository holds
     * at the moment of the call.
     */
    fun updateP2PStatus(statusModel: DeviceStatusModel) {
        p2pStatusOb.set(statusModel)

        // Shown whenever the repository does not report the device as online.
        showBleCheckBtn.set(!deviceRepository.isOnline(did))

        deviceStateGroupOb.set(deviceRepository.getDeviceStateGroup(did))

    }
}
