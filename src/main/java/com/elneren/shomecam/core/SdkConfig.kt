/*
 * Holds the base URLs set by init; the setters are private, so init is the only writer.
 */
package com.elneren.shomecam.core

object SdkConfig {
    /**
     * Reading any lateinit URL before init throws UninitializedPropertyAccessException;
     * isInitialized lets callers check first.
     */
    lateinit var baseUrl: String
        private set
    lateinit var otaBaseUrl: String
        private set
    lateinit var p2pServerBaseUrl: String
        private set
    lateinit var jsonBaseUrl: String
        private set
    var enableLog = false
        private set
    private var _initialized = false

    fun init(
        baseUrl: String,
        otaBaseUrl: String,
        p2pServerBaseUrl: String,
        jsonBaseUrl: String
    ) {
        this.baseUrl = baseUrl
        this.otaBaseUrl = otaBaseUrl
        this.p2pServerBaseUrl = p2pServerBaseUrl
        this.jsonBaseUrl = jsonBaseUrl
        _initialized = true
    }

    fun isInitialized(): Boolean = _initialized

}
