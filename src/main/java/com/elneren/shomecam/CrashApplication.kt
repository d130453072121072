/*
 * Application start-up sets the server addresses, lets Hilt inject its fields, stores the
 * application context, starts the ad SDK and gives DeviceRepository the current network state. The
 * order in onCreate matters: ServerSettings.init runs before super.onCreate because Hilt injects
 * the fields inside super.onCreate. Every use of an injected field comes after that point. The
 * network check needs an active network with internet capability, and the Wi-Fi check returns an
 * empty string when Wi-Fi is off or the SSID is unknown.
 */
package com.elneren.shomecam

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.core.ServerSettings
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.onlanline.OnLanLineDeviceRxManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.core.utils.permission.PermissionUtil
import com.elneren.shomecam.core.utils.wifi.CyCzWifiUtils
import com.elneren.shomecam.feature.ad.AdManager
import com.zw.pairingnetwork.ApPairingStrategy
import com.zw.pushcore.PushManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class CrashApplication : Hilt_CrashApplication() {
    @Inject lateinit var pushManager: PushManager
    @Inject lateinit var preferencesUtils: PreferencesUtils
    @Inject lateinit var permissionUtil: PermissionUtil
    @Inject lateinit var pathUtils: PathUtils
    @Inject lateinit var deviceRepository: DeviceRepository
    @Inject lateinit var logManager: LogManager
    @Inject lateinit var apPairingStrategy: ApPairingStrategy
    @Inject lateinit var onLanLineRxManager: OnLanLineDeviceRxManager
    @Inject lateinit var wifiUtils: CyCzWifiUtils
    @Inject lateinit var adManager: AdManager

    companion object {
        /**
         * Holds only applicationContext, which lives as long as the process.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
            /**
             * Only onCreate assigns it; because it is lateinit, reading it before the
             * application's onCreate throws.
             */
            private set
    }

    override fun onCreate() {
        // The server addresses (SDK, cloud storage, push) are set before anything is injected.
        ServerSettings.init()
        super.onCreate()
        context = applicationContext
        adManager.initSDK()
        // Runs last, after injection and after context is set, and receives the network state read
        // once at start-up.
        deviceRepository.initRepository(hasNetwork(), currentWifi())
    }

    private fun hasNetwork(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network there are no capabilities, so the result is false.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The phone's Wi-Fi name without its quotes; a camera's own hotspot is named after its did. */
    @Suppress("DEPRECATION")
    private fun currentWifi(): String {
        val wifi = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wifi.isWifiEnabled) return ""
        val ssid = wifi.connectionInfo?.ssid ?: return ""
        // For example, the quoted SSID "HomeNet" becomes HomeNet, an unquoted SSID is left as it
        // is, and <unknown ssid> gives an empty string.
        return if (ssid == WifiManager.UNKNOWN_SSID) "" else ssid.removeSurrounding("\"")
    }
}
