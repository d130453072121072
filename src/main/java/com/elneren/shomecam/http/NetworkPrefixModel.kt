/*
 * Payload of getSupportPrefix: an app name and its prefix list, either possibly null.
 */
package com.elneren.shomecam.http

data class NetworkPrefixModel(
    val appName: String?,
    val prefixes: List<String>?
)
