/*
 * Base for exceptions that carry a numeric code alongside the message text.
 */
package com.elneren.shomecam.core

abstract class CoreException(
    val code: Int,
    logMessage: String
) : Exception(logMessage)
