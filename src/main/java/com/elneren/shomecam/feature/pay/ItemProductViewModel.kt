package com.elneren.shomecam.feature.pay

import androidx.databinding.ObservableField

/**
 * One cloud plan on sale, as a row of item_good shows it; selected marks the plan picked.
 */
class ItemProductViewModel(
    val spuId: Int,
    val name: String?,
    val description: String?,
    val formatSalesPrice: String?,
    val discountPrice: String?,
    val oneDaySpend: String?,
) {
    val selected = ObservableField(false)
}
