package com.elneren.shomecam.core.javacompat

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.elneren.shomecam.core.utils.event.Event

/**
 * Observes the LiveData until disposed. A value that is an Event reaches the listener once, when
 * not already handled; any other value reaches it as it is.
 */
class EventLiveDataDisposable<T>(
    private val liveData: LiveData<*>,
    listener: JavaEventListener<T>
) : Disposable {
    private val handler = Handler(Looper.getMainLooper())

    @Suppress("UNCHECKED_CAST")
    private val observer = Observer<Any?> { value ->
        val content = if (value is Event<*>) value.getContentIfNotHandled() ?: return@Observer else value
        listener.onEvent(content as T)
    }

    init {
        handler.post { (liveData as LiveData<Any?>).observeForever(observer) }
    }

    override fun dispose() {
        handler.post { (liveData as LiveData<Any?>).removeObserver(observer) }
    }
}
