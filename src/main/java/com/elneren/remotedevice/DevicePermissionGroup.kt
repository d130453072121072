package com.elneren.remotedevice

/**
 * What the app user may do on a camera. OWNER comes from check_user's admin flag; the other groups
 * come from the shareAuth code the owner gave a share user.
 */
enum class DevicePermissionGroup(val code: Int) {
    DEVICE_PERMISSION_GROUP_UNKNOWN(0x00),
    DEVICE_PERMISSION_GROUP_VIEW_LIVE_ONLY(0x01),
    DEVICE_PERMISSION_GROUP_VIEW_LIVE_PLAYBACK(0x02),
    DEVICE_PERMISSION_GROUP_ADMIN(0x03),
    DEVICE_PERMISSION_GROUP_OWNER(0x04);

    companion object {
        fun fromCode(code: Int): DevicePermissionGroup =
            values().find { it.code == code } ?: DEVICE_PERMISSION_GROUP_UNKNOWN
    }
}
