package com.zw.cloudstorage.javacompat

/** A result for Java callers: the value, or the error that took its place. */
interface ResultCallback<T> {
    fun onSuccess(value: T)

    fun onError(error: Throwable)
}
