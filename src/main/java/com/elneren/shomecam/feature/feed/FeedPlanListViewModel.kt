/*
 * Loads a device's feed plans and switches single plans on or off through DeviceRepository,
 * raising showLoading around each request. refreshData reuses the id stored by initData, so
 * initData must run first. Each load is published once as an Event on feedPlansLD.
 */
package com.elneren.shomecam.feature.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cmd.FeedPlanModel
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class FeedPlanListViewModel @Inject constructor(
    val deviceRepository: DeviceRepository,
    val logManager: LogManager
) : BaseViewModel() {
    val feedPlansLD = MutableLiveData<Event<List<FeedPlanModel>>>()

    var did: String = ""

    fun initData(did: String) {
        this.did = did
    }
    fun refreshData(){
        getFeedPlans(did)
    }

    fun getFeedPlans(did: String) {
        viewModelScope.launch {
            try {
                showLoading.postValue(true)
                val result = deviceRepository.getFeedPlans(did).getOrNull()
                showLoading.postValue(false)
                // A failed Result or missing data becomes an empty list; only a thrown exception
                // leaves the previous list in place.
                feedPlansLD.value = result?.data.let {
                    Event(it ?: emptyList())
                }
            } catch (e: Exception) {
                logManager.logE("getFeedPlans: ${e.message}")
                showLoading.postValue(false)
            }
        }
    }

    fun enableFeedPlan(did: String, planId: String, enable: Boolean) {
        viewModelScope.launch {
            try {
                showLoading.postValue(true)
                // compareTo(false) gives 1 for true and 0 for false; the four other plan arguments
                // are passed as null.
                deviceRepository.editFeeder(did, planId,null,null,null,null, enable.compareTo(false)).getOrThrow()
                showLoading.postValue(false)
            } catch (e: Exception) {
                logManager.logE("enableFeedPlan: ${e.message}")
                showLoading.postValue(false)
                // A failed toggle reloads the list so the switch shows the device's state again;
                // success does not reload.
                getFeedPlans(did)
            }
        }
    }
}
