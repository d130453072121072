/*
 * A first-in, first-out queue of CustomBufferData shared across threads: every access locks the
 * instance, addData appends, and removeData takes the oldest entry.
 */
package com.elneren.shomecam.core.decoder

import android.util.Log
import java.util.LinkedList

class CustomBuffer {
    private val dataBuffer = LinkedList<CustomBufferData>()

    /**
     * Always returns true, because the queue has no capacity limit.
     */
    fun addData(data: CustomBufferData): Boolean {
        synchronized(this) {
            dataBuffer.add(data)
        }
        return true
    }

    /**
     * Returns null when the queue is empty, instead of blocking.
     */
    fun removeData(): CustomBufferData? {
        synchronized(this) {
            if (!dataBuffer.isEmpty()) {
                return dataBuffer.removeFirst()
            }
        }
        return null
    }

    fun clearAll() {
        synchronized(this) {
            Log.d("czzw-CustomBuffer", "extra: ${dataBuffer.size}  clearAll ")
            dataBuffer.clear()
        }
    }

    fun size(): Int {
        synchronized(this) {
            return dataBuffer.size
        }
    }
}
