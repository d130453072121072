/*
 * Selects one push backend from the injected map by manufacturer key and runs device registration
 * through it. init computes the key, stores the seven device and app values, then calls
 * registerDevice, which can be called again later to resend the same saved values. When no backend
 * matches the key, registration only logs an error and unRegisterDevice does nothing.
 */
package com.zw.pushcore

import android.content.Context
import android.os.Build

import com.elneren.shomecam.core.utils.log.LogManager

import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch

class PushManager(
    @ApplicationContext private val context: Context,
    private val logManager: LogManager,
    private val pushServices: Map<String, @JvmSuppressWildcards IPushService>, // 注入所有实现
) : CoroutineScope{

    private var currentPushService: IPushService? = null
    /**
     * The main dispatcher with no Job means registrations launched here run on the main thread and
     * cannot be cancelled through this scope.
     */
    override val coroutineContext: MainCoroutineDispatcher = Dispatchers.Main

    private var savedP2pId = ""
    private var savedDevKey = ""
    private var savedDevName = ""
    private var savedAppId = ""
    private var savedOpenCount = ""
    private var savedAppName = ""
    private var savedAppVersion = ""

    fun init(
        p2pId: String,
        devKey: String,
        devName: String,
        appId: String,
        openCount: String,
        appName: String,
        appVersion: String
    ) {

        // Example: region "google" selects key "google" whatever the hardware maker is; otherwise
        // a Build.MANUFACTURER of "ABC" becomes key "abc".
        val manufacturer = if (PushCoreConfig.region == "google") {
            "google"
        } else {
            Build.MANUFACTURER.lowercase()
        }
        logManager.logD("Device manufacturer: $manufacturer")

        // 通过Hilt注入的map获取对应厂商实现
        currentPushService = pushServices[manufacturer]?.apply {
            logManager.logD("Initialized push service for: $manufacturer")
            init()
        }

        // The values are kept so that registerDevice can repeat registration later without
        // arguments.
        savedP2pId = p2pId
        savedDevKey = devKey
        savedDevName = devName
        savedAppId = appId
        savedOpenCount = openCount
        savedAppName = appName
        savedAppVersion = appVersion
        registerDevice()
    }

    fun registerDevice() {
        currentPushService?.let {
            // The launched block reads the saved fields when it runs, not when it is launched, so
            // an init that completes first on the main thread makes it send the newer values.
            launch {
                it.registerDevice(
                    savedP2pId,
                    savedDevKey,
                    savedDevName,
                    savedAppId,
                    savedOpenCount,
                    savedAppName,
                    savedAppVersion,
                )
            }
        } ?: run {
            logManager.logE("No push service available for registration")
        }
    }

    fun unRegisterDevice(did: String) {
        currentPushService?.unRegisterDevice(did)
    }

    /**
     * Example: a backend reporting "abc" gives "token_abc"; with no backend selected the key is
     * "token_unknown".
     */
    private fun getTokenKey(): String {
        return "token_${currentPushService?.getManufacturer() ?: "unknown"}"
    }
}
