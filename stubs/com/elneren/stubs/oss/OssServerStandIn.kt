/*
 * Stand-in for the OSS object storage the cameras upload their cloud recordings to, which cannot
 * be had here. The app's real Aliyun OSS SDK talks to it over HTTP on a free localhost port (the
 * SDK addresses an IP endpoint path-style, /<bucket>/<key>): list objects by prefix, marker,
 * max-keys and delimiter, get an object, delete several. Requests must be signed with its access
 * key. It keeps one bucket of recordings, per camera by day ("<did><cloud key>/records/<yyyyMMdd>/
 * <HH>/<yyyyMMddHHmmss>_<1 alarm | 0 all-day>.h264"), each in the container the app's cloud player
 * reads, made from frames SimulatedCameraEncoder encodes, with PCM audio, encrypted with the
 * camera's cloud key as the camera does. addCamera() also gives the app server stand-in the
 * camera's cloud-key record (RC4 under the md5 of its key seed), which points the app here.
 */
package com.elneren.stubs.oss

import com.elneren.stubs.camera.SimulatedCamera
import com.elneren.stubs.media.SimulatedCameraEncoder
import com.elneren.stubs.server.AppServerStandIn
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentSkipListMap
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.math.sin

class OssServerStandIn(val bucket: String = "standin-records") {
    val accessKeyId = "STANDIN-AK"
    val accessKeySecret = "standin-secret"
    val region = "cn-standin"

    /** Objects by key, in key order as OSS lists them. */
    val objects = ConcurrentSkipListMap<String, ByteArray>()

    private lateinit var server: HttpServer
    val endpoint: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): OssServerStandIn {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            try {
                route(ex)
            } catch (e: Exception) {
                error(ex, 500, "InternalError", e.toString())
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /**
     * Puts the camera's cloud-key record on the app server and records [perDay] clips a day for
     * the last [days] days, alarm and all-day clips in turn. Returns the keys recorded.
     */
    fun addCamera(camera: SimulatedCamera, appServer: AppServerStandIn, days: Int = 3, perDay: Int = 2): List<String> {
        val seed = "seed-${camera.did}"
        val info = "$accessKeyId,$accessKeySecret,$bucket,$endpoint,oss,$region"
        appServer.cloudKeys[camera.did] = AppServerStandIn.CloudKey(0, rc4Hex(info, md5Hex(seed.toByteArray())), seed)
        val keys = mutableListOf<String>()
        for (day in 0 until days) {
            for (clip in 0 until perDay) {
                val start = Calendar.getInstance().apply {
                    add(Calendar.DAY_OF_YEAR, -day)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 10 + clip)
                    set(Calendar.SECOND, 0)
                }.time
                keys += record(camera, start, alarm = clip % 2 == 0)
            }
        }
        return keys
    }

    /**
     * Records one clip of [seconds] s at [FPS] fps as the camera uploads it, with audio when its
     * cloud settings record audio; returns its key.
     */
    fun record(camera: SimulatedCamera, start: Date, alarm: Boolean, seconds: Int = 2): String {
        val name = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(start)
        val key = "${camera.did}${camera.cloudKey}/records/${name.take(8)}/${name.substring(8, 10)}/${name}_${if (alarm) 1 else 0}.h264"
        val encoder = SimulatedCameraEncoder(320, 180, FPS)
        val cloudKey = camera.cloudKey.toByteArray()
        val out = ByteArrayOutputStream()
        val frames = seconds * FPS
        val audio = camera.cloudParms["audioRecord"] == 1
        for (n in 0 until frames) {
            val frame = encoder.encode(n)
            writeFrame(out, frame.data, n, if (frame.keyFrame) 0 else 1, cloudKey)
            if (audio) writeFrame(out, pcm(n), n, 0x0D, cloudKey)
        }
        out.write(ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(1000).putInt(frames).putInt(seconds).put(FPS.toByte()).array())
        objects[key] = out.toByteArray()
        return key
    }

    private fun writeFrame(out: ByteArrayOutputStream, payload: ByteArray, frameNo: Int, type: Int, cloudKey: ByteArray) {
        val head = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(0x12C).putInt(payload.size).putInt(frameNo)
            .put(0).put(type.toByte()).put(0).put(0).put(1)
        out.write(head.array())
        out.write(encrypt(payload, cloudKey, frameNo))
    }

    /** The camera's frame cipher: the key bytes, from an offset the frame number sets, XORed in. */
    private fun encrypt(data: ByteArray, key: ByteArray, frameNo: Int): ByteArray {
        var k = (frameNo * 0x9E3779B1L) and 0xFFFFFFFFL
        return ByteArray(data.size) { i ->
            (data[i].toInt() xor key[((i + k) % key.size).toInt()].toInt()).toByte()
                .also { k = ((k shl 31) or (k ushr 1)) and 0xFFFFFFFFL }
        }
    }

    /** 100 ms of a 440 Hz tone, 8 kHz 16-bit mono. */
    private fun pcm(frameNo: Int): ByteArray {
        val out = ByteArray(1600)
        for (i in 0 until 800) {
            val v = (sin(2 * Math.PI * 440 * (frameNo * 800 + i) / 8000) * 8000).toInt()
            out[2 * i] = v.toByte()
            out[2 * i + 1] = (v shr 8).toByte()
        }
        return out
    }

    private fun route(ex: HttpExchange) {
        val auth = ex.requestHeaders.getFirst("Authorization").orEmpty()
        if (!auth.contains("Credential=$accessKeyId/") && !auth.startsWith("OSS $accessKeyId:")) {
            return error(ex, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist.")
        }
        val path = ex.requestURI.path.removePrefix("/")
        val bucketName = path.substringBefore("/")
        if (bucketName != bucket) return error(ex, 404, "NoSuchBucket", "The specified bucket does not exist.")
        val key = path.substringAfter("/", "")
        val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
        when {
            ex.requestMethod == "POST" && "delete" in query && key.isEmpty() -> delete(ex)
            ex.requestMethod == "GET" && key.isEmpty() -> list(ex, query)
            ex.requestMethod == "GET" -> {
                val data = objects[key] ?: return error(ex, 404, "NoSuchKey", "The specified key does not exist.")
                ex.responseHeaders.add("Content-Type", "application/octet-stream")
                ex.responseHeaders.add("ETag", "\"${md5Hex(data)}\"")
                ex.responseHeaders.add("x-oss-request-id", requestId())
                ex.sendResponseHeaders(200, data.size.toLong())
                ex.responseBody.use { it.write(data) }
            }
            else -> error(ex, 405, "MethodNotAllowed", "The specified method is not allowed.")
        }
    }

    private fun list(ex: HttpExchange, query: Map<String, String>) {
        val prefix = query["prefix"].orEmpty()
        val marker = query["marker"].orEmpty()
        val delimiter = query["delimiter"].orEmpty()
        val maxKeys = query["max-keys"]?.toIntOrNull() ?: 100
        val contents = mutableListOf<String>()
        val prefixes = linkedSetOf<String>()
        var last = ""
        var truncated = false
        for (key in objects.tailMap(marker, false).keys) {
            if (!key.startsWith(prefix)) {
                if (key > prefix) break else continue
            }
            val rest = key.removePrefix(prefix)
            val common = if (delimiter.isNotEmpty() && rest.contains(delimiter)) prefix + rest.substringBefore(delimiter) + delimiter else null
            if (common != null && common in prefixes) continue
            if (contents.size + prefixes.size == maxKeys) {
                truncated = true
                break
            }
            if (common != null) prefixes += common else contents += key
            last = common ?: key
        }
        val xml = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult>")
        xml.append("<Name>$bucket</Name><Prefix>${esc(prefix)}</Prefix><Marker>${esc(marker)}</Marker>")
        xml.append("<MaxKeys>$maxKeys</MaxKeys><Delimiter>${esc(delimiter)}</Delimiter><IsTruncated>$truncated</IsTruncated>")
        if (truncated) xml.append("<NextMarker>${esc(last)}</NextMarker>")
        for (key in contents) {
            val data = objects[key] ?: continue
            xml.append("<Contents><Key>${esc(key)}</Key><LastModified>${isoNow()}</LastModified>")
            xml.append("<ETag>\"${md5Hex(data)}\"</ETag><Type>Normal</Type><Size>${data.size}</Size>")
            xml.append("<StorageClass>Standard</StorageClass></Contents>")
        }
        prefixes.forEach { xml.append("<CommonPrefixes><Prefix>${esc(it)}</Prefix></CommonPrefixes>") }
        reply(ex, 200, xml.append("</ListBucketResult>").toString())
    }

    private fun delete(ex: HttpExchange) {
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val quiet = Regex("<Quiet>\\s*true\\s*</Quiet>").containsMatchIn(body)
        val keys = Regex("<Key>(.*?)</Key>").findAll(body).map { unesc(it.groupValues[1]) }.toList()
        keys.forEach { objects.remove(it) }
        val xml = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DeleteResult>")
        if (!quiet) keys.forEach { xml.append("<Deleted><Key>${esc(it)}</Key></Deleted>") }
        reply(ex, 200, xml.append("</DeleteResult>").toString())
    }

    private fun error(ex: HttpExchange, status: Int, code: String, message: String) = reply(ex, status,
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>$code</Code><Message>${esc(message)}</Message>" +
            "<RequestId>${requestId()}</RequestId><HostId>127.0.0.1</HostId></Error>")

    private fun reply(ex: HttpExchange, status: Int, xml: String) {
        val bytes = xml.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/xml")
        ex.responseHeaders.add("x-oss-request-id", requestId())
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun requestId() = java.util.UUID.randomUUID().toString().replace("-", "").take(24).uppercase()

    private fun isoNow() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun unesc(s: String) = s.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")

    companion object {
        const val FPS = 10

        private fun md5Hex(b: ByteArray) = MessageDigest.getInstance("MD5").digest(b).joinToString("") { "%02x".format(it) }

        /** RC4 of the text under the key's UTF-8 bytes, as lowercase hex. */
        private fun rc4Hex(text: String, key: String): String {
            val cipher = Cipher.getInstance("ARCFOUR")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "ARCFOUR"))
            return cipher.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
        }
    }
}
