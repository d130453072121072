/*
 * Keeps one GATT link at a time and reports each step on events. The lock guards state shared by
 * callers and GATT callbacks. Each connectDevice or disconnectDevice bumps generation and replaces
 * activeCallback, so a stale connect or an older link's callbacks are dropped. Setup runs in
 * order: connected, MTU request, service discovery, notification enable, each with its own event.
 * Outgoing chunks are queued, and each next one is sent only after onCharacteristicWrite reports
 * success for the last.
 */
package com.elneren.shomecam.core.utils.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.elneren.shomecam.core.utils.log.LogManager
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The app's BLE link to a camera: scans for advertising cameras, connects to one, finds its pairing
 * service, and exchanges JSON messages with it. A message is written in chunks of splitSize bytes
 * on the write characteristic; the camera answers with notifications on the notify characteristic,
 * which are joined until the JSON object closes.
 */
@SuppressLint("MissingPermission")
class BluetoothManagerKT(
    private val context: Context,
    private val logManager: LogManager,
) {
    companion object {
        /** Bytes per write: the 23-byte default ATT MTU less its 3-byte header. */
        const val splitSize = 20
        val SERVICE_UUID: UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
        val WRITE_UUID: UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
        val NOTIFY_UUID: UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")
        /**
         * The standard Client Characteristic Configuration descriptor; writing its enable value
         * tells the camera to send notifications.
         */
        val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        const val CODE_BLE_CLOSE = -13
        /**
         * Requested after connecting; onMtuChanged reports what was agreed. Writes still use the
         * splitSize passed to sendMsg2Device, not this value.
         */
        private const val MTU = 185
    }

    /**
     * Main-looper handler on which connectDevice swaps the link and calls connectGatt.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Guards scanning, generation, gatt, activeCallback, writeCharacteristic, outgoing, writing
     * and incoming, which are touched both from caller threads and from GATT callbacks.
     */
    private val lock = Any()

    /**
     * No replay: a collector sees only devices found after it subscribed. tryEmit never suspends,
     * so when collectors fall 64 results behind, new results are dropped.
     */
    private val _devices = MutableSharedFlow<BleDevice>(extraBufferCapacity = 64)
    val devices: Flow<BleDevice> = _devices.asSharedFlow()

    /** The last event is replayed, so a collector that starts right after connectDevice still sees how far the link got. */
    private val _events = MutableSharedFlow<BluetoothEvent>(replay = 1, extraBufferCapacity = 64)
    val events: Flow<BluetoothEvent> = _events.asSharedFlow()

    private var scanning = false
    /**
     * Bumped by each connectDevice and disconnectDevice; a posted connect whose number no longer
     * matches gives up, so only the latest request connects.
     */
    private var generation = 0
    private var gatt: BluetoothGatt? = null
    private var activeCallback: LinkCallback? = null
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Chunks waiting to be written. writing stays true while a chunk is in flight, so a second
     * sendMsg2Device only appends and does not start a parallel write.
     */
    private val outgoing = ArrayDeque<ByteArray>()
    private var writing = false
    /**
     * Notification chunks gather here until isWholeJson sees a complete object.
     */
    private val incoming = ByteArrayOutputStream()

    /**
     * Looked up again on each access; a null or disabled adapter makes startScan and connectDevice
     * report BLE_CLOSE.
     */
    private val adapter: BluetoothAdapter?
        get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    fun isBluetoothEnabled(): Boolean = adapter?.isEnabled == true

    private fun emit(state: BluetoothState, message: String = state.name, code: Int = 0) {
        logManager.logD("ble $state $code $message")
        // With no collectors the event only fills the replay slot; with collectors more than 64
        // events behind, tryEmit fails and the event is lost.
        _events.tryEmit(BluetoothEvent(state, message, code))
    }

    private fun bluetoothClosed() = emit(BluetoothState.BLE_CLOSE, "bluetooth is off", CODE_BLE_CLOSE)

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Prefers the name in the advertisement and falls back to the device's cached name;
            // runCatching covers the SecurityException that getName can throw when the connect
            // permission is missing.
            val name = result.scanRecord?.deviceName ?: runCatching { result.device.name }.getOrNull()
            // Unnamed results are skipped. Repeats are not filtered, so one camera is emitted once
            // per advertisement received.
            if (!name.isNullOrEmpty()) _devices.tryEmit(BleDevice(name, result.device.address))
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            // Batched results go through the single-result path.
            results.forEach { onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, it) }
        }

        override fun onScanFailed(errorCode: Int) {
            // Clears scanning so a later startScan can try again.
            synchronized(lock) { scanning = false }
            emit(BluetoothState.ERROR, "scan failed", errorCode)
        }
    }

    fun startScan() {
        val scanner = adapter?.takeIf { it.isEnabled }?.bluetoothLeScanner ?: return bluetoothClosed()
        synchronized(lock) {
            // A call while already scanning does nothing, so scanCallback is never registered
            // twice.
            if (scanning) return
            scanning = true
        }
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        // A null filter list reports every advertising device, not only cameras.
        scanner.startScan(null, settings, scanCallback)
    }

    fun stopScan() {
        synchronized(lock) {
            if (!scanning) return
            scanning = false
        }
        // Covers failures such as Bluetooth having been switched off since the scan began.
        runCatching { adapter?.bluetoothLeScanner?.stopScan(scanCallback) }
    }

    fun connectDevice(macAddress: String) {
        val adapter = adapter?.takeIf { it.isEnabled } ?: return bluetoothClosed()
        // Taking a new generation here cancels any connect still queued on the handler.
        val gen = synchronized(lock) { ++generation }
        emit(BluetoothState.CONNECTING, macAddress)
        // The link swap and connectGatt run on the main looper, so back-to-back connectDevice
        // calls are handled in order.
        handler.post {
            val device = runCatching { adapter.getRemoteDevice(macAddress) }.getOrNull()
                ?: return@post emit(BluetoothState.ERROR, "no device $macAddress", -1)
            val callback = LinkCallback()
            val old = synchronized(lock) {
                // Example: connectDevice(A) then connectDevice(B) before the first post runs gives
                // gen 1 and 2; the post for A sees generation 2 and returns, so only B connects.
                if (gen != generation) return@post
                val old = gatt
                gatt = null
                activeCallback = callback
                // Clears queued writes, the old write characteristic and partial input, so nothing
                // of the previous link carries into the new one.
                resetLink()
                old
            }
            // Closed outside the lock; the old LinkCallback is no longer activeCallback, so its
            // late callbacks are ignored.
            old?.close()
            // autoConnect false makes a direct connection attempt; TRANSPORT_LE forces LE on
            // dual-mode devices.
            val newGatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
            // If disconnectDevice or another connect replaced activeCallback while connectGatt
            // ran, the new gatt is closed instead of stored.
            synchronized(lock) { if (activeCallback === callback) gatt = newGatt else newGatt?.close() }
        }
    }

    suspend fun disconnectDevice(): Boolean {
        val old = synchronized(lock) {
            // Also cancels a connect still waiting on the handler.
            generation++
            activeCallback = null
            resetLink()
            gatt.also { gatt = null }
        } ?: return false
        // activeCallback is already null, so the STATE_DISCONNECTED callback this triggers is
        // ignored and DISCONNECTED is emitted only below.
        old.disconnect()
        old.close()
        emit(BluetoothState.DISCONNECTED, old.device.address)
        return true
    }

    fun sendMsg2Device(message: String, splitSize: Int) {
        // toByteArray encodes UTF-8 and chunks split by bytes, so a multi-byte character can
        // straddle two chunks.
        val bytes = message.toByteArray()
        val start = synchronized(lock) {
            // Before service discovery has set the write characteristic, the message is dropped
            // with ERROR -2 and nothing is queued.
            if (gatt == null || writeCharacteristic == null) return emit(BluetoothState.ERROR, "not connected", -2)
            // Example: a 45-byte message with splitSize 20 becomes chunks of 20, 20 and 5 bytes.
            for (i in bytes.indices step splitSize) outgoing.addLast(bytes.copyOfRange(i, minOf(i + splitSize, bytes.size)))
            // True only for the call that flips writing from false, so only one writeNext chain
            // runs at a time.
            !writing.also { writing = true }
        }
        if (start) writeNext()
    }

    private fun writeNext() {
        var g: BluetoothGatt? = null
        var c: BluetoothGattCharacteristic? = null
        // The link, the characteristic and the next chunk are read in one locked step. An empty
        // queue clears writing and emits WRITE_DATA_SUCCEED, once for the whole queue rather than
        // once per message.
        val chunk = synchronized(lock) {
            g = gatt
            c = writeCharacteristic
            outgoing.removeFirstOrNull().also { if (it == null) writing = false }
        } ?: return emit(BluetoothState.WRITE_DATA_SUCCEED)
        val link = g
        val characteristic = c
        // A rejected write never gets onCharacteristicWrite, so the chain would stop here; the
        // queue is dropped and ERROR -4 reported instead.
        if (link == null || characteristic == null || !write(link, characteristic, chunk)) {
            synchronized(lock) { resetWrites() }
            emit(BluetoothState.ERROR, "write failed", -4)
        }
    }

    private fun write(g: BluetoothGatt, c: BluetoothGattCharacteristic, chunk: ByteArray): Boolean =
        if (Build.VERSION.SDK_INT >= 33) {
            g.writeCharacteristic(c, chunk, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) == BluetoothStatusCodes.SUCCESS
        } else {
            // WRITE_TYPE_DEFAULT asks for a write with response, which produces the
            // onCharacteristicWrite that drives writeNext.
            c.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            @Suppress("DEPRECATION")
            c.value = chunk
            @Suppress("DEPRECATION")
            g.writeCharacteristic(c)
        }

    private fun receive(chunk: ByteArray) {
        val message = synchronized(lock) {
            incoming.write(chunk)
            val bytes = incoming.toByteArray()
            // Decoded only once the object is whole, and the buffer is cleared so the next message
            // starts empty.
            if (isWholeJson(bytes)) String(bytes).also { incoming.reset() } else null
        } ?: return
        emit(BluetoothState.READ_DATA_SUCCEED, message)
    }

    /** A message is whole once its outermost braces close; braces inside strings do not count. */
    private fun isWholeJson(bytes: ByteArray): Boolean {
        var depth = 0
        var opened = false
        var inString = false
        var escaped = false
        for (b in bytes) {
            // Bytes of multi-byte UTF-8 characters are all 0x80 or above, so they never match the
            // ASCII quote, brace or backslash tested below.
            val ch = b.toInt().toChar()
            when {
                escaped -> escaped = false
                inString && ch == '\\' -> escaped = true
                // Example: {"a":"}"} has its inner brace inside a string, so it is skipped; depth
                // reaches 0 only at the final brace.
                ch == '"' -> inString = !inString
                inString -> {}
                ch == '{' -> { depth++; opened = true }
                ch == '}' -> depth--
            }
        }
        // opened keeps a buffer with no brace yet from counting as whole. A stray leading '}'
        // leaves depth below zero, so that buffer never counts as whole until the link is reset.
        return opened && depth == 0
    }

    private fun resetWrites() {
        outgoing.clear()
        writing = false
    }

    private fun resetLink() {
        resetWrites()
        writeCharacteristic = null
        incoming.reset()
    }

    /** One per connection; callbacks of a link that was replaced or dropped are ignored. */
    private inner class LinkCallback : BluetoothGattCallback() {
        /**
         * Compared by identity, so once a newer link or a disconnect replaces activeCallback,
         * every callback of this one returns early.
         */
        private val active get() = synchronized(lock) { activeCallback === this }

        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            if (!active) return
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                emit(BluetoothState.CONNECTED, g.device.address)
                // If the MTU request cannot be sent, discovery starts at once; otherwise
                // onMtuChanged starts it, keeping one GATT operation in flight at a time.
                if (!g.requestMtu(MTU)) g.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                synchronized(lock) {
                    activeCallback = null
                    if (gatt === g) gatt = null
                    resetLink()
                }
                // close releases this client's registration with the Bluetooth stack, which
                // disconnect alone does not.
                g.close()
                emit(BluetoothState.DISCONNECTED, g.device.address, status)
            }
        }

        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) {
            if (!active) return
            emit(BluetoothState.MTU_CHANGED, "$mtu", status)
            // Discovery follows the MTU exchange whatever its status, so a refused MTU still leads
            // to service discovery.
            g.discoverServices()
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            if (!active) return
            emit(BluetoothState.SERVICES_DISCOVERED, g.device.address, status)
            val service = g.getService(SERVICE_UUID)
            val write = service?.getCharacteristic(WRITE_UUID)
            val notify = service?.getCharacteristic(NOTIFY_UUID)
                ?: return emit(BluetoothState.ERROR, "pairing service not found", -3)
            // The write characteristic is stored only after the notify one is found; a missing one
            // of the two gives ERROR -3.
            synchronized(lock) { writeCharacteristic = write ?: return emit(BluetoothState.ERROR, "pairing service not found", -3) }
            // Enables delivery on this side only; the camera starts sending after the CCCD write
            // below.
            g.setCharacteristicNotification(notify, true)
            val cccd = notify.getDescriptor(CCCD_UUID)
                ?: return emit(BluetoothState.CHARACTERISTIC_FOUNDED, NOTIFY_UUID.toString())
            val enable = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            if (Build.VERSION.SDK_INT >= 33) {
                g.writeDescriptor(cccd, enable)
            } else {
                @Suppress("DEPRECATION")
                cccd.value = enable
                @Suppress("DEPRECATION")
                g.writeDescriptor(cccd)
            }
        }

        override fun onDescriptorWrite(g: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            if (active && descriptor.uuid == CCCD_UUID) {
                // CHARACTERISTIC_FOUNDED is the last setup event; the CCCD write's status becomes
                // its code, so non-zero means the descriptor write did not succeed.
                emit(BluetoothState.CHARACTERISTIC_FOUNDED, descriptor.characteristic.uuid.toString(), status)
            }
        }

        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            if (!active) return
            // Success sends the next queued chunk.
            if (status == BluetoothGatt.GATT_SUCCESS) return writeNext()
            // A failed chunk drops the rest of the queue, so a partly sent message is not resumed.
            synchronized(lock) { resetWrites() }
            emit(BluetoothState.ERROR, "write failed", status)
        }

        override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray) {
            // Only notifications from the notify characteristic feed receive.
            if (active && c.uuid == NOTIFY_UUID) receive(value)
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic) {
            @Suppress("DEPRECATION")
            onCharacteristicChanged(g, c, c.value ?: return)
        }
    }
}
