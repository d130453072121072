/*
 * Request body for deregisterDevice, whose app_id also keys signMap lookups.
 */
package com.zw.pushcore.http

data class NetworkDeregisterPushRequestModel(
    val app_id: String
)
