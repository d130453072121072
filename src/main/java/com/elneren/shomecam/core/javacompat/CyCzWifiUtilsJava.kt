/*
 * Makes CyCzWifiUtils usable from Java. The suspending Wi-Fi scan runs through CoroutineBridge,
 * and its list is delivered to a JavaCallback. The two frequency methods forward directly to the
 * delegate and return its result.
 */
package com.elneren.shomecam.core.javacompat

import android.content.Context
import com.elneren.shomecam.core.utils.wifi.CyCzWifiUtils
import com.elneren.shomecam.core.utils.wifi.CyWifiBean
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Java 兼容包装：`CyCzWifiUtils` 的 suspend 函数 → Java callback。
 *
 * 同步函数直接透传。
 */
@Singleton
class CyCzWifiUtilsJava @Inject constructor(private val delegate: CyCzWifiUtils) {

    fun getScanWifiResult(only24: Boolean, callback: JavaCallback<List<CyWifiBean>>) {
        CoroutineBridge.launch(callback) { delegate.getScanWifiResult(only24) }
    }

    fun checkWifiFrequency(context: Context, targetSsid: String) =
        delegate.checkWifiFrequency(context, targetSsid)

    fun getCurrentWifiFrequency(context: Context) =
        delegate.getCurrentWifiFrequency(context)
}
