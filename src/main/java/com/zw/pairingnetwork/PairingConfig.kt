/*
 * Holds per-run pairing settings, while the companion keeps one process-wide list of device ID
 * prefixes.
 */
package com.zw.pairingnetwork

class PairingConfig(
    val currentMode: PairingMode,
    val timeoutMs: Int,
    val autoSwitchMode: Boolean,
) {
    companion object {
        private val usefulDeviceIdPrefixList = mutableListOf<String>()
        var usefulDeviceIdPrefix : List<String>
            get() = usefulDeviceIdPrefixList
            set(list) {
                // Assignment replaces the whole list, so setting ["A"] after ["B","C"] leaves only
                // ["A"].
                usefulDeviceIdPrefixList.clear()
                usefulDeviceIdPrefixList.addAll(list)
            }
    }
}
