/*
 * Shared base for push backends that talks to a push server whose host and port come from the core
 * app info as a randomly chosen pair. registerDevice waits for one combined login, add camera and
 * app registration call and throws when no server address is known. deRegisterDevice instead
 * starts the request in a coroutine on this service's own scope and only logs the outcome.
 */
package com.zw.pushcore

import android.content.Context

import com.elneren.shomecam.core.http.HttpRepository as CoreHttpRepository
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.http.HttpException
import com.zw.pushcore.http.HttpRepository
import com.zw.pushcore.http.NetworkDeregisterPushRequestModel
import com.zw.pushcore.http.NetworkDevAddCyPushRequestModel
import com.zw.pushcore.http.NetworkLoginPushRequestModel
import com.zw.pushcore.http.NetworkRegisterAppRequestModel
import com.zw.pushcore.http.NetworkRegisterPushRequestModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * 抽象基类：封装通用逻辑
 */
abstract class BasePushService(
    protected val context: Context,
    protected val preferencesUtils: PreferencesUtils,
    protected val logManager: LogManager,
    protected val pushConfig: PushConfig,
    protected val httpRepository: HttpRepository,
    protected val coreHttpRepository: CoreHttpRepository,
) : IPushService, CoroutineScope {
    /**
     * The context holds only Dispatchers.IO and no Job, so coroutines launched here have no parent
     * and cannot be cancelled together through this scope.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    /**
     * Returns before the HTTP request finishes, because the request runs in a coroutine launched
     * on this service's scope rather than the caller's; errors at every step are logged and never
     * rethrown.
     */
    protected suspend fun deRegisterDevice(did: String) {
        try {
        val requestModel = NetworkDeregisterPushRequestModel(did)
            coreHttpRepository.getAppInfo().randomIpPort?.let {
                val pushUrl = "http://${it.first}:${it.second}"
                launch {
                    try {
                        val result = httpRepository.deregisterDevice(pushUrl,requestModel)
                        logManager.logD("deregister device succeed")
                    }catch (e: Exception) {
                        logManager.logE("deregister device failed: ${e.message}")
                    }
                }
            } ?: run {
                logManager.logE("not push ip or port")
            }
        }catch (e: Exception) {
            logManager.logE(e.message ?: "Unknown error")
        }
    }

    /**
     * Runs on Dispatchers.IO and, unlike deRegisterDevice, suspends until the whole HTTP chain
     * completes and lets its failures reach the caller; pushParams is sent as its JSON text.
     */
    protected suspend fun registerDevice(
        pushParams: JSONObject,
        manufacturer: String,
        p2pId: String,
        devKey: String,
        devName: String,
        appId: String,
        openCount: String,
        appName: String,
        appVersion: String,
    ) = withContext(Dispatchers.IO) {
        // Argument order here differs from this method's parameter order (manufacturer and
        // pushParams come fourth and fifth), so reordering either list must keep the positions
        // matched.
        val requestModel = NetworkRegisterPushRequestModel(
            p2pId, devKey, devName, manufacturer, pushParams, appId, openCount, appVersion, appName,
        )
        // With no address the method throws HttpException with code -62 instead of returning
        // quietly.
        val (ip, port) = coreHttpRepository.getAppInfo().randomIpPort
            ?: throw HttpException(-62, "not push ip or port")
        // Login with the camera's key, add the camera, then register this phone's push service.
        httpRepository.loginAndRegisterPush(
            "http://$ip:$port",
            NetworkLoginPushRequestModel(requestModel.p2pId, requestModel.devKey),
            NetworkDevAddCyPushRequestModel(requestModel.p2pId, requestModel.devName),
            NetworkRegisterAppRequestModel(
                requestModel.p2pId, requestModel.manufacturer, requestModel.pushParams.toString(),
                requestModel.appId, requestModel.openCount, requestModel.appVersion, requestModel.appName,
            ),
        )
    }
}
