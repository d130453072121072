/*
 * Reads the phone's Wi-Fi scan list and sorts frequencies in MHz into the 2.4 GHz and 5 GHz bands.
 * startScan only asks the system for a fresh scan. getScanWifiResult and checkWifiFrequency read
 * whatever list the system last produced, so they may see older results. band folds any list of
 * frequencies into one WifiFrequency, both for a named network across the scan list and for the
 * joined network.
 */
package com.elneren.shomecam.core.utils.wifi

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import com.elneren.shomecam.core.utils.log.LogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The phone's Wi-Fi scan list and the band of a home network (the camera joins 2.4 GHz only).
 */
class CyCzWifiUtils(
    private val context: Context,
    private val logManager: LogManager,
) {
    enum class WifiFrequency { FREQUENCY_24GHZ, FREQUENCY_5GHZ, DUAL_BAND, UNKNOWN }

    private fun wifiManager(ctx: Context) = ctx.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Any exception while reading the list gives an empty list, which band reports as UNKNOWN.
     */
    private fun scanResults(ctx: Context): List<ScanResult> =
        runCatching { wifiManager(ctx).scanResults }.getOrNull().orEmpty()

    /**
     * 2437 counts as 2.4 GHz and 5180 as 5 GHz; a 6 GHz channel such as 5955 matches neither.
     */
    private fun is24(frequency: Int) = frequency in 2400..2500

    private fun is5(frequency: Int) = frequency in 4900..5900

    @Suppress("DEPRECATION")
    fun startScan(): Boolean = runCatching { wifiManager(context).startScan() }.getOrDefault(false)

    suspend fun getScanWifiResult(only24: Boolean): List<CyWifiBean> = withContext(Dispatchers.IO) {
        scanResults(context)
            .filter { !only24 || is24(it.frequency) }
            .map { CyWifiBean(it.SSID.orEmpty(), it.BSSID.orEmpty(), it.frequency) }
    }

    /** The bands on which the scan list shows this network. */
    fun checkWifiFrequency(context: Context, targetSsid: String): WifiFrequency {
        // One SSID may appear once per access point and band, so [2412, 5745] yields DUAL_BAND.
        val frequencies = scanResults(context).filter { it.SSID == targetSsid }.map { it.frequency }
        logManager.logD("checkWifiFrequency $targetSsid $frequencies")
        return band(frequencies)
    }

    @Suppress("DEPRECATION")
    fun getCurrentWifiFrequency(context: Context): WifiFrequency =
        band(listOfNotNull(runCatching { wifiManager(context).connectionInfo?.frequency }.getOrNull()))

    private fun band(frequencies: List<Int>): WifiFrequency {
        val has24 = frequencies.any { is24(it) }
        val has5 = frequencies.any { is5(it) }
        return when {
            has24 && has5 -> WifiFrequency.DUAL_BAND
            has24 -> WifiFrequency.FREQUENCY_24GHZ
            has5 -> WifiFrequency.FREQUENCY_5GHZ
            else -> WifiFrequency.UNKNOWN
        }
    }
}
