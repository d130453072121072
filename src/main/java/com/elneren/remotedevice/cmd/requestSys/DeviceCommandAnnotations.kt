package com.elneren.remotedevice.cmd.requestSys

/** The "cmd" code a DeviceCommandApi method sends; the reply carries the same code. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DeviceCommand(val value: Int)

/** The "pro" name a DeviceCommandApi method sends. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DevicePro(val value: String)

/** The JSON key of a parameter; a null argument is left out of the request. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class CommandParam(val value: String)

/** How long, in milliseconds, a method waits for its reply instead of the default. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Timeout(val value: Long)
