/*
 * Reply to googlePay order creation; every field is nullable, so missing JSON keys stay null.
 */
package com.elneren.shomecam.http

data class NetworkGooglePayModel(
    val code: Int?,
    val message: String?,
    val orderNo: String?,
    val productId: Int?,
    val amount: Float?,
    val packageName: String?,
)
