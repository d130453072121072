package com.elneren.shomecam

import androidx.lifecycle.MutableLiveData
import com.elneren.shomecam.core.utils.event.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * App-wide events. Each activity gets its own AppViewModel, so wxPayUpdated is one LiveData shared
 * by all of them: the WeChat pay result posted by WXPayEntryActivity reaches the pay screen, and
 * the Event is handled once however many screens observe it.
 */
@HiltViewModel
class AppViewModel @Inject constructor() : BaseViewModel() {

    val wxPayUpdated: MutableLiveData<Event<String?>> get() = sharedWxPayUpdated

    private companion object {
        val sharedWxPayUpdated = MutableLiveData<Event<String?>>()
    }
}
