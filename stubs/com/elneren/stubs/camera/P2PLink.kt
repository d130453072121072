/*
 * Stand-in for the P2P network and the native side of the P2P SDK: it keeps the sessions the app
 * opens with StartPPPP, hands their messages to the simulated cameras of this JVM, and calls the
 * app back by method name on the registered callback object, as the JNI library would.
 */
package com.elneren.stubs.camera

import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

object P2PLink {
    const val STATUS_CONNECTING = 0
    const val STATUS_ONLINE = 2
    const val STATUS_DISCONNECT = 4
    const val STATUS_INVALID_ID = 5
    const val STATUS_OFFLINE = 6
    const val HANDSHAKE_MS = 300L

    private val cameras = ConcurrentHashMap<String, SimulatedCamera>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val methods = ConcurrentHashMap<String, Method>()

    @Volatile
    private var callbackContext: Any? = null

    @Volatile
    var connectMode = -1
        private set

    /**
     * The gateway of the phone's Wi-Fi, told by whatever carries the phone's radio: a camera in AP
     * mode is reachable while the phone is on its hotspot, where it is the gateway.
     */
    @Volatile
    var phoneGateway: String? = null

    fun interface SessionAction {
        fun run(session: Session)
    }

    /** Puts a camera on the network under its did. */
    fun addCamera(camera: SimulatedCamera): SimulatedCamera {
        cameras[camera.did] = camera
        return camera
    }

    fun camera(did: String): SimulatedCamera? = cameras[did]

    /** Takes every camera off the network and closes every session. */
    fun reset() {
        free()
        cameras.clear()
        phoneGateway = null
    }

    internal fun rename(camera: SimulatedCamera, oldDid: String) {
        cameras.remove(oldDid)
        cameras[camera.did] = camera
    }

    fun setCallbackContext(context: Any?) {
        callbackContext = context
        methods.clear()
    }

    fun initial(mode: Int): Int {
        connectMode = mode
        return 0
    }

    fun free(): Int {
        sessions.values.forEach { it.close() }
        sessions.clear()
        return 0
    }

    /** Opens a session: CONNECTING, then ONLINE, OFFLINE or INVALID_ID as the camera allows. */
    fun start(did: String, user: String, pwd: String): Int {
        sessions.remove(did)?.close()
        val session = Session(did, user, pwd)
        sessions[did] = session
        session.post { status(session, STATUS_CONNECTING) }
        // The handshake takes a moment, as over a network.
        session.postDelayed(HANDSHAKE_MS) {
            val camera = cameras[did]
            when {
                camera == null -> status(session, STATUS_INVALID_ID)
                !reachable(camera) -> status(session, STATUS_OFFLINE)
                else -> {
                    session.camera = camera
                    status(session, STATUS_ONLINE)
                }
            }
        }
        return 0
    }

    fun stop(did: String): Int {
        sessions.remove(did)?.close() ?: return -1
        return 0
    }

    /** Hands a JSON request to the session's camera; -1 when the session is not connected. */
    fun transfer(did: String, json: String): Int {
        val session = sessions[did] ?: return -1
        val camera = session.camera ?: return -1
        session.post { camera.handle(session, json) }
        return 0
    }

    fun onSession(did: String, action: SessionAction): Int {
        val session = sessions[did] ?: return -1
        if (session.camera == null) return -1
        action.run(session)
        return 0
    }

    fun checkOnline(did: String): Int = if (cameras[did]?.let(::reachable) == true) 10 else -1

    private fun reachable(camera: SimulatedCamera) = camera.reachable || camera.apMode && camera.apGateway == phoneGateway

    fun lanTransfer(gatewayIp: String, json: String): Int {
        val camera = cameras.values.firstOrNull { it.apMode && it.apGateway == gatewayIp } ?: return -1
        camera.applyPairing(json)
        return 0
    }

    fun version(did: String): String = cameras[did]?.let { "V${it.fwVer}" } ?: ""

    fun describeConnection(did: String): String {
        val session = sessions[did] ?: return "$did: no session"
        val state = if (session.camera != null) "online" else "not connected"
        return "$did: $state, mode $connectMode, user ${session.user}"
    }

    /** Ends the sessions of a camera that left the network. */
    internal fun dropSessions(camera: SimulatedCamera, statusCode: Int) {
        sessions.values.filter { it.camera === camera }.forEach { session ->
            session.camera = null
            session.post { status(session, statusCode) }
        }
    }

    internal fun status(session: Session, code: Int) = call("PPPPMsgNotify", session.did, 0, code)

    internal fun call(name: String, vararg args: Any?) {
        val context = callbackContext ?: return
        val method = methods.getOrPut(name) {
            context.javaClass.methods.first { it.name == name && it.parameterCount == args.size }
        }
        method.invoke(context, *args)
    }

    fun rc4Decrypt(hex: String, key: String): String {
        val data = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        return String(rc4(data, key.toByteArray()), Charsets.UTF_8)
    }

    /** RC4 is symmetric: the same call encrypts and decrypts. */
    fun rc4(data: ByteArray, key: ByteArray): ByteArray {
        val s = IntArray(256) { it }
        var j = 0
        for (i in 0 until 256) {
            j = (j + s[i] + (key[i % key.size].toInt() and 0xFF)) and 0xFF
            val t = s[i]; s[i] = s[j]; s[j] = t
        }
        var i = 0
        j = 0
        return ByteArray(data.size) { n ->
            i = (i + 1) and 0xFF
            j = (j + s[i]) and 0xFF
            val t = s[i]; s[i] = s[j]; s[j] = t
            (data[n].toInt() xor s[(s[i] + s[j]) and 0xFF]).toByte()
        }
    }
}
