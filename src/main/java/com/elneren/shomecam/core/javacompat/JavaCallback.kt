package com.elneren.shomecam.core.javacompat

/**
 * The result of a suspend call, for Java callers.
 */
interface JavaCallback<T> {
    fun onResult(value: T?)

    fun onError(error: Throwable)
}
