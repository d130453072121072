package com.zw.bluenexus

/**
 * Where a BLE check stands. The error states are the camera's status codes 100-108, the same codes
 * its pairing reply uses.
 */
enum class NexusState(val code: Int? = null) {
    NEXUS_STATE_SCANNING,
    NEXUS_STATE_PREPARE,
    NEXUS_STATE_ALREADY,
    NEXUS_STATE_WRITE_RESET_SUCCEED,
    NEXUS_STATE_WRITE_RESTART_SUCCEED,
    NEXUS_STATE_WIFI_PASSWORD_ERROR(100),
    NEXUS_STATE_DID_ERROR(101),
    NEXUS_STATE_CONNECT_NETWORK_FAILED(102),
    NEXUS_STATE_CONNECT_P2P_SERVER_FAILED(103),
    NEXUS_STATE_GET_DEVICE_KEY_FAILED(104),
    NEXUS_STATE_SENSOR_CANNOT_WORK(105),
    NEXUS_STATE_SD_READONLY(106),
    NEXUS_STATE_SD_ERROR(107),
    NEXUS_STATE_CONFIG_FILE_ERROR(108),
    NEXUS_STATE_FAILED;

    companion object {
        fun fromErrorCode(code: Int?): NexusState? = code?.let { c -> entries.firstOrNull { it.code == c } }
    }
}
