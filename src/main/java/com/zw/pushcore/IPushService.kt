/*
 * Contract for one manufacturer's push backend; PushManager picks an implementation by
 * manufacturer key, calls init(), then registerDevice.
 */
package com.zw.pushcore

interface IPushService {
    fun init()

    fun registerDevice(
        p2pId: String,
        devKey: String,
        devName: String,
        appId: String,
        openCount: String,
        appName: String,
        appVersion: String,
    )

    fun unRegisterDevice(did: String)

    fun getManufacturer(): String
}
