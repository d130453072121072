/*
 * Registers this phone for a camera's pushes through Honor's push SDK. init() starts the SDK. Each
 * registerDevice call asks the SDK for the push token, and only after that callback succeeds does
 * a coroutine send {"token": ...} with the camera's details and "honor" to the base class's
 * registerDevice. Unregistering starts a coroutine that calls deRegisterDevice.
 */
package com.zw.pushmainland

import android.content.Context
import com.elneren.shomecam.core.http.HttpRepository as CoreHttpRepository
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.zw.pushcore.BasePushService
import com.zw.pushcore.PushConfig
import com.zw.pushcore.http.HttpRepository
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Push through Honor's push service: the phone's push token goes to the push server with each camera.
 */
class HonorPushService @Inject constructor(
    context: Context,
    preferencesUtils: PreferencesUtils,
    logManager: LogManager,
    pushConfig: PushConfig,
    httpRepository: HttpRepository,
    coreHttpRepository: CoreHttpRepository,
) : BasePushService(context, preferencesUtils, logManager, pushConfig, httpRepository, coreHttpRepository) {

    override fun init() {
        HonorPushClient.getInstance().init(context, true)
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
        HonorPushClient.getInstance().getPushToken(object : HonorPushCallback<String> {
            override fun onSuccess(result: String) {
                // The SDK callback cannot wait for the request, so the request runs in a coroutine
                // of this service, and any exception it throws is logged, not passed back.
                launch {
                    try {
                        registerDevice(JSONObject().put("token", result), getManufacturer(), p2pId, devKey, devName,
                            appId, openCount, appName, appVersion)
                        logManager.logD("register device push succeed")
                    } catch (e: Exception) {
                        logManager.logE("register device push failed: ${e.message}")
                    }
                }
            }

            // A token failure ends the attempt here: the push server is not contacted and nothing
            // retries, so registerDevice has to be called again.
            override fun onFailure(errorCode: Int, errorString: String?) {
                logManager.logE("honor push token failed: $errorCode $errorString")
            }
        })
    }

    override fun unRegisterDevice(did: String) {
        launch { deRegisterDevice(did) }
    }

    override fun getManufacturer(): String = "honor"
}
