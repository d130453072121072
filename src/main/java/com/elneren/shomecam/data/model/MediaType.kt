package com.elneren.shomecam.data.model

/**
 * The album's three tabs: snapshots, phone recordings and files downloaded from the SD card.
 */
enum class MediaType {
    IMAGE,
    VIDEO,
    DOWNLOAD
}
