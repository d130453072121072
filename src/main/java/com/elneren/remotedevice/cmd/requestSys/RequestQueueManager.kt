package com.elneren.remotedevice.cmd.requestSys

import com.elneren.remotedevice.DeviceException
import com.google.gson.JsonParser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The requests of one camera that wait for their reply. A reply goes to the oldest waiting
 * request with the same cmd code; a request with no reply in time fails with -505.
 */
class RequestQueueManager {
    private class PendingRequest(val cmd: Int, val reply: CompletableDeferred<String>) {
        var timeoutJob: Job? = null
    }

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val pending = mutableListOf<PendingRequest>()

    /**
     * Registers a request before it is sent, so a fast reply finds it.
     */
    fun addRequest(cmd: Int, timeoutMs: Long): Deferred<String> {
        val request = PendingRequest(cmd, CompletableDeferred())
        synchronized(pending) { pending.add(request) }
        request.timeoutJob = scope.launch {
            delay(timeoutMs)
            if (synchronized(pending) { pending.remove(request) }) {
                request.reply.completeExceptionally(
                    DeviceException(TIMEOUT, "cmd $cmd: no reply in $timeoutMs ms")
                )
            }
        }
        return request.reply
    }

    /**
     * Completes the request this reply answers; a reply nobody waits for is dropped.
     */
    suspend fun handleResponse(json: String) {
        val cmd = try {
            JsonParser.parseString(json).asJsonObject.get("cmd")?.asInt
        } catch (e: Exception) {
            null
        } ?: return
        val request = synchronized(pending) {
            pending.firstOrNull { it.cmd == cmd }?.also { pending.remove(it) }
        } ?: return
        request.timeoutJob?.cancel()
        request.reply.complete(json)
    }

    fun clearAllRequests(reason: String) {
        val all = synchronized(pending) { pending.toList().also { pending.clear() } }
        all.forEach {
            it.timeoutJob?.cancel()
            it.reply.completeExceptionally(DeviceException(CLEARED, reason))
        }
    }

    companion object {
        const val TIMEOUT = -505
        const val CLEARED = -508
    }
}
