package com.elneren.stubs.camera

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.elneren.shomecam.core.utils.bluetooth.BluetoothManagerKT
import com.elneren.shomecam.core.utils.wifi.WifiRxManager
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The air between the phone and the simulated cameras, for the tests and the start: feeds
 * Robolectric's Bluetooth and Wi-Fi shadows from BleCameras. Every camera advertises its did; a
 * GATT connection to its address finds its pairing service, what the app writes there reaches the
 * camera and its replies come back as notifications. The phone's Wi-Fi scan shows the home
 * networks and the hotspot of every camera in AP mode; the app's request for a hotspot joins it,
 * with the camera's address as the network's gateway.
 */
class RadioHost(private val app: Application) {
    val cameras = CopyOnWriteArrayList<BleCamera>()

    /** The home networks around the phone: SSID to frequency in MHz. */
    val homeNetworks = LinkedHashMap<String, Int>()

    private val main = Handler(Looper.getMainLooper())
    private val wired = mutableSetOf<String>()
    private val served = mutableSetOf<ConnectivityManager.NetworkCallback>()
    private val adapter get() = BluetoothAdapter.getDefaultAdapter()
    private val wifi get() = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val connectivity get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Volatile
    private var running = false

    /** Turns the phone's Bluetooth and Wi-Fi on, joins it to a home network, and starts the air. */
    fun start(phoneSsid: String) {
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.CAMERA,
        )
        shadowOf(adapter).setEnabled(true)
        @Suppress("DEPRECATION")
        wifi.isWifiEnabled = true
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("\"$phoneSsid\"")
            shadowOf(it).setFrequency(homeNetworks[phoneSsid] ?: 2412)
        })
        // On a camera's hotspot from the start, or else on the home network.
        lease(cameras.firstOrNull { it.camera.apMode && it.name == phoneSsid }?.camera?.apGateway ?: HOME_GATEWAY)
        running = true
        main.post(::tick)
    }

    fun stop() {
        running = false
    }

    private fun tick() {
        if (!running) return
        advertise()
        showNetworks()
        joinHotspots()
        main.postDelayed(::tick, 200)
    }

    private fun advertise() {
        val scanner = adapter.bluetoothLeScanner ?: return
        cameras.forEach { camera ->
            val device = adapter.getRemoteDevice(camera.mac)
            shadowOf(device).setName(camera.name)
            val result = ScanResult(device, null, -50, SystemClock.elapsedRealtimeNanos())
            if (wired.add(camera.mac)) {
                shadowOf(device).setGattConnectionInterceptor { gatt -> connect(camera, gatt) }
                shadowOf(scanner).addScanResult(result)
            }
            shadowOf(scanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
        }
    }

    /** The camera's side of a GATT connection: its pairing service, and its answers as notifications. */
    private fun connect(camera: BleCamera, gatt: BluetoothGatt) {
        val shadow = shadowOf(gatt)
        val write = BluetoothGattCharacteristic(
            BluetoothManagerKT.WRITE_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE,
        )
        val notify = BluetoothGattCharacteristic(
            BluetoothManagerKT.NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ,
        )
        notify.addDescriptor(BluetoothGattDescriptor(BluetoothManagerKT.CCCD_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
        val service = BluetoothGattService(BluetoothManagerKT.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(write)
        service.addCharacteristic(notify)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(notify)
        val phone = shadow.gattCallback
        val received = ByteArrayOutputStream()
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) =
                phone.onConnectionStateChange(g, status, newState)

            override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = phone.onMtuChanged(g, mtu, status)

            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = phone.onServicesDiscovered(g, status)

            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) =
                phone.onDescriptorWrite(g, d, status)

            @Suppress("DEPRECATION")
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                received.write(c.value)
                val text = String(received.toByteArray())
                if (runCatching { JsonParser.parseString(text).asJsonObject }.isSuccess) {
                    received.reset()
                    var delay = 100L
                    camera.handle(text).forEach { reply ->
                        reply.toByteArray().asList().chunked(BluetoothManagerKT.splitSize).forEach { chunk ->
                            main.postDelayed({ phone.onCharacteristicChanged(g, notify, chunk.toByteArray()) }, delay)
                            delay += 10
                        }
                        delay += 200
                    }
                }
                phone.onCharacteristicWrite(g, c, status)
            }
        })
        main.post { shadow.notifyConnection(camera.mac) }
    }

    private fun showNetworks() {
        val home = homeNetworks.map { (ssid, frequency) -> wifiScanResult(ssid, "02:00:00:00:%02x:%02x".format(ssid.length, ssid.hashCode() and 0xff), frequency, "[WPA2-PSK-CCMP][ESS]") }
        val hotspots = cameras.filter { it.camera.apMode }.map { wifiScanResult(it.name, it.mac, 2437, "[ESS]") }
        shadowOf(wifi).setScanResults(home + hotspots)
    }

    @Suppress("DEPRECATION")
    private fun wifiScanResult(ssid: String, bssid: String, frequency: Int, capabilities: String) =
        android.net.wifi.ScanResult().apply {
            SSID = ssid
            BSSID = bssid
            this.frequency = frequency
            this.capabilities = capabilities
            level = -50
        }

    /** Answers the app's request to join a camera's hotspot; its gateway is the camera. */
    private fun joinHotspots() {
        val requests = shadowOf(connectivity).networkCallbacks.filter { it.javaClass.name.startsWith(WifiRxManager::class.java.name) }
        served.retainAll(requests.toSet())
        requests.filter { it !in served }.forEach { callback ->
            val camera = cameras.firstOrNull { it.camera.apMode } ?: return
            served += callback
            lease(camera.camera.apGateway)
            callback.onAvailable(ShadowNetwork.newInstance(100 + served.size))
        }
    }

    /** The phone's lease from [gateway], which the P2P network learns too. */
    private fun lease(gateway: String) {
        shadowOf(wifi).setDhcpInfo(dhcp(gateway))
        P2PLink.phoneGateway = gateway
    }

    companion object {
        /** The phone's lease on the /24 network of [gateway]: address .100 there. */
        @Suppress("DEPRECATION")
        fun dhcp(gateway: String) = DhcpInfo().apply {
            this.gateway = ipv4(gateway)
            netmask = ipv4("255.255.255.0")
            ipAddress = (this.gateway and netmask) or ipv4("0.0.0.100")
        }

        /** An IPv4 address as DhcpInfo holds it, the first byte lowest. */
        private fun ipv4(address: String) = address.split(".").foldIndexed(0) { i, acc, part -> acc or (part.toInt() shl (8 * i)) }

        /** The home network's router: the phone's LAN searches there stay on this machine. */
        const val HOME_GATEWAY = "127.0.1.1"

        /** A preview frame (NV21, luminance first) of the phone camera looking at a QR code of the text. */
        fun qrFrame(text: String, width: Int = 640, height: Int = 480): ByteArray {
            val side = minOf(width, height) * 3 / 4
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
            val frame = ByteArray(width * height * 3 / 2) { 128.toByte() }
            val left = (width - side) / 2
            val top = (height - side) / 2
            for (y in 0 until height) for (x in 0 until width) {
                val inside = x - left in 0 until side && y - top in 0 until side
                frame[y * width + x] = if (inside && matrix[x - left, y - top]) 0 else 255.toByte()
            }
            return frame
        }
    }
}
