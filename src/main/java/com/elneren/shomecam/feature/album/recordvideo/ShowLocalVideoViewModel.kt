package com.elneren.shomecam.feature.album.recordvideo

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.decoder.CustomBuffer
import com.elneren.shomecam.core.decoder.CustomBufferData
import com.elneren.shomecam.core.decoder.DecoderManager
import com.elneren.shomecam.core.decoder.DecoderThread
import com.elneren.shomecam.core.decoder.PcmAudioPlayer
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Plays a phone recording as CustomVideoRecord writes it: frames of 24-byte headers (start code,
 * payload length, frame number, a byte, frame type, camera type, sensor id, ...) and a trailer
 * (end code, video frame count, seconds, frame rate). Each lens's frames go to its own decoder at
 * the recorded pace, the pictures come out in pictures[lens], and the audio plays beside them.
 */
class ShowLocalVideoViewModel @Inject constructor(
    val logManager: LogManager
) : BaseViewModel(), DecoderThread.DecoderToBitmapInterface {

    private class Packet(val lens: Int, val type: Int, val data: ByteArray)

    private var path: String? = null
    private var packets: List<Packet> = emptyList()
    private var frameMs = DEFAULT_FRAME_MS
    private var videoFrames = 0
    private var next = 0
    private var shownFrames = 0
    private var playJob: Job? = null
    private val audioBuffer = CustomBuffer()
    private val audioPlayer = PcmAudioPlayer(audioBuffer)

    private val _lensCount = MutableStateFlow(1)
    val lensCount: StateFlow<Int> = _lensCount.asStateFlow()
    private val _durationMs = MutableStateFlow(0)
    val durationMs: StateFlow<Int> = _durationMs.asStateFlow()
    private val _positionMs = MutableStateFlow(0)
    val positionMs: StateFlow<Int> = _positionMs.asStateFlow()
    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()
    private val _pictures = List(MAX_LENSES) { MutableStateFlow<Bitmap?>(null) }
    val pictures: List<StateFlow<Bitmap?>> = _pictures.map { it.asStateFlow() }
    val playOver = MutableLiveData<Event<Boolean>>()

    /**
     * Reads the recording and starts playing it. A second call for the same file (the screen
     * turned) changes nothing.
     */
    fun open(filePath: String) {
        if (path == filePath) return
        path = filePath
        viewModelScope.launch {
            showLoading.value = true
            val read = withContext(Dispatchers.IO) {
                runCatching { read(File(filePath)) }
                    .onFailure { logManager.logE("read recording failed: ${it.message}") }
                    .isSuccess
            }
            showLoading.value = false
            if (!read || videoFrames == 0) {
                showToast.value = Event(R.string.album_file_missing)
                return@launch
            }
            repeat(_lensCount.value) {
                DecoderManager.startDecoder(decoderKey(it), this@ShowLocalVideoViewModel, decoderKey(it))
            }
            play()
        }
    }

    /**
     * Plays on from where it paused, or from the start once the recording has ended.
     */
    fun play() {
        if (_isPlaying.value || packets.isEmpty()) return
        if (next >= packets.size) {
            next = 0
            shownFrames = 0
        }
        _isPlaying.value = true
        audioPlayer.audioPlayStart()
        val previous = playJob
        playJob = viewModelScope.launch(Dispatchers.Default) {
            // The cancelled job is waited for, so only one job at a time advances next.
            previous?.cancelAndJoin()
            while (next < packets.size) {
                val packet = packets[next++]
                if (packet.type == TYPE_AUDIO) {
                    audioBuffer.addData(CustomBufferData().apply {
                        head.length = packet.data.size
                        data = packet.data
                    })
                    continue
                }
                DecoderManager.addVideoData(decoderKey(packet.lens), packet.data, packet.type, packet.data.size, 0)
                shownFrames++
                _positionMs.value = (shownFrames.toLong() * _durationMs.value / videoFrames).toInt()
                delay(frameMs)
            }
            playOver.postValue(Event(true))
            // Only the current job pauses, so an old job that ends cannot cancel a newer one.
            val self = coroutineContext[Job]
            withContext(Dispatchers.Main) { if (playJob === self) pause() }
        }
    }

    fun pause() {
        playJob?.cancel()
        _isPlaying.value = false
        audioPlayer.audioPlayStop()
        audioBuffer.clearAll()
    }

    override fun VideoDecoder_Bitmap(decoderUUID: String, bitmap: Bitmap, w: Int, h: Int) {
        _pictures[if (decoderUUID == decoderKey(1)) 1 else 0].value = bitmap
    }

    override fun onCleared() {
        pause()
        repeat(MAX_LENSES) { DecoderManager.destroyDecoder(decoderKey(it)) }
        super.onCleared()
    }

    /**
     * Frames of the second lens carry a sensor id above 0 (or the second lens's start code).
     * The trailer's seconds give the length; a recording shorter than a second takes its frame
     * count at the trailer's frame rate.
     */
    private fun read(file: File) {
        val buffer = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        val list = ArrayList<Packet>()
        var seconds = 0
        var frameRate = 0
        while (buffer.remaining() >= HEADER_SIZE) {
            val start = buffer.position()
            val code = buffer.getInt()
            if (code == END_CODE) {
                buffer.getInt()
                seconds = buffer.getInt()
                frameRate = buffer.get().toInt()
                break
            }
            val length = buffer.getInt()
            buffer.position(start + 13)
            val type = buffer.get().toInt()
            buffer.get()
            val sensor = buffer.get().toInt()
            buffer.position(start + HEADER_SIZE)
            if ((code != START_CODE && code != SECOND_LENS_CODE) || length < 0 || length > buffer.remaining()) break
            val data = ByteArray(length).also { buffer.get(it) }
            list.add(Packet(if (code == SECOND_LENS_CODE || sensor > 0) 1 else 0, type, data))
        }
        videoFrames = list.count { it.type != TYPE_AUDIO }
        packets = list
        _lensCount.value = if (list.any { it.lens == 1 }) 2 else 1
        _durationMs.value = when {
            seconds > 0 -> seconds * 1000
            frameRate > 0 -> videoFrames * 1000 / frameRate
            else -> (videoFrames * DEFAULT_FRAME_MS).toInt()
        }
        frameMs = if (videoFrames > 0) maxOf(1L, _durationMs.value.toLong() / videoFrames) else DEFAULT_FRAME_MS
    }

    private companion object {
        const val START_CODE = 0x12C
        const val SECOND_LENS_CODE = 0x190
        const val END_CODE = 1000
        const val HEADER_SIZE = 24
        const val TYPE_AUDIO = 0x0D
        const val MAX_LENSES = 2
        const val DEFAULT_FRAME_MS = 66L

        fun decoderKey(lens: Int) = "localvideo-${lens + 1}-"
    }
}
