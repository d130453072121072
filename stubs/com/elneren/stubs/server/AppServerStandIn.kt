/*
 * Stand-in for the app's HTTP servers (the SDK server of core.http, the app server of
 * com.elneren.shomecam.http, the cloud-plan and cloud-key servers of com.zw.cloudstorage.http and
 * the push server of com.zw.pushcore.http), which cannot be had here. One small HTTP server on a
 * free localhost port serves every endpoint of the four ApiService interfaces from the state it
 * keeps. Orders it creates stay unpaid, Google purchases are never verified and activation codes
 * are refused. start() also points the app's server setting at it.
 */
package com.elneren.stubs.server

import com.elneren.shomecam.core.ServerSettings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Answers the app's API calls from in-memory maps and lists through one JSON HTTP server bound to
 * a free localhost port, so port and baseUrl can be read only after start(), which also seeds one
 * moment, one customer service and two cloud products. route() reads the query, reads a form body
 * only under the urlencoded content type and a JSON body only when the text begins with "{", then
 * picks a handler by path. Through ok() and fail(), every handled reply is HTTP 200 with the
 * outcome in the body's code field; only a thrown exception gives 500. /push/login hands out a
 * UUID sign tied to the app_id, and the three signed push paths look up the Authorization header
 * in pushSigns to find it.
 */
class AppServerStandIn {
    class Firmware(val version: String, val bytes: ByteArray)
    class CloudPackage(val endTime: String, val buyType: Int, val cloudCycleDays: Int)
    class Order(val orderNo: String, val deviceId: String, val spuId: Int, val supplier: String) {
        val status = 0
    }
    class CloudKey(val cloudType: Int, val encryptedData: String, val keySeed: String)

    /** Device-id prefixes the app accepts; empty accepts every id. */
    val prefixes = CopyOnWriteArrayList<String>()
    /** P2P server string per device; devices without one get defaultP2pStr. */
    val p2pServers = ConcurrentHashMap<String, String>()
    var defaultP2pStr = "P2P-STANDIN"
    /** A new device id handed to a device at its server assignment. */
    val newDeviceIds = ConcurrentHashMap<String, String>()
    /** Newest firmware per product name. */
    val firmware = ConcurrentHashMap<String, Firmware>()
    val trackingEvents = CopyOnWriteArrayList<JsonObject>()
    val moments = CopyOnWriteArrayList<Map<String, Any?>>()
    val customerServices = CopyOnWriteArrayList<Map<String, Any?>>()
    val products = CopyOnWriteArrayList<Map<String, Any?>>()
    /** Current cloud plan per device. */
    val packages = ConcurrentHashMap<String, CloudPackage>()
    val orders = ConcurrentHashMap<String, Order>()
    val cloudKeys = ConcurrentHashMap<String, CloudKey>()
    /** Push: login sign to camera, and the phones registered per camera. */
    val pushSigns = ConcurrentHashMap<String, String>()
    val pushDevices = ConcurrentHashMap<String, String>()
    val pushRegistrations = ConcurrentHashMap<String, MutableList<JsonObject>>()
    var scloud = "STANDIN"
    var cyToken = "standin-token"

    private val gson = Gson()
    private val orderCounter = AtomicInteger()
    private lateinit var server: HttpServer

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start(): AppServerStandIn {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, mapOf("status" to "error", "result" to e.toString()))
            }
        }
        server.start()
        moments += mapOf("id" to 1, "title" to "Moments", "detail" to "Shared from the camera",
            "url" to "${baseUrl}moments/1", "imageUrl" to "${baseUrl}moments/1.jpg")
        customerServices += mapOf("id" to 1, "contact" to "standin-corp", "url" to "${baseUrl}service/1")
        products += mapOf("spuId" to 1, "name" to "Cloud 30 days", "price" to "9.90", "buyType" to 1, "cloudCycleDays" to 7)
        products += mapOf("spuId" to 2, "name" to "Cloud 365 days", "price" to "99.00", "buyType" to 2, "cloudCycleDays" to 30)
        System.setProperty(ServerSettings.SERVER_PROPERTY, baseUrl)
        ServerSettings.init()
        return this
    }

    fun stop() {
        server.stop(0)
        System.clearProperty(ServerSettings.SERVER_PROPERTY)
    }

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path
        val query = params(ex.requestURI.rawQuery)
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val form = if (ex.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) params(body) else emptyMap()
        val json = if (body.startsWith("{")) gson.fromJson(body, JsonObject::class.java) else JsonObject()
        val sign = ex.requestHeaders.getFirst("Authorization")
        when {
            path == "/app_vi365.txt" -> reply(ex, 200, mapOf("pushServers" to listOf("127.0.0.1:$port"), "scloud" to scloud, "cyToken" to cyToken))
            path == "/api/v1/svr/config" -> {
                val did = json.str("deviceId")
                ok(ex, mapOf("pushIp" to "127.0.0.1", "pushPort" to port,
                    "p2pStr" to (p2pServers[did] ?: defaultP2pStr), "newDeviceId" to newDeviceIds[did]))
            }
            path == "/api/v1/ota/info" -> firmware[query["productName"]]?.let {
                ok(ex, mapOf("fileMd5" to md5(it.bytes), "version" to it.version,
                    "downloadUrl" to "${baseUrl}firmware/${query["productName"]}/${it.version}.bin"))
            } ?: fail(ex, 404, "no newer firmware")
            path.startsWith("/firmware/") -> {
                val product = path.removePrefix("/firmware/").substringBefore("/")
                val fw = firmware[product] ?: return fail(ex, 404, "no firmware")
                ex.sendResponseHeaders(200, fw.bytes.size.toLong())
                ex.responseBody.use { it.write(fw.bytes) }
            }
            path == "/api/v1/tracking" -> { trackingEvents += json; ok(ex, null) }
            path == "/api/v1/prefix/byapp" -> ok(ex, mapOf("appName" to query["appname"], "prefixes" to prefixes.toList()))
            path == "/api/v1/moments/all" -> ok(ex, moments.toList())
            path == "/api/v1/customer-service/list" -> ok(ex, customerServices.toList())
            path == "/v3/appPay" -> {
                val order = newOrder(form)
                ok(ex, mapOf("package" to "Sign=WXPay", "orderNo" to order.orderNo, "appid" to "standin-app",
                    "sign" to "unsigned", "partnerid" to "standin-partner", "prepayid" to "prepay-${order.orderNo}",
                    "noncestr" to UUID.randomUUID().toString().take(16), "timestamp" to (System.currentTimeMillis() / 1000).toString()))
            }
            path == "/alipay/appPay" -> {
                val order = newOrder(form)
                ok(ex, mapOf("orderNo" to order.orderNo, "orderInfo" to "out_trade_no=${order.orderNo}&total_amount=${price(order.spuId)}"))
            }
            path == "/googlePay/createOrder" -> {
                val order = newOrder(form)
                ok(ex, mapOf("code" to 0, "message" to "created", "orderNo" to order.orderNo, "productId" to order.spuId,
                    "amount" to price(order.spuId).toFloatOrNull(), "packageName" to "com.elneren.shomecam"))
            }
            path == "/googlePay/verifyPurchase" -> fail(ex, 402, "purchase not verified")
            path == "/goods/findListByGoodsSku" -> ok(ex, products.toList())
            path == "/orders/queryCurrentPackage" -> {
                val did = query["deviceId"] ?: ""
                val now = Date()
                val pack = packages[did]
                ok(ex, mapOf("serverTime" to now.time / 1000,
                    "endTime" to (pack?.endTime ?: SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(now)),
                    "buyType" to (pack?.buyType ?: 0), "cloudCycleDays" to (pack?.cloudCycleDays ?: 0)))
            }
            path == "/orders/selectByDeviceId" -> ok(ex, orders.values.filter { it.deviceId == query["deviceId"] }
                .map { mapOf("orderNo" to it.orderNo, "deviceId" to it.deviceId, "spuId" to it.spuId, "status" to it.status) })
            path.startsWith("/orders/selectOrderStatus/") -> orders[path.substringAfterLast("/")]?.let {
                ok(ex, mapOf("orderNo" to it.orderNo, "status" to it.status))
            } ?: fail(ex, 404, "no such order")
            path == "/api/activation/activate" -> fail(ex, 403, "activation code refused")
            path == "/api/cloudStorageKey" -> cloudKeys[json.str("deviceId")]?.let {
                ok(ex, mapOf("cloudType" to it.cloudType, "encryptedData" to it.encryptedData, "keySeed" to it.keySeed))
            } ?: fail(ex, 404, "no cloud storage for this device")
            path == "/push/login" -> {
                val s = UUID.randomUUID().toString()
                pushSigns[s] = json.str("app_id")
                reply(ex, 200, mapOf("status" to "ok", "result" to s))
            }
            path in PUSH_SIGNED -> {
                val appId = pushSigns[sign] ?: return reply(ex, 200, mapOf("status" to "error", "result" to "invalid sign"))
                when (path) {
                    "/push/dev/add" -> pushDevices[appId] = json.str("dev_name")
                    "/api/v2/app" -> pushRegistrations.getOrPut(appId) { CopyOnWriteArrayList() } += json
                    else -> { pushRegistrations.remove(appId); pushDevices.remove(appId) }
                }
                reply(ex, 200, mapOf("status" to "ok", "result" to appId))
            }
            else -> fail(ex, 404, "no such endpoint: $path")
        }
    }

    private fun newOrder(form: Map<String, String>): Order {
        val order = Order("SO${System.currentTimeMillis()}${orderCounter.incrementAndGet()}",
            form["deviceId"] ?: "", form["spuId"]?.toIntOrNull() ?: 0, form["supplier"] ?: "")
        orders[order.orderNo] = order
        return order
    }

    private fun price(spuId: Int): String =
        products.firstOrNull { it["spuId"] == spuId }?.get("price") as? String ?: "0"

    private fun ok(ex: HttpExchange, data: Any?) = reply(ex, 200, mapOf("code" to 200, "msg" to "success", "data" to data))

    private fun fail(ex: HttpExchange, code: Int, msg: String) = reply(ex, 200, mapOf("code" to code, "msg" to msg, "data" to null))

    private fun reply(ex: HttpExchange, status: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun params(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { "=" in it }
        .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun JsonObject.str(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun md5(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    companion object {
        private val PUSH_SIGNED = setOf("/push/dev/add", "/api/v2/app", "/message/app/appid")
    }
}
