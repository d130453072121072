/*
 * Request body for getCloudStorageInfo, naming the device, app, key and region.
 */
package com.zw.cloudstorage.http

data class CloudInfoRequestModel(
    val deviceId: String,
    val appName: String,
    val keyName: String,
    val region: String
)
