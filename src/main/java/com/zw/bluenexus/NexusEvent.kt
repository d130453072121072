/*
 * Wraps a device state with an optional numeric code and message, and derives success, error and
 * display text from that state. A message, when given, takes priority over the state's built-in
 * text.
 */
package com.zw.bluenexus

data class NexusEvent(
    val state: NexusState?,
    val code: Int? = null,
    val message: String? = null
) {
    /**
     * Builds an event from a code alone; codes that fromErrorCode cannot map fall back to the
     * failed state.
     */
    constructor(code: Int, message: String? = null) : this(
        state = NexusState.fromErrorCode(code) ?: NexusState.NEXUS_STATE_FAILED,
        code = code,
        message = message
    )

    val isSuccess: Boolean
        get() = when (state) {
            NexusState.NEXUS_STATE_WRITE_RESTART_SUCCEED,
            NexusState.NEXUS_STATE_WRITE_RESET_SUCCEED,
            NexusState.NEXUS_STATE_ALREADY -> true
            else -> false
        }

    /**
     * A null state counts as an error, while scanning and prepare count as neither.
     */
    val isError: Boolean
        get() = !isSuccess && state != NexusState.NEXUS_STATE_SCANNING && state != NexusState.NEXUS_STATE_PREPARE

    val errorMessage: String
        get() = message ?: when (state) {
            NexusState.NEXUS_STATE_WIFI_PASSWORD_ERROR -> "WiFi密码错误"
            NexusState.NEXUS_STATE_DID_ERROR -> "设备ID异常"
            NexusState.NEXUS_STATE_CONNECT_NETWORK_FAILED -> "无法连接外网"
            NexusState.NEXUS_STATE_CONNECT_P2P_SERVER_FAILED -> "无法连接P2P服务器"
            NexusState.NEXUS_STATE_GET_DEVICE_KEY_FAILED -> "获取设备密钥失败"
            NexusState.NEXUS_STATE_SENSOR_CANNOT_WORK -> "传感器无法正常工作"
            NexusState.NEXUS_STATE_SD_READONLY -> "SD卡只读"
            NexusState.NEXUS_STATE_SD_ERROR -> "SD卡异常"
            NexusState.NEXUS_STATE_CONFIG_FILE_ERROR -> "配置文件异常"
            NexusState.NEXUS_STATE_FAILED -> "蓝牙错误"
            else -> state?.name ?: ""
        }
}
