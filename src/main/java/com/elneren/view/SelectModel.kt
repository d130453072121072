/*
 * Holds one selectable option: an integer value, its text and optional extras.
 */
package com.elneren.view

data class SelectModel(
        val value: Int,
        val content: String,
        val description: String? = null,
        val iconRes: Int? = null,
        val canSelect: Boolean? = null
)
