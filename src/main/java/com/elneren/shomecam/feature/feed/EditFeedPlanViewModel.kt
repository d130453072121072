/*
 * Backs the screen that edits one feed plan of a device. initData fetches the device's plans,
 * finds the one with the matching id and fills the bindable fields, and the day toggles then
 * change those fields. editFeedPlan reads the fields back, sends them to the repository and
 * reports the outcome through editResultLD and a toast. initData must run first, because did and
 * planId start empty.
 */
package com.elneren.shomecam.feature.feed

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cmd.FeedPlanModel
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// 编辑计划
@HiltViewModel
class EditFeedPlanViewModel @Inject constructor(
    private val deviceRepository: DeviceRepository,
    val logManager: LogManager,
) : BaseViewModel() {

    /**
     * Weight is held as text for two-way binding and is parsed to Int only when saving.
     */
    val weightOb = ObservableField<String>()
    /**
     * Nothing in this class sets it, so it stays null unless the layout does; null or true is sent
     * as repeat type 1, and only false sends 0.
     */
    val repeatTypeOb = ObservableField<Boolean>()

    // 星期
    val monSelectOb = ObservableField<Boolean>()
    val tueSelectOb = ObservableField<Boolean>()
    val wedSelectOb = ObservableField<Boolean>()
    val thuSelectOb = ObservableField<Boolean>()
    val friSelectOb = ObservableField<Boolean>()
    val satSelectOb = ObservableField<Boolean>()
    val sunSelectOb = ObservableField<Boolean>()
    val feedPlanModelLD = MutableLiveData<Event<FeedPlanModel>>()
    val editResultLD = MutableLiveData<Event<Boolean>>()                //是否添加计划成功

    var did = ""
    var planId = ""
    /**
     * editFeedPlan sends this default unless a matching plan has loaded and replaced it.
     */
    var time = "12:00"

    fun initData(did: String, planId: String) {
        this.did = did
        this.planId = planId
        viewModelScope.async {
            deviceRepository.getFeedPlans(did).onSuccess {
                // Only the first plan with an equal planId is used. If none matches or the list is
                // null, no field changes.
                val result = it.data?.find { planModel -> planModel.planId == planId }
                if (result != null) {
                    // time is set first: the screen's observer reads it when the event is posted.
                    time = result.time
                    feedPlanModelLD.value = Event(result)
                    weightOb.set(result.weight.toString())
                    // Weekdays 1 to 7 map to Monday through Sunday, so weekDays [1, 5] selects
                    // Monday and Friday.
                    monSelectOb.set(result.weekDays.contains(1))
                    tueSelectOb.set(result.weekDays.contains(2))
                    wedSelectOb.set(result.weekDays.contains(3))
                    thuSelectOb.set(result.weekDays.contains(4))
                    friSelectOb.set(result.weekDays.contains(5))
                    satSelectOb.set(result.weekDays.contains(6))
                    sunSelectOb.set(result.weekDays.contains(7))
                }
            }
        }
    }


    fun editFeedPlan(){
        // Days are gathered in Monday-to-Sunday order, so Wednesday plus Monday gives [1, 3]; a
        // null field counts as unselected.
        val selectWeeks = arrayListOf<Int>()
        if (monSelectOb.get() == true) selectWeeks.add(1)
        if (tueSelectOb.get() == true) selectWeeks.add(2)
        if (wedSelectOb.get() == true) selectWeeks.add(3)
        if (thuSelectOb.get() == true) selectWeeks.add(4)
        if (friSelectOb.get() == true) selectWeeks.add(5)
        if (satSelectOb.get() == true) selectWeeks.add(6)
        if (sunSelectOb.get() == true) selectWeeks.add(7)

        viewModelScope.launch {
            showLoading.value = true
            // Saves under the id given to initData, so the edit reaches the plan being edited.
            try {
                // An unset weight falls back to "1". Text that is not an integer makes toInt
                // throw, which goes to the catch and reports failure.
                val weight = weightOb.get() ?: "1"
                val repeatType = repeatTypeOb.get()
                deviceRepository.editFeeder(
                    did,
                    planId,
                    selectWeeks,
                    time,
                    weight.toInt(),
                    if (repeatType == false) 0 else 1,
                    1
                ).getOrThrow()
                // getOrThrow turns a failed result into an exception, so these lines run only
                // after a successful edit.
                editResultLD.value = Event(true)
                showToast.value = Event(R.string.edit_device_succeed)
            } catch (t: Exception) {
                editResultLD.value = Event(false)
                showToast.value = Event(R.string.error_network)
            }
            // This runs after either branch, so loading clears on success and on failure.
            showLoading.value = false
        }
    }

    /**
     * Each day handler flips its flag, and a never-set flag counts as false, so the first click
     * selects the day.
     */
    fun clickMon() {
        monSelectOb.set(!(monSelectOb.get() ?: false))
    }

    fun clickTue() {
        tueSelectOb.set(!(tueSelectOb.get() ?: false))
    }

    fun clickWed() {
        wedSelectOb.set(!(wedSelectOb.get() ?: false))
    }

    fun clickThu() {
        thuSelectOb.set(!(thuSelectOb.get() ?: false))
    }

    fun clickFri() {
        friSelectOb.set(!(friSelectOb.get() ?: false))
    }

    fun clickSat() {
        satSelectOb.set(!(satSelectOb.get() ?: false))
    }

    fun clickSun() {
        sunSelectOb.set(!(sunSelectOb.get() ?: false))
    }

}
