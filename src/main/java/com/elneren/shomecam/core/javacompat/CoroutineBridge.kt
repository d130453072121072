package com.elneren.shomecam.core.javacompat

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs a suspend block for Java callers and hands its value or error to the callback on the main
 * thread. One failed block does not cancel the others.
 */
object CoroutineBridge {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun <T> launch(callback: JavaCallback<T>, block: suspend () -> T): Job = scope.launch {
        try {
            callback.onResult(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            callback.onError(e)
        }
    }
}
