/*
 * Stand-in: one P2P session of the app with a simulated camera. Its messages, status changes and
 * media run on the session's own thread, as the native library's do.
 */
package com.elneren.stubs.camera

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class Session(val did: String, @Volatile var user: String, @Volatile var pwd: String) {
    @Volatile
    var camera: SimulatedCamera? = null

    @Volatile
    var liveAudio = false

    @Volatile
    var talking = false

    @Volatile
    var playbackAudio = false

    /** Live stream (1 primary, 2 sub), playback and download, each a repeating task. */
    internal var live: ScheduledFuture<*>? = null
    internal var playback: ScheduledFuture<*>? = null
    internal var download: ScheduledFuture<*>? = null
    internal var covers: ScheduledFuture<*>? = null

    private val executor = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "p2p-$did").apply { isDaemon = true }
    }

    fun post(block: () -> Unit) {
        if (!executor.isShutdown) executor.execute(guard(block))
    }

    fun postDelayed(delayMs: Long, block: () -> Unit) {
        if (!executor.isShutdown) executor.schedule(guard(block), delayMs, TimeUnit.MILLISECONDS)
    }

    fun schedule(periodMs: Long, block: () -> Unit): ScheduledFuture<*> =
        executor.scheduleAtFixedRate(guard(block), 0, periodMs, TimeUnit.MILLISECONDS)

    private fun guard(block: () -> Unit) = Runnable {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun close() {
        camera = null
        executor.shutdownNow()
    }
}
