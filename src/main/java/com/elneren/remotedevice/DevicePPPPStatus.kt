/*
 * Lists the P2P connection and login states with their numeric codes, and converts a raw code back
 * into a state.
 */
package com.elneren.remotedevice

/**
 * 设备连接状态
 */
enum class DevicePPPPStatus(val code: Int) {
    /**
     * 正在连接
     */
    DEVICE_PPPP_STATUS_CONNECTING(0),

    /**
     * 初始化成功，对设备操作知道是否在线
     */
    DEVICE_PPPP_STATUS_INITIALING(1),

    /**
     * 设备在线状态
     */
    DEVICE_PPPP_STATUS_ONLINE(2),

    /**
     * 设备连接失败
     */
    DEVICE_PPPP_STATUS_CONNECT_FAILED(3),

    /**
     * 设备连接断开
     */
    DEVICE_PPPP_STATUS_DISCONNECT(4),

    /**
     * 错误ID号
     */
    DEVICE_PPPP_STATUS_INVALID_ID(5),

    /**
     * 设备不在线
     */
    DEVICE_PPPP_STATUS_OFFLINE(6),

    /**
     * 设备连接超时
     */
    DEVICE_PPPP_STATUS_TIMEOUT(7),

    /**
     * 设备连接错误
     */
    DEVICE_PPPP_STATUS_ERROR(8),

    /**
     * 用户已经登录
     */
    DEVICE_PPPP_STATUS_USER_HAVELOGIN(9),

    /**
     * 错误的用户名密码
     */
    DEVICE_PPPP_STATUS_INVALID_USER(15),

    /**
     * 其他手机已经登录
     */
    DEVICE_PPPP_STATUS_OTHER_LOGIN(110),

    /**
     * 未知错误
     */
    DEVICE_PPPP_STATUS_UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): DevicePPPPStatus {
            // Searches every entry in order. Codes not in the list, such as 10 or 100, map to
            // DEVICE_PPPP_STATUS_UNKNOWN, as does -1 itself.
            return values().find { it.code == code } ?: DEVICE_PPPP_STATUS_UNKNOWN
        }
    }
}
