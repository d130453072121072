package com.elneren.shomecam.core.http

/**
 * One usage event for the app server. The app sends the text "null" for values it does not know.
 */
data class RequestTrackingModel(
    val androidId: String,
    val userId: String,
    val phone: String,
    val email: String,
    val packageName: String,
    val appName: String,
    val appVersion: String,
    val channel: String,
    val devices: String,
    val eventType: TrackingEventType,
    val phoneModel: String,
    val osName: String,
    val osVersion: String,
    val carrier: String,
    val network: String,
    val language: String,
    val region: String,
    val eventId: String,
    val eventData: TrackingEventData
) {
    enum class TrackingEventType { APP_LAUNCH }

    data class TrackingEventData(val detail: String)
}
