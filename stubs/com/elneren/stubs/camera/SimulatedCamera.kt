/*
 * Stand-in for a home camera / pet feeder on the far side of the P2P link. It answers the JSON
 * protocol ({"pro", "cmd", "user", "pwd", ...} in, {"cmd", "result", ...} out) from the state it
 * keeps, so what a set command stores a later get returns; it holds SD recordings by day with their
 * covers, feed plans and records, share users, Wi-Fi networks, its clock and restart schedule, and
 * it streams live and playback video, audio and download data through P2PLink.
 */
package com.elneren.stubs.camera

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import java.util.UUID

class SimulatedCamera(did: String, var user: String = "admin", var pwd: String = "888888") {
    var did: String = did
        private set

    /** Reachable over P2P; false takes it off the network. */
    @Volatile
    var reachable = true
        set(value) {
            field = value
            if (!value) P2PLink.dropSessions(this, P2PLink.STATUS_DISCONNECT)
        }

    /** False: the camera stays online but answers no request (hung firmware). */
    @Volatile
    var answering = true

    /**
     * A camera in AP mode runs its own hotspot at apGateway and waits for pairing. The hotspot's
     * network lies in 127/8, so the app's LAN search on it stays on this machine.
     */
    var apMode = false
    var apGateway = "127.0.10.1"

    var lensCount = 1
    var fwVer = 100
    var productName = "PetCam"
    var sensor = "sc2336"
    val width get() = if (stream == 2) 320 else 640
    val height get() = if (stream == 2) 180 else 360

    // image and device control
    var icut = 2
    var rotmir = 0
    var stream = 1
    var lamp = 0
    var whiteLight = 0
    var deviceName = "camera"
    var pan = 0
    var tilt = 0
    var preset = 0
    var frameRate = 2
    var nFrameRate = 1
    var rate = 1
    var humFrame = 0
    var humTrack = 0
    var volume = 80

    // alarm and recording
    val alarm = linkedMapOf<String, Any>(
        "pirenable" to 0, "pirsensitive" to 1, "pirDelayTime" to 180, "pirPush" to 0, "pirvideotime" to 180
    )
    val recordParam = linkedMapOf<String, Any>(
        "recordcov" to 1, "record_time" to 300, "videoRecord" to 1, "recordAudio" to 1, "bitStream" to 1
    )

    // SD card: recordings by day "yyyyMMdd"; each file is "yyyyMMdd_HHmmss_<seconds>_<alarm 0|1>.mp4"
    var sdPresent = true
    /**
     * The card's size is a fixed 29,000 MB and is not read from any card. usedMb charges each
     * recording seconds/4 + 1 MB, so a 60 s file counts as 16 MB and a 120 s file as 31 MB. A real
     * camera reports what its inserted card holds.
     */
    val sdTotalMb = 29_000L
    val recordings = TreeMap<String, MutableList<String>>()

    // clock: the camera's time is the host's plus clockOffset; timeZone is in seconds east of UTC
    var clockOffset = 0L
    var timeZone = 28800
    var ntpSwitch = 1
    var dstSwitch = 0
    var ntpServer = "pool.ntp.org"
    var restartTime = 2
    var restartCycle = 8

    // Wi-Fi: the networks around it (ssid to password, signal in dBm, encryption code). Its radio is
    // 2.4 GHz only, so the home network's 5 GHz band (HomeNet-5G) is out of its sight.
    class Network(val ssid: String, val password: String, val signal: Int, val encryption: Int)
    val networks = mutableListOf(
        Network("HomeNet", "home-pass-1", -48, 4),
        Network("Neighbour", "secret", -81, 2),
        Network("CafeOpen", "", -77, 0)
    )
    var wifiSsid = "HomeNet"
    var wifiPwd = "home-pass-1"

    // users, feeder, cloud
    val shareUsers = mutableListOf<JsonObject>()
    val feedPlans = mutableListOf<JsonObject>()
    val feedRecords = mutableListOf<JsonObject>()
    private var feedCheckedUntil = now()
    var cloudKey = newKey()
    val cloudInfo = JsonObject()
    val cloudParms = linkedMapOf<String, Any>(
        "cloudSwitch" to 1, "bitStream" to 2, "cloudUploadType" to 3, "aovSpace" to 2,
        "audioRecord" to 1, "alarmRecTime" to 60, "allRecTime" to 180
    )
    val cyPush = JsonObject()
    var p2pSvr = "p2p.local"
    var loginSvr = "login.local"
    var pushSvr = "push.local"

    /** Bytes the app sent while talking. */
    @Volatile
    var heardTalkBytes = 0L

    private val gson = Gson()
    internal val media = CameraMedia(this)

    init {
        seedRecordings()
    }

    fun now(): Long = System.currentTimeMillis() / 1000 + clockOffset

    private fun newKey() = UUID.randomUUID().toString().replace("-", "").substring(0, 16)

    /** Three recordings a day for today and the two days before, on the camera's clock. */
    fun seedRecordings() {
        val cal = Calendar.getInstance().apply { timeInMillis = now() * 1000 }
        repeat(3) {
            val day = dayFormat().format(cal.time)
            addRecording("${day}_080000", 60, false)
            addRecording("${day}_123015", 45, true)
            addRecording("${day}_190540", 120, false)
            cal.add(Calendar.DAY_OF_MONTH, -1)
        }
    }

    fun addRecording(start: String, seconds: Int, alarm: Boolean): String {
        val name = "${start}_${seconds}_${if (alarm) 1 else 0}.mp4"
        recordings.getOrPut(start.substring(0, 8)) { mutableListOf() }.apply { add(name); sort() }
        return name
    }

    fun recordingsOf(ymd: String): List<String> = recordings[ymd.replace("_", "").replace("-", "")].orEmpty()

    fun findRecording(name: String?): String? =
        name?.let { n -> recordings.values.flatten().firstOrNull { it == n || it.startsWith(n.substringBefore(".")) } }

    private fun dayFormat() = SimpleDateFormat("yyyyMMdd", Locale.US)

    /** Start of a recording in epoch seconds, read from its name in the host's time zone. */
    fun startOf(name: String): Long =
        SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(name.substring(0, 8) + name.substring(9, 15))!!.time / 1000

    fun secondsOf(name: String): Int = name.split("_")[2].toInt()

    private fun usedMb() = recordings.values.flatten().sumOf { secondsOf(it) / 4L + 1 }

    // ----------------------------------------------------------------------------------------
    // Requests

    internal fun handle(session: Session, json: String) {
        if (!answering) return
        val req = JsonParser.parseString(json).asJsonObject
        val cmd = req.get("cmd")?.asInt ?: return
        val reply = JsonObject()
        reply.addProperty("cmd", cmd)
        val auth = authenticate(req.str("user"), req.str("pwd"))
        if (auth < 0 && cmd != 100) {
            reply.addProperty("result", -3)
            send(session, reply)
            return
        }
        reply.addProperty("result", 0)
        val sendReply = synchronized(this) { answer(session, req.str("pro"), cmd, req, reply, auth) }
        if (sendReply) send(session, reply)
    }

    /**
     * 1 admin, 0 share user, -1 unknown user, -3 wrong password. In AP mode it waits to be set up:
     * whoever joined its hotspot logs in as admin with any password (ap_setsta_pwd then sets one).
     */
    private fun authenticate(user: String?, pwd: String?): Int {
        if (user == this.user) return if (pwd == this.pwd || apMode) 1 else -3
        val share = shareUsers.firstOrNull { it.str("shareUser") == user } ?: return -1
        return if (share.str("sharePwd") == pwd) 0 else -3
    }

    internal fun send(session: Session, reply: JsonObject) =
        P2PLink.call("ReplyMessage", session.did, gson.toJson(reply))

    /** Fills reply; false when the answer goes out later or in pages instead. */
    private fun answer(s: Session, pro: String?, cmd: Int, req: JsonObject, r: JsonObject, auth: Int): Boolean {
        when (pro) {
            "check_user" -> checkUser(req, r, auth)
            "get_parms" -> {
                r.put("icut", icut); r.put("online", if (sdPresent) 1 else 0); r.put("rotmir", rotmir)
                r.put("stream", stream); r.put("deviceName", deviceName); r.put("sdstatu", if (sdPresent) 1 else 0)
                r.put("fakeTf", 0)
            }
            "dev_control" -> return devControl(s, req, r)
            "get_attribute" -> attribute(r)
            "get_alarm" -> alarm.forEach { (k, v) -> r.put(k, v) }
            "set_alarm" -> alarm.keys.forEach { k -> req.int(k)?.let { alarm[k] = it } }
            "get_record_param" -> recordParam.forEach { (k, v) -> r.put(k, v) }
            "set_record_param" -> recordParam.keys.forEach { k -> req.int(k)?.let { recordParam[k] = it } }
            "get_sd" -> {
                val used = usedMb()
                r.put("total", if (sdPresent) sdTotalMb else 0); r.put("free", if (sdPresent) sdTotalMb - used else 0)
                r.put("sdstatu", if (sdPresent) 1 else 0); r.put("recMode", if (recordParam["recordcov"] == 1) 4 else 5)
                r.put("coverage", if (sdPresent) (used * 100 / sdTotalMb).toInt() else 0); r.put("isShowCapacity", 1)
            }
            "set_sd" -> if (req.int("format") == 1) recordings.clear()
            "start_videofiles" -> return media.startPlayback(s, req, r)
            "stop_videofiles" -> media.stopPlayback(s)
            "del_record_file" -> {
                val name = findRecording(req.str("filename"))
                if (name == null) r.put("result", -1) else recordings[name.substring(0, 8)]?.remove(name)
                recordings.entries.removeIf { it.value.isEmpty() }
            }
            "get_recpic_list" -> media.sendCovers(s, recordingsOf(req.str("ymd") ?: ""))
            "stop_recpic_list" -> media.stopCovers(s)
            "get_recpic_one" -> {
                val name = findRecording(req.str("fileName"))
                if (name == null) r.put("result", -1) else media.sendCovers(s, listOf(name))
            }
            "get_record_day" -> recordDays(req, r)
            "get_record_list" -> {
                recordList(s, req.str("ymd") ?: "")
                return false
            }
            "down_file" -> return if (cmd == 507) media.startDownload(s, req, r) else { media.stopDownload(s); true }
            "ptz_control" -> ptz(req.int("parms") ?: 0, req.int("value") ?: 0)
            "preset_ptz" -> preset = req.int("value") ?: preset
            "set_frame_rate" -> {
                req.int("frameRate")?.let { frameRate = it }; req.int("nFrameRate")?.let { nFrameRate = it }
                req.int("rate")?.let { rate = it }
            }
            "get_frame_rate" -> { r.put("frameRate", frameRate); r.put("nFrameRate", nFrameRate); r.put("rate", rate) }
            "get_track" -> { r.put("humFrame", humFrame); r.put("humTrack", humTrack) }
            "set_track" -> { req.int("humFrame")?.let { humFrame = it }; req.int("humTrack")?.let { humTrack = it } }
            "get_whiteLight" -> r.put("status", whiteLight)
            "set_whiteLight" -> req.int("status")?.let { whiteLight = it }
            "edit_user" -> if (auth == 1) req.str("newpwd")?.let { pwd = it } else r.put("result", -2)
            "ap_setsta_pwd" -> req.str("newpwd")?.let { pwd = it }
            "get_datetime" -> {
                r.put("ntpSwitch", ntpSwitch); r.put("dstSwitch", dstSwitch); r.put("timeZone", timeZone)
                r.put("time", now()); r.put("ntpServer", ntpServer)
            }
            "set_datetime" -> {
                (req.int("tz") ?: req.int("timeZone"))?.let { timeZone = it }
                req.long("time")?.let { clockOffset = it - System.currentTimeMillis() / 1000 }
                req.int("ntpSwitch")?.let { ntpSwitch = it }; req.int("dstSwitch")?.let { dstSwitch = it }
                req.str("ntpServer")?.let { ntpServer = it }
            }
            "get_restart_time" -> { r.put("restartTime", restartTime); r.put("restartCycle", restartCycle) }
            "set_restart_time" -> { req.int("restartTime")?.let { restartTime = it }; req.int("restartCycle")?.let { restartCycle = it } }
            "scan_wifi" -> {
                r.put("count", networks.size)
                networks.forEachIndexed { i, n ->
                    r.put("ssid[$i]", n.ssid); r.put("signal[$i]", n.signal); r.put("encryption[$i]", n.encryption)
                }
            }
            "get_wifi" -> {
                val net = networks.firstOrNull { it.ssid == wifiSsid }
                r.put("ssid", wifiSsid); r.put("signal", net?.signal?.plus(100) ?: 0)
                r.put("encryption", net?.encryption ?: 0); r.put("conmode", if (wifiConnected()) 1 else 0)
            }
            "set_wifi" -> {
                wifiSsid = req.str("wifissid") ?: ""; wifiPwd = req.str("wifipwd") ?: ""
                // In AP mode it closes its hotspot and joins that Wi-Fi, as pairing does.
                if (apMode) leaveApMode()
            }
            "talk_send" -> s.talking = req.int("isSend") == 1
            "get_vol" -> r.put("vol", volume)
            "check_ota" -> { media.upgrade(s, req); return false }
            "add_share_users" -> addShareUser(req, r)
            "get_share_users" -> r.add("data", shareUsersJson())
            "del_share_users" -> {
                shareUsers.removeIf { it.str("shareUser") == req.str("delUserName") }
                r.add("data", shareUsersJson())
            }
            "edit_share_users" -> {
                val u = shareUsers.firstOrNull { it.str("shareUser") == req.str("shareUser") }
                if (u == null) r.put("result", -1) else {
                    req.str("shareName")?.let { u.put("shareName", it) }; req.int("shareAuth")?.let { u.put("shareAuth", it) }
                }
            }
            "get_feeder_records" -> { runFeedPlans(); r.add("data", JsonArray().apply { feedRecords.forEach { add(it) } }) }
            "get_feedplans" -> r.add("data", JsonArray().apply { feedPlans.forEach { add(it) } })
            "add_feeder" -> {
                val id = req.str("planId")
                if (id == null || feedPlans.any { it.str("planId") == id }) r.put("result", -1)
                else feedPlans.add(JsonObject().apply {
                    put("planId", id); add("weekDays", req.get("weekDays") ?: JsonArray()); put("time", req.str("time") ?: "08:00")
                    put("weight", req.int("weight") ?: 1); put("repeatType", req.int("repeatType") ?: 0); put("enabled", req.int("enabled") ?: 1)
                })
            }
            "edit_feeder" -> {
                val plan = feedPlans.firstOrNull { it.str("planId") == req.str("planId") }
                if (plan == null) r.put("result", -1)
                else listOf("weekDays", "time", "weight", "repeatType", "enabled").forEach { k -> req.get(k)?.let { plan.add(k, it) } }
            }
            "del_feeder" -> if (!feedPlans.removeIf { it.str("planId") == req.str("planId") }) r.put("result", -1)
            "set_feeding" -> feed(1, req.int("weight") ?: 1, now())
            "get_cloudsupport" -> {
                r.put("flashOrTf", 2); r.put("uploadType", 1); r.put("isExistTf", if (sdPresent) 1 else 0)
                r.put("supportNewUp", 0); r.put("productName", productName); r.put("fwVer", fwVer); r.put("fwVer4G", 0)
            }
            "set_cloudinfo" -> {
                listOf("cloudEnd", "cloudBuyType", "cloudCycleDays", "cloudServerInfo", "cloudSecret").forEach { k -> req.get(k)?.let { cloudInfo.add(k, it) } }
                cloudInfo.put("creatTime", now().toString())
            }
            "get_cloudinfo" -> {
                cloudInfo.get("creatTime")?.let { r.add("creatTime", it) }
                r.put("days", cloudInfo.int("cloudCycleDays") ?: 0)
            }
            "del_cloudinfo", "clear_ch_data" -> cloudInfo.entrySet().map { it.key }.forEach { cloudInfo.remove(it) }
            "set_cypush" -> req.entrySet().filter { it.key !in setOf("pro", "cmd", "user", "pwd") }.forEach { cyPush.add(it.key, it.value) }
            "get_cloud_parms" -> cloudParms.forEach { (k, v) -> r.put(k, v) }
            "set_cloud_parms" -> cloudParms.keys.forEach { k -> req.int(k)?.let { cloudParms[k] = it } }
            "test_cloud_upload" -> if (cloudParms["cloudSwitch"] != 1 || !cyPush.has("pushIp")) r.put("result", -1)
            "change_cloud_key" -> { cloudKey = newKey(); r.put("cloudKey", cloudKey) }
            "dev_cloud_update", "dev_key_query" -> {}
            "get_id_svr" -> { r.put("p2pId", did); r.put("p2pSvr", p2pSvr); r.put("loginSvr", loginSvr); r.put("pushSvr", pushSvr) }
            "set_id_svr" -> {
                var idsvr = 0
                req.str("p2pSvr")?.let { p2pSvr = it; idsvr = idsvr or 1 }
                req.str("loginSvr")?.let { loginSvr = it }
                req.str("pushSvr")?.let { pushSvr = it }
                req.str("p2pId")?.let { idsvr = idsvr or 2; changeDid(it.split(",")[0]) }
                r.put("idsvr", idsvr)
            }
            else -> r.put("result", -1)
        }
        return true
    }

    private fun checkUser(req: JsonObject, r: JsonObject, auth: Int) {
        val share = shareUsers.firstOrNull { it.str("shareUser") == req.str("user") }
        r.put("result", if (auth >= 0) 0 else auth)
        r.put("admin", if (auth == 1) 1 else 0)
        r.put("shareAuth", if (auth == 0) share?.int("shareAuth") ?: 0 else 0)
        r.put("mode", 0); r.put("type", 1); r.put("checkstr", "")
        r.put("cloudKey", cloudKey); r.put("p2pChannel", lensCount); r.put("isApMode", if (apMode) 1 else 0)
        r.put("nowuser", req.str("user") ?: "")
        if (auth == 0 && share != null) { share.put("isLogin", 1); share.put("lastLoginTime", now()) }
    }

    private fun attribute(r: JsonObject) {
        r.put("factory", "simulated"); r.put("product", 1); r.put("lensCount", lensCount); r.put("supCloudPB", 1)
        r.put("supSdPB", 1); r.put("supFeed", 1); r.put("chip", "sim"); r.put("sensor", sensor); r.put("speak", 1)
        r.put("mic", 1); r.put("supWL", 1); r.put("supICUT", 1); r.put("supPTZ", 1); r.put("res", "${width}x$height")
        r.put("cloud", 1); r.put("cloudBuyType", cloudInfo.int("cloudBuyType") ?: 1)
        cloudInfo.int("cloudCycleDays")?.let { r.put("cloudCycleDays", it) }
        r.put("hta", 1); r.put("cloudAk", cyPush.str("cloudAk") ?: ""); r.put("cloudEnd", cloudInfo.get("cloudEnd")?.asString ?: "")
    }

    private fun devControl(s: Session, req: JsonObject, r: JsonObject): Boolean {
        req.int("stream")?.let { stream = it }
        req.int("lamp")?.let { lamp = it }
        req.int("rotmir")?.let { rotmir = it }
        req.int("icut")?.let { icut = it }
        if (req.int("reset") == 1) {
            send(s, r); factoryReset(); restart(); return false
        }
        if (req.int("reboot") == 1) {
            send(s, r); restart(); return false
        }
        return true
    }

    /** The sessions drop; the camera is back on the network a moment later. */
    private fun restart() {
        // Only the sessions end here, and reachable stays true. A StartPPPP sent right after still
        // gets ONLINE once the 300 ms handshake passes. A real restart would leave the device
        // unreachable while it boots.
        P2PLink.dropSessions(this, P2PLink.STATUS_DISCONNECT)
    }

    internal fun factoryReset() {
        pwd = "888888"; icut = 2; rotmir = 0; stream = 1; lamp = 0; whiteLight = 0
        shareUsers.clear(); feedPlans.clear(); cyPush.entrySet().map { it.key }.forEach { cyPush.remove(it) }
        alarm.putAll(mapOf("pirenable" to 0, "pirsensitive" to 1, "pirDelayTime" to 180, "pirPush" to 0, "pirvideotime" to 180))
    }

    private fun changeDid(newDid: String) {
        val old = did
        did = newDid
        P2PLink.rename(this, old)
    }

    /** parms 0 moves, 1 steps once; value 0/2/4/6 up/down/left/right, 1/3/5/7 stop, 132 home. */
    private fun ptz(parms: Int, value: Int) {
        val step = if (parms == 1) 5 else 1
        when (value) {
            0 -> tilt = (tilt + step).coerceAtMost(90)
            2 -> tilt = (tilt - step).coerceAtLeast(-90)
            4 -> pan = (pan - step).coerceAtLeast(-180)
            6 -> pan = (pan + step).coerceAtMost(180)
            132 -> { pan = 0; tilt = 0 }
        }
    }

    private fun recordDays(req: JsonObject, r: JsonObject) {
        val year = req.int("year") ?: Calendar.getInstance().get(Calendar.YEAR)
        r.put("year", year)
        val months = IntArray(12)
        recordings.keys.filter { it.startsWith(year.toString()) }.forEach { day ->
            months[day.substring(4, 6).toInt() - 1] = months[day.substring(4, 6).toInt() - 1] or (1 shl (day.substring(6, 8).toInt() - 1))
        }
        months.forEachIndexed { i, bits -> r.put("month[$i]", bits) }
    }

    /** cmd 206 in pages of PAGE_SIZE names, oldest first, the last page with has_more 0. */
    private fun recordList(s: Session, ymd: String) {
        val names = recordingsOf(ymd)
        val pages = names.chunked(PAGE_SIZE).ifEmpty { listOf(emptyList()) }
        pages.forEachIndexed { i, page ->
            val r = JsonObject()
            r.put("cmd", 206); r.put("result", 0); r.put("record_num", names.size); r.put("page_size", page.size)
            r.put("has_more", if (i < pages.size - 1) 1 else 0)
            r.add("record_names", JsonArray().apply { page.forEach { add(it) } })
            send(s, r)
        }
    }

    private fun addShareUser(req: JsonObject, r: JsonObject) {
        val name = req.str("shareUser")
        if (name == null || name == user || shareUsers.size >= MAX_SHARE_USERS) {
            r.put("result", -1); return
        }
        shareUsers.removeIf { it.str("shareUser") == name }
        shareUsers.add(JsonObject().apply {
            put("shareName", req.str("shareName") ?: name); put("shareUser", name); put("sharePwd", req.str("sharePwd") ?: "")
            put("shareAuth", req.int("shareAuth") ?: 1); put("createTime", req.long("createTime") ?: now())
            put("isLogin", 0); put("lastLoginTime", 0)
        })
    }

    private fun shareUsersJson() = JsonArray().apply { shareUsers.forEach { add(it) } }

    fun wifiConnected() = networks.any { it.ssid == wifiSsid && it.password == wifiPwd }

    private fun feed(type: Int, weight: Int, at: Long) {
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(at * 1000))
        feedRecords.add(JsonObject().apply { put("date", date); put("type", type); put("weight", weight) })
    }

    /** Dispenses each enabled plan whose time came since the last look; weekDays 1..7 = Mon..Sun. */
    private fun runFeedPlans() {
        val until = now()
        val cal = Calendar.getInstance()
        var minute = feedCheckedUntil / 60 + 1
        while (minute * 60 <= until && feedPlans.isNotEmpty()) {
            cal.timeInMillis = minute * 60_000
            val hhmm = String.format(Locale.US, "%02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
            val weekday = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
            feedPlans.filter { p ->
                p.int("enabled") == 1 && p.str("time") == hhmm &&
                    (p.getAsJsonArray("weekDays")?.map { it.asInt }?.let { it.isEmpty() || weekday in it } ?: true)
            }.forEach { feed(0, it.int("weight") ?: 1, minute * 60) }
            minute++
        }
        feedCheckedUntil = until
    }

    /** The pairing JSON (over the hotspot or BLE): joins the given Wi-Fi, takes the admin password it is given, leaves AP mode. */
    internal fun applyPairing(json: String) {
        val req = JsonParser.parseString(json).asJsonObject
        req.str("ssid")?.let { wifiSsid = it }
        req.str("passwd")?.let { wifiPwd = it }
        req.str("devDefPwd")?.takeIf { it.isNotEmpty() }?.let { pwd = it }
        req.str("resetDid")?.takeIf { it.isNotEmpty() }?.let { changeDid(it) }
        req.str("p2pSvr")?.let { p2pSvr = it }
        req.str("loginSvr")?.let { loginSvr = it }
        req.str("pushSvr")?.let { pushSvr = it }
        leaveApMode()
    }

    /** It closes its hotspot and joins its Wi-Fi: reachable if that works. */
    private fun leaveApMode() {
        apMode = false
        reachable = wifiConnected()
    }

    fun startLive(session: Session, streamNo: Int) = media.startLive(session, streamNo)

    fun stopLive(session: Session) = media.stopLive(session)

    fun hearTalk(session: Session, data: ByteArray, len: Int) {
        // The talk audio itself is dropped: data is never read. Only len is added to
        // heardTalkBytes, and only while talk_send has set talking. A real camera would play that
        // audio on its speaker.
        if (session.talking) heardTalkBytes += len
    }

    companion object {
        const val PAGE_SIZE = 10
        const val MAX_SHARE_USERS = 10
    }
}

internal fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
internal fun JsonObject.int(key: String): Int? = get(key)?.takeIf { !it.isJsonNull }?.asInt
internal fun JsonObject.long(key: String): Long? = get(key)?.takeIf { !it.isJsonNull }?.asLong
internal fun JsonObject.put(key: String, value: Any?) {
    when (value) {
        null -> add(key, null as JsonElement?)
        is Number -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        else -> addProperty(key, value.toString())
    }
}
