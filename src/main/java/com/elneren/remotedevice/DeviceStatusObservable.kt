/*
 * Single-method callback that implementers use to react to a device status going offline.
 */
package com.elneren.remotedevice

interface DeviceStatusObservable {
    fun onDeviceStatusOffline()
}
