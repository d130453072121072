/*
 * Registers this phone for a camera's pushes through Huawei's HMS. Each registerDevice call starts
 * a coroutine that asks HMS for a token with the Huawei app id from PushConfig, wraps it as
 * {"token": ...}, and hands it with the camera's details and "huawei" to the base class's
 * registerDevice. unRegisterDevice likewise starts a coroutine that calls deRegisterDevice. Both
 * calls return before the work is done, and failures only reach the log.
 */
package com.zw.pushmainland

import android.content.Context
import com.elneren.shomecam.core.http.HttpRepository as CoreHttpRepository
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.zw.pushcore.BasePushService
import com.zw.pushcore.PushConfig
import com.zw.pushcore.http.HttpRepository
import com.huawei.hms.aaid.HmsInstanceId
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Push through Huawei's HMS: the phone's HMS token goes to the push server with each camera.
 */
class HWPushService @Inject constructor(
    context: Context,
    preferencesUtils: PreferencesUtils,
    logManager: LogManager,
    pushConfig: PushConfig,
    httpRepository: HttpRepository,
    coreHttpRepository: CoreHttpRepository,
) : BasePushService(context, preferencesUtils, logManager, pushConfig, httpRepository, coreHttpRepository) {

    override fun init() {
        // The token is fetched when a camera registers (getToken blocks, so off the main thread).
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
                // A null token is thrown as an exception, so it lands in the catch below and is
                // logged like any other failure, with no retry.
                val token = HmsInstanceId.getInstance(context).getToken(pushConfig.huaweiAppId, "HCM")
                    ?: throw IllegalStateException("no push token")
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

    override fun getManufacturer(): String = "huawei"
}
