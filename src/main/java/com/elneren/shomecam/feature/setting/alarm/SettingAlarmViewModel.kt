/*
 * Backs an alarm settings screen for one remote device. initDate must run first: it stores the
 * device id that every later command reads, loads the alarm configuration into getAlarmModel and,
 * when the device supports human tracking, loads the track state. Each action launches a coroutine
 * on viewModelScope's IO dispatcher and brackets its work with showLoading posts. Results reach
 * the view through LiveData, Event wrappers or ObservableFields. The two switch actions re-read
 * the track state after toggling, and the two share lookups pick one entry by id from the
 * share-moments list.
 */
package com.elneren.shomecam.feature.setting.alarm

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cmd.ReplyGetAlarmModel
import com.elneren.remotedevice.cmd.ReplyGetTrackModel
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.CoreException
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.http.GetShareMomentsModel
import com.elneren.shomecam.http.HttpRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SettingAlarmViewModel @Inject constructor(
    val deviceRepository: DeviceRepository,
    private val httpRepository: HttpRepository,
    val preferencesUtils: PreferencesUtils,
    private val logManager: LogManager
) : BaseViewModel() {
    /**
     * Set only by initDate with a non-null id; any action that reads it before then throws
     * UninitializedPropertyAccessException inside its coroutine.
     */
    lateinit var did : String
    val getAlarmModel = MutableLiveData<ReplyGetAlarmModel>()

    val showTrack = ObservableField<Boolean>()
    /**
     * Shared by initDate, switchHumTrack and switchHumFrame, each of which posts a fresh track
     * reading from the device.
     */
    val getTrackModelLD = MutableLiveData<Event<ReplyGetTrackModel>>()

    /**
     * Filled from preferences by checkAllowSettingTrack, false when no value is stored for this
     * device.
     */
    val allowSettingHumanFrame = ObservableField<Boolean>()
    val allowSettingHumanTrack = ObservableField<Boolean>()

    val getHumanFrameShareModelLD = MutableLiveData<Event<GetShareMomentsModel>>()
    val getHumanTrackShareModelLD = MutableLiveData<Event<GetShareMomentsModel>>()

    fun checkAllowSettingTrack() {
        // Keys join the device id with a fixed suffix, so a device "A1" reads "A1HumanFrameShare";
        // this needs did to be set, which initDate does just before calling here.
        allowSettingHumanFrame.set(preferencesUtils.getBoolean("${this.did}HumanFrameShare", false))
        allowSettingHumanTrack.set(preferencesUtils.getBoolean("${this.did}HumanTrackShare", false))
    }

    fun initDate(did: String?) {
        // A null id returns at once, leaving did and all observable state untouched.
        did ?: return
        this.did = did
        checkAllowSettingTrack()
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                // getOrThrow turns a failed result into an exception so the catch below handles it
                // with a log and a toast.
                val alarm = deviceRepository.getAlarm(did).getOrThrow()
                getAlarmModel.postValue(alarm)
            } catch (e: Throwable) {
                logManager.logE(e.message?:"Unknown error")
                showToast.postValue(Event(R.string.get_settings_failed))
            } finally {
                // The spinner is cleared before the track check, so the support and track queries
                // run without a loading indicator.
                showLoading.postValue(false)
            }

            // Runs whether or not the alarm load succeeded, because it follows the try block.
            val supportTrack = deviceRepository.supportHumTrack(did)
            logManager.logD("supportTrack: $supportTrack")
            showTrack.set(supportTrack)
            if (supportTrack) {
                // Load the current track state in a separate job on the view model scope
                viewModelScope.launch(Dispatchers.IO) {
                    // Track failures are only logged: no toast is shown and getTrackModelLD keeps
                    // its last value.
                    try {
                        val track = deviceRepository.getTrack(did).getOrThrow()
                        getTrackModelLD.postValue(Event(track))
                    } catch (e: Throwable) {
                        logManager.logE(e.message?:"Unknown error")
                    }
                }
            }
        }
    }

    fun getHumanFrameShareModel() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                val models = httpRepository.getShareMomentsModels().first()
                // An entry with id 1 counts as the human-frame page; a list without it is reported
                // with the same network-error toast as a thrown failure.
                val index = models.indexOfFirst { it.id == 1 }
                if (index != -1) {
                    getHumanFrameShareModelLD.postValue(Event(models[index]))
                } else {
                    showToast.postValue(Event(R.string.error_network))
                }
            } catch (e: Throwable) {
                logManager.logE(e.message?:"Unknown error")
                showToast.postValue(Event(R.string.error_network))
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    fun getHumanTrackShareModel() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                val models = httpRepository.getShareMomentsModels().first()
                // The human-track page is entry 2; entry 1 is the human-frame page.
                val index = models.indexOfFirst { it.id == 2 }
                if (index != -1) {
                    getHumanTrackShareModelLD.postValue(Event(models[index]))
                } else {
                    showToast.postValue(Event(R.string.error_network))
                }
            } catch (e: Throwable) {
                logManager.logE(e.message?:"Unknown error")
                showToast.postValue(Event(R.string.error_network))
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    fun switchHumTrack() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                // The device is switched first and then queried, so the posted model shows the
                // state the device reports rather than an assumed toggle.
                deviceRepository.switchHumTrack(did)
                val track = deviceRepository.getTrack(did).getOrThrow()
                getTrackModelLD.postValue(Event(track))
            } catch (e: CoreException) {
                logManager.logE(e.message?:"Unknown error")
            } catch (e: Throwable) {
                throw e
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    fun switchHumFrame() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                // This also re-reads the track model, since the frame setting is shown from that
                // same reply.
                deviceRepository.switchHumFrame(did)
                val track = deviceRepository.getTrack(did).getOrThrow()
                getTrackModelLD.postValue(Event(track))
            } catch (e: CoreException) {
                logManager.logE(e.message?:"Unknown error")
            } catch (e: Throwable) {
                throw e
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    fun openAlarm() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                // Failures are logged with the method name, and no toast is shown to the user.
                deviceRepository.openAlarm(did)
            } catch (e: Exception) {
                logManager.logE("openAlarm: " + e.message)
            }
            showLoading.postValue(false)
        }
    }

    fun closeAlarm() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                deviceRepository.closeAlarm(did)
            } catch (e: Exception) {
                logManager.logE("closeAlarm: " + e.message)
            }
            showLoading.postValue(false)
        }
    }

    fun openAlarmPush() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                // Only pirPush is passed, by name, with 1 here and 0 in closeAlarmPush.
                deviceRepository.setAlarm(did, pirPush = 1)
            } catch (e: Exception) {
                logManager.logE("openAlarmPush: " + e.message)
            }
            showLoading.postValue(false)
        }
    }

    fun closeAlarmPush() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                deviceRepository.setAlarm(did, pirPush = 0)
            } catch (e: Exception) {
                logManager.logE("closeAlarmPush: " + e.message)
            }
            showLoading.postValue(false)
        }
    }

    /**
     * Every field defaults to null, so a caller names just what it changes, as in
     * setAlarm(pirsensitive = 2), and the rest are passed as null.
     */
    fun setAlarm(
        pirenable: Int? = null,
        pirsensitive: Int? = null,
        pirdelaytime: Int? = null,
        pirPush: Int? = null,
        pirvideotime: Int? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                deviceRepository.setAlarm(
                    did,
                    pirenable,
                    pirsensitive,
                    pirdelaytime,
                    pirPush,
                    pirvideotime
                )
            } catch (e: Throwable) {
                // A failed write shows the same string as a failed load, and the error itself is
                // not logged.
                showToast.postValue(Event(R.string.get_settings_failed))
            } finally {
                showLoading.postValue(false)
            }

        }
    }
}
