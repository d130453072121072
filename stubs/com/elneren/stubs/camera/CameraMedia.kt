/*
 * Stand-in: the media side of a simulated camera. It draws its pictures (live view, SD playback,
 * covers), sends them as video frames, JPEG covers and download chunks (its recordings are MP4
 * files), and makes the PCM audio it streams, all through P2PLink's callbacks on the session's
 * thread.
 */
package com.elneren.stubs.camera

import com.elneren.stubs.media.SimulatedCameraEncoder
import com.google.gson.JsonObject
import org.jcodec.common.Codec
import org.jcodec.common.VideoCodecMeta
import org.jcodec.common.io.ByteBufferSeekableByteChannel
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Packet
import org.jcodec.common.model.Size
import org.jcodec.containers.mp4.muxer.MP4Muxer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URL
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.imageio.ImageIO
import kotlin.math.sin

class CameraMedia(private val camera: SimulatedCamera) {

    private var playbackFile: String? = null
    private var playbackPos = 0.0
    private var paused = false
    private var liveFrame = 0
    private var tonePhase = 0.0
    private val encoders = HashMap<String, SimulatedCameraEncoder>()

    // ---------------------------------------------------------------- live

    internal fun startLive(s: Session, streamNo: Int) {
        camera.stream = streamNo
        s.live?.cancel(false)
        liveFrame = 0
        s.live = s.schedule(1000L / FPS) {
            val time = camera.now()
            for (lens in 0 until camera.lensCount) {
                sendFrame(s, "live", lens, liveFrame, time, 0)
            }
            liveFrame++
            if (s.liveAudio) P2PLink.call("LiveAudioPCM", s.did, pcm(), PCM_BLOCK, time.toInt())
        }
    }

    internal fun stopLive(s: Session) {
        s.live?.cancel(false)
        s.live = null
    }

    // ---------------------------------------------------------------- SD playback

    /** The recording it plays and the second it is at, if it plays one. */
    val playback: String? get() = playbackFile?.let { "$it at ${playbackPos.toInt()} s" }

    /** start_videofiles: file_name, start_time (the file's start) and wsec (seconds into it). */
    internal fun startPlayback(s: Session, req: JsonObject, r: JsonObject): Boolean {
        val name = camera.findRecording(req.str("file_name"))
        if (name == null) {
            r.put("result", -1)
            return true
        }
        req.int("audio")?.let { s.playbackAudio = it == 1 }
        val suspend = req.int("suspend")
        if (suspend != null && name == playbackFile && s.playback != null && req.int("wsec") == null) {
            paused = suspend == 1
            return true
        }
        paused = suspend == 1
        playbackFile = name
        synchronized(encoders) { encoders.values.forEach { it.requestKeyFrame() } }
        playbackPos = (req.int("wsec") ?: 0).toDouble().coerceIn(0.0, camera.secondsOf(name).toDouble())
        s.playback?.cancel(false)
        var frame = 0
        s.playback = s.schedule(1000L / FPS) {
            if (paused) return@schedule
            val file = playbackFile ?: return@schedule
            if (playbackPos >= camera.secondsOf(file)) {
                nextFile(s, file)
                return@schedule
            }
            val sectime = (camera.startOf(file) + playbackPos).toInt()
            for (lens in 0 until camera.lensCount) {
                sendFrame(s, "playback", lens, frame, sectime.toLong(), camera.secondsOf(file) * FPS)
            }
            if (s.playbackAudio) P2PLink.call("PlaybackAudioPCM", s.did, pcm(), PCM_BLOCK, sectime)
            frame++
            playbackPos += 1.0 / FPS
        }
        return true
    }

    /** The day's next recording plays on, announced by cmd 210; after the last one it stops. */
    private fun nextFile(s: Session, file: String) {
        val day = camera.recordingsOf(file.substring(0, 8))
        val next = day.getOrNull(day.indexOf(file) + 1)
        if (next == null) {
            stopPlayback(s)
            return
        }
        playbackFile = next
        playbackPos = 0.0
        camera.send(s, JsonObject().apply { put("cmd", 210); put("result", 0); put("fileName", next) })
    }

    internal fun stopPlayback(s: Session) {
        s.playback?.cancel(false)
        s.playback = null
        playbackFile = null
    }

    // ---------------------------------------------------------------- covers

    /** One JPEG cover per recording, named "<yyyyMMdd>_<HHmmss>.jpg", a few per second. */
    internal fun sendCovers(s: Session, names: List<String>) {
        val queue = ArrayDeque(names)
        s.covers?.cancel(false)
        s.covers = s.schedule(COVER_PERIOD_MS) {
            val name = queue.removeFirstOrNull()
            if (name == null) {
                s.covers?.cancel(false)
                return@schedule
            }
            P2PLink.call("PicSnapshot", s.did, name.substring(0, 15) + ".jpg", jpeg(picture(name)))
        }
    }

    internal fun stopCovers(s: Session) {
        s.covers?.cancel(false)
        s.covers = null
    }

    // ---------------------------------------------------------------- download

    /** down_file 507: the recording's bytes in chunks, framno 1..h45 where h45 is the count. */
    internal fun startDownload(s: Session, req: JsonObject, r: JsonObject): Boolean {
        val name = camera.findRecording(req.str("filename"))
        if (name == null) {
            r.put("result", -1)
            return true
        }
        val bytes = fileBytes(name)
        val chunks = (bytes.size + CHUNK - 1) / CHUNK
        var index = 0
        s.download?.cancel(false)
        camera.send(s, r)
        s.download = s.schedule(DOWNLOAD_PERIOD_MS) {
            if (index >= chunks) {
                s.download?.cancel(false)
                return@schedule
            }
            val chunk = bytes.copyOfRange(index * CHUNK, minOf(bytes.size, (index + 1) * CHUNK))
            index++
            P2PLink.call("DownloadData", s.did, chunk, 0, chunks, index)
        }
        return false
    }

    internal fun stopDownload(s: Session) {
        s.download?.cancel(false)
        s.download = null
    }

    /** A recording as the card holds it: an MP4 file of its H.264 frames, one a second. */
    private fun fileBytes(name: String): ByteArray {
        val encoder = SimulatedCameraEncoder(camera.width, camera.height, GOP)
        val frames = (0 until camera.secondsOf(name)).map { encoder.encode(it) }
        val out = ByteBufferSeekableByteChannel.writeToByteBuffer(ByteBuffer.allocate(frames.sumOf { it.data.size } + 65536))
        val muxer = MP4Muxer.createMP4MuxerToChannel(out)
        val track = muxer.addVideoTrack(Codec.H264,
            VideoCodecMeta.createSimpleVideoCodecMeta(Size(camera.width, camera.height), ColorSpace.YUV420J))
        frames.forEachIndexed { second, frame ->
            val type = if (frame.keyFrame) Packet.FrameType.KEY else Packet.FrameType.INTER
            track.addFrame(Packet.createPacket(ByteBuffer.wrap(frame.data), second.toLong(), 1, 1, second.toLong(), type, null))
        }
        muxer.finish()
        return out.contents.let { ByteArray(it.remaining()).also(it::get) }
    }

    // ---------------------------------------------------------------- firmware

    /** check_ota: progress in four cmd 406 reports, then the new version runs after a restart. */
    /**
     * Fetches the image at bin_path, checks it against md5_path, reports it written in four steps
     * (type 0, the last one type 1; type -1 when it cannot be had or does not match) and restarts
     * with the new version.
     */
    internal fun upgrade(s: Session, req: JsonObject) {
        val image = runCatching { URL(req.str("bin_path")).readBytes() }.getOrNull()
        val md5 = image?.let { MessageDigest.getInstance("MD5").digest(it).joinToString("") { b -> "%02x".format(b) } }
        if (image == null || !md5.equals(req.str("md5_path"), ignoreCase = true)) {
            camera.send(s, JsonObject().apply { put("cmd", 406); put("result", 0); put("type", -1) })
            return
        }
        for (step in 1..4) {
            Thread.sleep(OTA_STEP_MS)
            camera.send(s, JsonObject().apply {
                put("cmd", 406); put("result", 0); put("all_size", image.size); put("now_size", image.size * step / 4)
                put("type", if (step == 4) 1 else 0)
            })
        }
        camera.fwVer++
        P2PLink.dropSessions(camera, P2PLink.STATUS_DISCONNECT)
    }

    // ---------------------------------------------------------------- pictures and sound

    /** One H.264 frame (type 1 key frame, 0 other; h45 0 = H.264) of a stream's lens. */
    private fun sendFrame(s: Session, stream: String, lens: Int, frame: Int, sectime: Long, total: Int) {
        val encoded = synchronized(encoders) {
            encoders.getOrPut("$stream-$lens-${camera.width}") {
                SimulatedCameraEncoder(camera.width, camera.height, GOP)
            }
        }.encode(frame)
        val type = if (encoded.keyFrame) 1 else 0
        P2PLink.call("VideoData", s.did, encoded.data, type, 0, frame, lens, sectime.toInt(), total)
    }

    /** A recording's cover: a colour per recording, its start time and the camera's name. */
    internal fun picture(name: String): BufferedImage {
        val time = camera.startOf(name)
        val image = BufferedImage(camera.width, camera.height, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(Color.HSBtoRGB(name.hashCode() % 360 / 360f, 0.5f, 0.8f))
        g.fillRect(0, 0, image.width, image.height)
        g.color = Color.WHITE
        g.fillRect(((time % 60) * image.width / 60).toInt(), image.height - 20, 20, 20)
        g.drawString(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(time * 1000)), 10, 20)
        g.drawString(camera.deviceName, 10, 40)
        g.dispose()
        return image
    }

    private fun jpeg(image: BufferedImage): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()

    /** 100 ms of a 440 Hz tone, 8 kHz 16-bit mono little-endian. */
    private fun pcm(): ByteArray {
        val out = ByteArray(PCM_BLOCK)
        for (i in 0 until PCM_BLOCK / 2) {
            val v = (sin(tonePhase) * 8000).toInt()
            tonePhase += 2 * Math.PI * 440 / 8000
            out[2 * i] = v.toByte()
            out[2 * i + 1] = (v shr 8).toByte()
        }
        return out
    }

    companion object {
        const val FPS = 10
        const val GOP = 10
        const val PCM_BLOCK = 1600
        const val CHUNK = 32 * 1024
        const val COVER_PERIOD_MS = 50L
        const val DOWNLOAD_PERIOD_MS = 20L
        const val OTA_STEP_MS = 100L
    }
}
