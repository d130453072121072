/*
 * Microphone capture runs as a start/stop cycle over one AudioRecord. startRecord creates the
 * recorder on first use and reuses it on later starts. A reader thread loops while the volatile
 * recording flag is set, and stopRecord clears the flag, stops the recorder and waits for the
 * thread. release also frees the recorder, so the next start builds a new one. The public methods
 * are synchronized and share these fields.
 */
package com.elneren.shomecam.feature.live

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log

/**
 * Records the microphone for talking to the camera: 8 kHz, mono, 16-bit PCM, handed to
 * [onAudioData] in chunks of 40 ms (data, byte count) on a recording thread.
 */
class MicAudioRecorder(private val onAudioData: (data: ByteArray, length: Int) -> Unit) {

    private var audioRecord: AudioRecord? = null
    private var recordThread: Thread? = null
    @Volatile private var recording = false

    /** Needs the RECORD_AUDIO permission, which the screen asks for before talking. */
    @SuppressLint("MissingPermission")
    @Synchronized
    fun startRecord() {
        if (recording) return
        // The buffer is at least four chunks, 640 × 4 = 2560 bytes, or the platform minimum if
        // that is larger; an error result from getMinBufferSize is also covered by maxOf.
        val record = audioRecord ?: AudioRecord(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION, SAMPLE_RATE, CHANNEL, ENCODING,
            maxOf(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING), CHUNK_BYTES * 4)
        ).also { audioRecord = it }
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "microphone unavailable")
            // release drops the failed recorder, so the next startRecord tries to build a fresh
            // one; stopRecord returns at once because recording is still false.
            release()
            return
        }
        record.startRecording()
        // The flag is set before the thread starts, so the loop does not see false and exit at
        // once.
        recording = true
        recordThread = Thread({ readLoop(record) }, "mic-audio-recorder").also { it.start() }
    }

    private fun readLoop(record: AudioRecord) {
        val buffer = ByteArray(CHUNK_BYTES)
        while (recording) {
            val read = record.read(buffer, 0, buffer.size)
            // Each chunk goes to the callback as its own copy, because buffer is refilled on the
            // next read. A negative error code ends the loop, and 0 simply reads again.
            if (read > 0) onAudioData(buffer.copyOf(read), read)
            else if (read < 0) break
        }
    }

    @Synchronized
    fun stopRecord() {
        if (!recording) return
        // Clearing the flag first lets the loop end after its current read.
        recording = false
        try {
            audioRecord?.stop()
        } catch (e: IllegalStateException) {
            Log.w(TAG, "stop: ${e.message}")
        }
        // The join waits at most 500 ms, so the reader thread may still be finishing when this
        // method returns.
        recordThread?.join(500)
        recordThread = null
    }

    @Synchronized
    fun release() {
        stopRecord()
        audioRecord?.release()
        audioRecord = null
    }

    private companion object {
        const val TAG = "MicAudioRecorder"
        const val SAMPLE_RATE = 8000
        const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
        /**
         * 8000 samples/s × 2 bytes ÷ 25 = 640 bytes, which is 320 samples, or 40 ms.
         */
        const val CHUNK_BYTES = SAMPLE_RATE * 2 / 25
    }
}
