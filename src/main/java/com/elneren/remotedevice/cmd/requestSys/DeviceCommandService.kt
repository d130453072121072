/*
 * Each proxied call first registers a pending reply with RequestQueueManager and only then sends
 * the JSON through DeviceCommandSender, so a reply that arrives at once still finds its request.
 * The matched reply string is parsed in a coroutine on this service's own IO scope, and that
 * Deferred is what the caller awaits. Methods declared on Object, such as toString or hashCode,
 * run on the service itself and send nothing.
 */
package com.elneren.remotedevice.cmd.requestSys

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel

/**
 * Turns an annotated command interface into calls: each method writes
 * {"pro", "cmd", <its CommandParam keys>} as JSON, sends it, and returns a Deferred of the reply
 * parsed as the method's Deferred type argument.
 */
class DeviceCommandService(
    private val requestQueueManager: RequestQueueManager,
    private val commandSender: DeviceCommandSender
) {
    private val gson = Gson()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun <T> create(service: Class<T>): T =
        service.cast(Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            if (method.declaringClass == Any::class.java) {
                method.invoke(this, *(args ?: emptyArray()))
            } else {
                call(method, args ?: emptyArray())
            }
        })

    private fun call(method: Method, args: Array<Any?>): Deferred<Any> {
        // Every proxied method must carry both DeviceCommand and DevicePro; if one is missing,
        // this line or the next throws.
        val cmd = method.getAnnotation(DeviceCommand::class.java).value
        val request = JsonObject()
        request.addProperty("pro", method.getAnnotation(DevicePro::class.java).value)
        request.addProperty("cmd", cmd)
        method.parameterAnnotations.forEachIndexed { i, annotations ->
            val key = annotations.filterIsInstance<CommandParam>().firstOrNull()?.value
            val value = args[i]
            if (key != null && value != null) request.add(key, gson.toJsonTree(value))
        }
        val timeout = method.getAnnotation(Timeout::class.java)?.value ?: DEFAULT_TIMEOUT
        val reply = requestQueueManager.addRequest(cmd, timeout)
        commandSender.sendCommand(gson.toJson(request))
        val replyType = replyType(method)
        // If the request times out (-505) or is cleared (-508), await rethrows that
        // DeviceException through the returned Deferred.
        return scope.async { gson.fromJson<Any>(reply.await(), replyType) }
    }

    private fun replyType(method: Method): Type {
        val type = (method.genericReturnType as ParameterizedType).actualTypeArguments[0]
        // If the type argument is a wildcard such as ? extends SomeReply, its first upper bound is
        // the type Gson parses into.
        return if (type is WildcardType) type.upperBounds[0] else type
    }

    fun dispose() {
        // Cancels any reply parses still running, so their Deferreds end cancelled.
        scope.cancel()
    }

    companion object {
        const val DEFAULT_TIMEOUT = 10_000L
    }
}
