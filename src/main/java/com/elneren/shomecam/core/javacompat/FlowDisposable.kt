package com.elneren.shomecam.core.javacompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow on the main thread until disposed, passing each value to the listener.
 */
class FlowDisposable<T>(flow: Flow<T>, listener: JavaEventListener<T>) : Disposable {
    private val job = CoroutineScope(Dispatchers.Main).launch {
        flow.collect { listener.onEvent(it) }
    }

    override fun dispose() {
        job.cancel()
    }
}
