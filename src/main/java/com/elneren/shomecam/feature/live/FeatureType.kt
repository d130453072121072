package com.elneren.shomecam.feature.live

/**
 * The tiles of the live screen's feature strip.
 */
enum class FeatureType {
    FEATURE_TYPE_CLOUD_PLAYBACK,
    FEATURE_TYPE_CARD_PLAYBACK
}
