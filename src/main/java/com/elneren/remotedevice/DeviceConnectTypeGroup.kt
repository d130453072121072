/*
 * Maps an integer connection-group code to one of two enum values, falling back to the network
 * group.
 */
package com.elneren.remotedevice

enum class DeviceConnectTypeGroup(val code: Int) {
    DEVICE_CONNECT_TYPE_GROUP_NETWORK(0x00),
    DEVICE_CONNECT_TYPE_GROUP_AP(0x01);

    companion object {
        /**
         * A null code, or one that matches no entry (such as 0x05), yields
         * DEVICE_CONNECT_TYPE_GROUP_NETWORK.
         */
        fun fromCode(code: Int?): DeviceConnectTypeGroup {
            if (code != null) {
                values().forEach {
                    if (it.code == code) {
                        return it
                    }
                }
            }
            return DEVICE_CONNECT_TYPE_GROUP_NETWORK
        }
    }
}
