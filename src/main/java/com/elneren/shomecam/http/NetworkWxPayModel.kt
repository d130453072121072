/*
 * Order parameters returned by wxPay. SerializedName maps the JSON key package, a Kotlin keyword,
 * onto wxPackage; all other fields match their keys by name.
 */
package com.elneren.shomecam.http

import com.google.gson.annotations.SerializedName

data class NetworkWxPayModel(
    @SerializedName("package")
    val wxPackage: String?,
    val orderNo: String?,
    val appid: String?,
    val sign: String?,
    val partnerid: String?,
    val prepayid: String?,
    val noncestr: String?,
    val timestamp: String?
)
