/*
 * Scans for nearby Bluetooth cameras, lists the matching ones in a bottom-sheet dialog and opens
 * Wi-Fi setup for the device the user picks. onCreate binds the activity and view model to the
 * layout and shows the scan dialog at once. It then collects the Bluetooth manager's device flow
 * on the IO dispatcher while the activity is started, and switches to the main thread to add each
 * device that passes the name filter. onStart and onStop start and stop the scan over the same
 * window, and showScanDialog restarts it when the dialog is shown again. Permission-gated buttons
 * open QR scanning or AP pairing instead.
 */
package com.elneren.shomecam.feature.addDevice

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.zxing.activity.CaptureActivity
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.bluetooth.BleDevice
import com.elneren.shomecam.databinding.ActAddDeviceBinding
import com.elneren.shomecam.feature.addDevice.appairing.SearchApPairingDeviceActivity
import com.elneren.view.BottomScanResultDialog
import com.elneren.view.MiddleRemindDialog
import com.zw.pairingnetwork.PairingConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AddDeviceActivity : Hilt_AddDeviceActivity<AddDeviceViewModel, ActAddDeviceBinding>() {
    override fun getLayoutRes(): Int = R.layout.act_add_device
    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var scanDialog: BottomScanResultDialog
    /**
     * Each entry is a map built by addBtCamera, and checkBtInfo reads its "cameraid" key to reject
     * duplicates.
     */
    private val btItems = ArrayList<Map<String, Any>>()

    override fun initObserve() {
        mViewModel.openBleRemindLD.observe(this) {
            it?.getContentIfNotHandled()?.let {
                scanDialog.showOpenBle(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.act=this
        mBinding.vm=mViewModel


        scanDialog = BottomScanResultDialog(
            attachContext = this,
            listener = object : BottomScanResultDialog.ItemClickListener {
                override fun onItemClick(device: BleDevice) {
                    handleDeviceClick(device)
                }
            }).apply {
            show(supportFragmentManager, "BottomScanResultDialog")
        }


        // repeatOnLifecycle starts a fresh collection each time the activity reaches STARTED and
        // cancels it when the activity stops, which matches the startScan and stopScan calls in
        // onStart and onStop.
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Only keep devices whose name ends in a valid device id with an allowed prefix
                mViewModel.bluetoothManager.devices
                    .filter { device ->
                        val name = device.name
                        if (name.isEmpty()) return@filter false
                        // Hyphens are removed before the length and pattern checks. For example,
                        // "AB-12345-ABCDE" becomes "AB12345ABCDE" (12 chars), and its last 10
                        // chars "12345ABCDE" are five digits followed by five letters, so it
                        // passes.
                        val cleanName = name.replace("-", "")
                        if (cleanName.length < 10) return@filter false

                        val deviceIdPart = cleanName.takeLast(10)
                        val deviceIdPattern = Regex("^\\d{5}[A-Za-z]{5}$")

                        if (!deviceIdPattern.matches(deviceIdPart)) {
                            return@filter false
                        }
                        // The prefix test runs on the original name, hyphens included. An empty
                        // prefix list accepts every name that passed the pattern.
                        val prefixes = PairingConfig.usefulDeviceIdPrefix
                        prefixes.isEmpty() || prefixes.any { prefix ->
                            name.startsWith(prefix)
                        }
                    }.collect { device ->
                        withContext(Dispatchers.Main) {
                            mViewModel.logManager.logD("${device.name} ${device.macAddress}")
                            if (!TextUtils.isEmpty(device.name)) {
                                // A device that arrives while the dialog is not attached is only
                                // logged. It is not queued, so it appears in the dialog only if it
                                // is emitted again.
                                if (scanDialog.isAdded) {
                                    scanDialog.addDevice(device)
                                    return@withContext
                                }
                            }

                        }
                    }
            }
        }
        mBinding.lottieScanning.setAnimation("Searching.json")
        mBinding.lottieScanning.loop(true); // 设置循环播放
        mBinding.lottieScanning.setSpeed(0.5f)   // 设置播放速度为 0.5 倍
        mBinding.lottieScanning.playAnimation();
    }


    private fun handleDeviceClick(device: BleDevice) {
      navigateToConnectWifiActivity(device)
    }

    private lateinit var remindDialog: MiddleRemindDialog
    private fun showPowerSaveModeDialog(device: BleDevice) {
        // Confirm opens the system battery-optimization settings and dismisses the dialog. Cancel
        // goes on to Wi-Fi setup with the same device.
        remindDialog = MiddleRemindDialog()
            .setTitle(getString(R.string.tip_reminder))
            .setContent(getString(R.string.phone_low_power_mode_remind))
            .setConfirmText(getString(R.string.go_to_close))
            .setConfirmAction {
                val intent=Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                startActivity(intent)
                remindDialog.dismiss()
            }
            .setCancelText(getString(R.string.select_igonre))
            .setCancelAction {
                navigateToConnectWifiActivity(device)
            }
        remindDialog.show(supportFragmentManager, "remindDialog")
    }


    private fun navigateToConnectWifiActivity(device: BleDevice) {
        val intent = Intent(this, ConnectWifiActivity::class.java).apply {
            // The Bluetooth name is passed as the device id, next to a fixed "camera" label and
            // searchType 0.
            putExtra("strDID", device.name)
            putExtra("bleAddr", device.macAddress)
            putExtra("bleName", "camera")
            putExtra("searchType", 0)
        }
        startActivity(intent)
    }

     override fun onDestroy() {
        super.onDestroy()
        mBinding.lottieScanning.cancelAnimation()
    }

    fun gotoAPConfigWifiPage(){
        // Navigation happens only when the check returns true.
        if (permissionUtil.checkAndRequestPermissions(permissionUtil.wifiPermissions)) {
            val intent = Intent(this, SearchApPairingDeviceActivity::class.java)
            startActivity(intent)
        }
    }


    fun gotoScanPage(){
        if (permissionUtil.checkAndRequestPermissions(permissionUtil.cameraPermissions)) {
            val intent = Intent(this, CaptureActivity::class.java)
            startActivity(intent)
        }

    }

    override fun onStop() {
        super.onStop()
        mViewModel.stopScan()
    }

    override fun onStart() {
        super.onStart()
        mViewModel.startScan()
    }

    fun showScanDialog(){
        // The isAdded guard keeps the same fragment from being shown twice.
        if (!scanDialog.isAdded){
            scanDialog.show(supportFragmentManager, "BottomScanResultDialog")
            // Restart scanning so the freshly shown dialog gets populated
            lifecycleScope.launch(Dispatchers.IO) {
                // Stopping, waiting 1500 ms and starting again makes the scanner report devices
                // afresh for the newly shown list.
                mViewModel.stopScan()
                delay(1500)
                mViewModel.startScan()
            }
        }
    }


    /**
     * Returns false and adds nothing when did is already stored. Otherwise it numbers the name by
     * position: with two items stored, "cam" is saved as "cam 3".
     */
    private fun addBtCamera(mac: String, name: String, did: String): Boolean {
        if (!checkBtInfo(did)) return false
        val btInfo = HashMap<String, Any>()
        btInfo["camera_mac"] = mac
        btInfo["camera_name"] = name + " " + (btItems.size + 1)
        btInfo["cameraid"] = did
        btItems.add(btInfo)
        return true
    }

    private fun checkBtInfo(did: String?): Boolean {
        var canAdd = true
        for (i in btItems.indices) {
            // The String cast holds because addBtCamera always stores a String under "cameraid". A
            // null did never equals a stored id, so it is always accepted.
            if (did == btItems[i]["cameraid"] as String) {
                canAdd = false
                break
            }
        }
        return canAdd
    }

    fun backAction() {
        finish()
    }
    fun gotoAPDirectionPage() {
    }


}
