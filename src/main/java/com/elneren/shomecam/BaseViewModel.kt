package com.elneren.shomecam

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elneren.shomecam.core.utils.event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the app's view models. BaseActivity shows or hides its loading dialog on showLoading,
 * shows the toasts posted on showToast (a string resource) and showToastText, and sets appContext.
 * Callers read these both as properties and through Java-style getters, so both forms exist.
 */
abstract class BaseViewModel : ViewModel() {

    @JvmField
    val showLoading = MutableLiveData<Boolean>()

    @JvmField
    val showToast = MutableLiveData<Event<Int>>()

    @JvmField
    val showToastText = MutableLiveData<Event<String>>()

    lateinit var appContext: Context
        @JvmName("appContext") get
        @JvmName("appContext") set

    fun getShowLoading() = showLoading

    fun getShowToast() = showToast

    fun getAppContext() = appContext

    /** Runs block in viewModelScope, so it ends when the view model is cleared. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
}
