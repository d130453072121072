/*
 * Immutable record of one payment's identifiers and names; only productType may be null.
 */
package com.elneren.shomecam.feature.pay

data class PayModel(
    val type: String,
    val spuId: Int,
    val name: String,
    val userId: String,
    val planId: String,
    val productId: String,
    val productType: String?,
)
