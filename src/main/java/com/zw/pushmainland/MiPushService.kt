/*
 * Registers this phone for a camera's pushes through Xiaomi's push SDK. init() registers the app
 * with the Xiaomi app id and key from PushConfig. Each later registerDevice call starts a
 * coroutine that reads the registration id, sends it as {"token": ...} with the camera's details
 * and "xiaomi" to the base class's registerDevice, and logs the outcome.
 */
package com.zw.pushmainland

import android.content.Context
import com.elneren.shomecam.core.http.HttpRepository as CoreHttpRepository
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.zw.pushcore.BasePushService
import com.zw.pushcore.PushConfig
import com.zw.pushcore.http.HttpRepository
import com.xiaomi.mipush.sdk.MiPushClient
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Push through Xiaomi's push service: the phone's registration id goes to the push server with each camera.
 */
class MiPushService @Inject constructor(
    context: Context,
    preferencesUtils: PreferencesUtils,
    logManager: LogManager,
    pushConfig: PushConfig,
    httpRepository: HttpRepository,
    coreHttpRepository: CoreHttpRepository,
) : BasePushService(context, preferencesUtils, logManager, pushConfig, httpRepository, coreHttpRepository) {

    override fun init() {
        MiPushClient.registerPush(context, pushConfig.xiaomiAppId, pushConfig.xiaomiAppKey)
    }

    override fun registerDevice(
        p2pId: String,
        devKey: String,
        devName: String,
        appId: String,
        openCount: String,
        appName: String,
        appVersion: String,
    ) {
        launch {
            try {
                // A null id becomes an exception and is only logged, so the push server is not
                // contacted for this camera until registerDevice runs again.
                val token = MiPushClient.getRegId(context) ?: throw IllegalStateException("no push token")
                registerDevice(JSONObject().put("token", token), getManufacturer(), p2pId, devKey, devName,
                    appId, openCount, appName, appVersion)
                logManager.logD("register device push succeed")
            } catch (e: Exception) {
                logManager.logE("register device push failed: ${e.message}")
            }
        }
    }

    override fun unRegisterDevice(did: String) {
        launch { deRegisterDevice(did) }
    }

    override fun getManufacturer(): String = "xiaomi"
}
