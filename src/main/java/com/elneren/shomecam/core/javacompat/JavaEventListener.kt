package com.elneren.shomecam.core.javacompat

/**
 * Receives each value of a flow or LiveData, for Java callers.
 */
fun interface JavaEventListener<T> {
    fun onEvent(value: T)
}
