package com.zw.pushcore

/**
 * App-wide push setting: region "google" sends every phone through the google service; any
 * other region picks the phone maker's service.
 */
object PushCoreConfig {
    var region: String = "mainland"
}
