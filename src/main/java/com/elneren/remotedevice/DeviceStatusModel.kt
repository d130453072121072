/*
 * Holds a DevicePPPPStatus together with a user string as one immutable value.
 */
package com.elneren.remotedevice

data class DeviceStatusModel(val status: DevicePPPPStatus, val user: String)
