/*
 * Reply to verifyPurchase, echoing token, product and order number with a code and message.
 */
package com.elneren.shomecam.http

data class NetworkVerifyPurchaseModel(
    val code: Int?,
    val message: String?,
    val purchaseToken: String?,
    val productId: String?,
    val orderNo: String?,
)
