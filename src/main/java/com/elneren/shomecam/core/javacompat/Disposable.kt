package com.elneren.shomecam.core.javacompat

/**
 * A subscription that stops calling its listener once disposed.
 */
interface Disposable {
    fun dispose()
}
