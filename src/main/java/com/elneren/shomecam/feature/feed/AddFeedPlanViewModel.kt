/*
 * Holds the form state for a new feed plan and submits it to the device repository. The form state
 * is weight, a repeat flag, seven weekday toggles and a time. addFeedPlan turns the toggles into
 * day numbers from 1 for Monday to 7 for Sunday and generates a plan id. It then calls addFeeder
 * and reports success or failure through addFeedPlanLD, with showLoading set around the call.
 * initData must supply the device id first, or did stays empty.
 */
package com.elneren.shomecam.feature.feed

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

class AddFeedPlanViewModel @Inject constructor(
    private val deviceRepository: DeviceRepository,
    val logManager: LogManager,
) : BaseViewModel() {

    val weightOb = ObservableField("1")
    val repeatTypeOb = ObservableField(true)
    val monSelectOb = ObservableField(true)
    val tueSelectOb = ObservableField(true)
    val wedSelectOb = ObservableField(true)
    val thuSelectOb = ObservableField(true)
    val friSelectOb = ObservableField(true)
    val satSelectOb = ObservableField(true)
    val sunSelectOb = ObservableField(true)

    val addFeedPlanLD = MutableLiveData<Event<Boolean>>()
    var did = ""
    var planId = ""
    var time = "12:00"

    fun initData(did: String) {
        this.did = did
    }

    fun addFeedPlan() {
        // Days are checked Monday to Sunday, so the list is ascending; with every day off, an
        // empty list is still sent.
        val dates = ArrayList<Int>()
        if (monSelectOb.get() == true) {
            dates.add(1)
        }
        if (tueSelectOb.get() == true) {
            dates.add(2)
        }
        if (wedSelectOb.get() == true) {
            dates.add(3)
        }
        if (thuSelectOb.get() == true) {
            dates.add(4)
        }
        if (friSelectOb.get() == true) {
            dates.add(5)
        }
        if (satSelectOb.get() == true) {
            dates.add(6)
        }
        if (sunSelectOb.get() == true) {
            dates.add(7)
        }
        viewModelScope.launch {
            showLoading.value = true
            // A fresh id on each attempt: the first six of the UUID's 32 hex characters,
            // uppercased, e.g. "3f2a9c…" becomes "3F2A9C".
            planId = UUID.randomUUID().toString().replace("-", "").substring(0, 6).uppercase()
            try {
                deviceRepository.addFeeder(
                    did, planId, dates, time, weightOb.get()?.toInt() ?: 1, if (repeatTypeOb.get() != false) {
                        1
                    } else {
                        0
                    }, 1
                ).getOrThrow()
                addFeedPlanLD.value = Event(true)
            } catch (e: Exception) {
                addFeedPlanLD.value = Event(false)
                showToast.value = Event(R.string.error_network)
            }
            // Reached on both the success and the failure path, so the loading indicator is always
            // cleared.
            showLoading.value = false
        }
    }

    fun clickMon() {
        // A null value counts as off, so the toggle turns it on.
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
