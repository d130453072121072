package com.elneren.shomecam.feature.live

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * View model of the camera live screen: feed weight state, feeding commands,
 * feed records and timestamped file names.
 */
class CameraLiveViewModel @Inject constructor(
    application: Application,
    private val deviceRepository: DeviceRepository
) : BaseViewModel(application) {
    private lateinit var did: String


    private val _feedRecords = MutableLiveData<Event<List<ItemFeedRecordViewModel>>>()
    var currentFeedWeight = 0
    var editFeedWeightOb: ObservableField<String> = ObservableField()
    var feedOnceTextOb: ObservableField<String> = ObservableField()
    var feedRecordLastTextOb: ObservableField<String> = ObservableField()
    var feedNextPlanTextOb: ObservableField<String> = ObservableField()

    /**
     * Builds a capture file name from the current local time. Type 0 is the only one with an
     * "IMG_" prefix, and an unknown type gets no extension.
     */
    fun getFileNameWithTime(flag: Int, type: Int): String {
        val calendar: Calendar = Calendar.getInstance() // 获取当前时间
        val year: Int = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
        val month = calendar.get(Calendar.MONTH) + 1
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calendar.get(Calendar.MINUTE)
        val second: Int = calendar.get(Calendar.SECOND)
        val sb = StringBuilder()
        if (type == 0) {
            sb.append("IMG_")
        }
        sb.append(year)
        // Each field below 10 gets a leading zero so the name keeps a fixed width. Month 3, day 5
        // at 9:07:02 gives "0305_090702".
        if (month < 10) {
            sb.append('0')
        }
        sb.append(month)
        if (day < 10) {
            sb.append('0')
        }
        sb.append(day)
        sb.append('_')
        if (hour < 10) {
            sb.append('0')
        }
        sb.append(hour)
        if (minute < 10) {
            sb.append('0')
        }
        sb.append(minute)
        if (second < 10) {
            sb.append('0')
        }
        sb.append(second)
        // The flag follows the time, as in "_090702_3.jpg" for flag 3 and type 0.
        sb.append('_')
        sb.append(flag)
        sb.append(
            when (type) {
                0 -> {
                    ".jpg"
                }

                1 -> {
                    ".avi"
                }

                2 -> {
                    ".mp5"
                }

                3 -> {
                    ".mp6"
                }

                else -> {
                    ""
                }
            }
        )
        return sb.toString()
    }

    /**
     * Same format as the overload above, but with no "_flag" part before the extension.
     */
    fun getFileNameWithTime(type: Int): String {
        val calendar: Calendar = Calendar.getInstance() // 获取当前时间
        val year: Int = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calendar.get(Calendar.MINUTE)
        val second: Int = calendar.get(Calendar.SECOND)
        val sb = StringBuilder()
        if (type == 0) {
            sb.append("IMG_")
        }
        sb.append(year)
        if (month < 10) {
            sb.append('0')
        }
        sb.append(month)
        if (day < 10) {
            sb.append('0')
        }
        sb.append(day)
        sb.append('_')
        if (hour < 10) {
            sb.append('0')
        }
        sb.append(hour)
        if (minute < 10) {
            sb.append('0')
        }
        sb.append(minute)
        if (second < 10) {
            sb.append('0')
        }
        sb.append(second)
        sb.append(
            when (type) {
                0 -> {
                    ".jpg"
                }

                1 -> {
                    ".avi"
                }

                2 -> {
                    ".mp5"
                }

                3 -> {
                    ".mp6"
                }

                else -> {
                    ""
                }
            }
        )
        return sb.toString()
    }

    fun decreaseFeedSize() {
        // No bound is applied here. The edit field always shows the new value.
        currentFeedWeight -= 1
        editFeedWeightOb.set(currentFeedWeight.toString())
    }

    fun increaseFeedSize() {
        currentFeedWeight += 1
        editFeedWeightOb.set(currentFeedWeight.toString())
    }

    /**
     * Sends the current weight as a single feeding. The loading indicator is cleared on both the
     * success and failure paths.
     */
    fun setFeeding() {
        viewModelScope.launch {
            try {
                showLoading.value = true
                // Reading did before it is assigned throws inside this try, so that case also ends
                // in the catch block.
                val baseReplyHeader = deviceRepository.setFeeding(did, currentFeedWeight).getOrThrow()
                showLoading.value = false
            } catch (e: Exception) {
                showToastText.value =
                    Event(appContext.getString(R.string.feed_once_remind, currentFeedWeight))
                showLoading.value = false
                logManager.logE("setFeeding: ${e.message}")
            }

        }

    }

    fun clickFeedRecordList() {
        viewModelScope.launch {
            val result = deviceRepository.getFeederRecords(did)
            // Null data becomes an empty list, so a successful reply always posts an event. A
            // failure is only logged, and nothing is posted.
            result.onSuccess { reply ->
                val feedRecords = reply.data?.map {
                    ItemFeedRecordViewModel(it, appContext)
                } ?: emptyList()
                _feedRecords.value = Event(feedRecords)
            }
                .onFailure { error ->
                // 处理错误
                logManager.logE("getFeederRecords failed: ${error.message}")
            }

        }
    }

    fun clickSdPlayback() {

    }
}
