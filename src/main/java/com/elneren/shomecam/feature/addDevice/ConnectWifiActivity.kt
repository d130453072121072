/*
 * Collects a Wi-Fi name and password and hands them, with any device extras, to a pairing screen
 * picked by the "searchType" extra. onCreate reads the extras, builds the no-password reminder,
 * the network-picker dialog and its list, then starts a scan. onResume fills the fields from the
 * current network and any password saved under "<ssid>_pw". nextAction checks the input and
 * realNext stores or clears the password, builds the intent and closes this screen. The list of
 * scanned names is one shared list: scan coroutines fill it, the adapter shows it and item clicks
 * read from it.
 */
package com.elneren.shomecam.feature.addDevice

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elneren.shomecam.R
import com.elneren.shomecam.adapter.WifiConfigAdapter
import com.elneren.shomecam.core.utils.wifi.CyCzWifiUtils
import com.elneren.shomecam.core.utils.wifi.CyCzWifiUtils.WifiFrequency
import com.elneren.shomecam.databinding.ActivityConnectWifiBinding
import com.elneren.shomecam.feature.addDevice.appairing.ApPairingActivity
import com.elneren.shomecam.feature.addDevice.bluetooth.BluetoothPairingActivity
import com.elneren.view.MiddleRemindDialog

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConnectWifiActivity : Hilt_ConnectWifiActivity<ConnectWifiViewModel, ActivityConnectWifiBinding>() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_connect_wifi
    }

    private var bleName: String? = null
    private var bleAddr: String? = null
    private var wifiName: String? = null // Wi-Fi名称
    private var devID: String? = null
    /**
     * Stays -1 when the launching intent has no "searchType"; realNext matches only 0 and 1.
     */
    private var searchType: Int = -1

    /**
     * The adapter is built on this same list, so it is only ever changed in place and then
     * announced with notifyDataSetChanged.
     */
    private val wifiData = ArrayList<String>()
    private lateinit var wifiDialog: Dialog
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var wifiAdapter: WifiConfigAdapter
    private lateinit var remindDialog: MiddleRemindDialog
    private lateinit var etWifiPass: EditText
    private var ivEye: ImageView? = null

    @Inject
    lateinit var wifiUtils: CyCzWifiUtils
    /**
     * Stored in seconds, not milliseconds, to match the arithmetic in clickRefresh.
     */
    var lastRefreshTime: Long = 0 // 防连点


    private var frequency = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.vm = mViewModel
        mBinding.act = this
        bleName = intent.getStringExtra("bleName")
        bleAddr = intent.getStringExtra("bleAddr")
        devID = intent.getStringExtra("strDID")
        searchType = intent.getIntExtra("searchType", -1)
        etWifiPass = findViewById(R.id.etWifiPass)
        etWifiPass.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        ivEye = findViewById(R.id.edit_wify_pass_eye)
        // initWifiDialog must run before initAdapter, which reads mRecyclerView from the dialog;
        // in the other order the lateinit field would throw.
        initTipsDialog()
        initWifiDialog()
        initAdapter()
        wifiUtils.startScan()

    }

    val selectSave = ObservableField(true)

    fun clickSave() {
        // A null value counts as true, so the first click then turns saving off.
        selectSave.set(!(selectSave.get() ?: true))
    }

    fun clickSelectWifi() {
        val wifiName = mViewModel.etName.get()?.trim() ?: ""
        // The name typed in the field is handed to the adapter before the scan results are added
        // and the dialog opens.
        wifiAdapter.setWifiName(wifiName)
        getWifiData()
        wifiDialog.show()
    }

    fun backAction() {
        finish()
    }


    var currentWifi: String = "null ssid"
    override fun onResume() {
        super.onResume()
        currentWifi = getWifiSSID()
        // The placeholder from getWifiSSID becomes an empty field, but the adapter still receives
        // the raw placeholder.
        mViewModel.etName.set(if (currentWifi == "null ssid") "" else currentWifi)

        wifiAdapter.setWifiName(currentWifi)
        // With the network "Home" this reads the key "Home_pw"; a network never saved gives an
        // empty password.
        val pwd = mViewModel.preferencesUtils.getString("${currentWifi}_pw", "")

        mViewModel.etPwd.set(pwd)
        wifiAdapter.notifyDataSetChanged()



    }

    fun nextAction() {
        wifiName = mViewModel.etName.get()?.trim()
        if (wifiName.isNullOrEmpty()) {
            Toast.makeText(
                this,
                getString(R.string.add_device_danale_wifi),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val wifiPass = mViewModel.etPwd.get()?.trim() ?: ""
        // The limit counts bytes, not characters. Ten characters of three bytes each make 30 and
        // pass; eleven make 33 and are refused.
        val wifiNameLen = wifiName!!.toByteArray().size

        if (wifiNameLen > 30) {
            showToast(R.string.config_wifi_len_show)

            return
        }
        // The byte check only applies to passwords of two or more characters.
        if (wifiPass.length > 1 && wifiPass.toByteArray().size > 30) {
            showToast(R.string.config_wifi_len_show)
            return
        }
        if (wifiPass.isEmpty()) {
            // An empty password is not refused: the reminder dialog asks, and its confirm button
            // calls realNext with an empty string.
            remindDialog.show(supportFragmentManager, "MiddleRemindDialog")
            return
        }
        realNext(wifiPass)
    }

    @SuppressLint("MissingPermission")
    private fun realNext(wifiPass: String) {


        // Without fine location permission this returns with no message, nothing saved and no
        // navigation.
        if (ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return

        val currentFrequency =
            wifiUtils.checkWifiFrequency(this, wifiName ?: "UNKNOWNAME")

        mViewModel.logManager.logD("current wifiFrequency: ${currentFrequency}")
        val intent = Intent()

        // With saving off the stored entry is overwritten with an empty string, so the next
        // onResume for that network shows no password.
        wifiName?.let {
            mViewModel.preferencesUtils.putString(
                "${it}_pw",
                if (selectSave.get() == true) wifiPass else ""
            )
        }
        // 0: bluetooth pairing, 1: AP pairing
        when (searchType) {
            0 -> {
                intent.setClass(this, BluetoothPairingActivity::class.java)
                bleAddr?.let { intent.putExtra("bleAddr", it) }
                bleName?.let { intent.putExtra("bleName", it) }
                devID?.let { intent.putExtra("strDID", it) }

                // The frequency is sent as a number: 2.4 GHz is 1, 5 GHz is 2, dual band is 3 and
                // unknown is 0.
                when (currentFrequency) {
                    WifiFrequency.FREQUENCY_24GHZ -> {
                        intent.putExtra("frequency", 1)
                    }

                    WifiFrequency.FREQUENCY_5GHZ -> {
                        intent.putExtra("frequency", 2)
                    }

                    WifiFrequency.DUAL_BAND -> {
                        intent.putExtra("frequency", 3)
                    }

                    WifiFrequency.UNKNOWN -> {
                        intent.putExtra("frequency", 0)
                    }


                }


            }


            1 -> {
                intent.setClass(this, ApPairingActivity::class.java)
                // The AP model string is passed on unchanged from the intent that opened this
                // screen.
                intent.putExtra("SelectApModel", getIntent().getStringExtra("SelectApModel"))
            }
        }

        // These extras are added for every search type, after the type-specific ones.
        wifiName?.let { intent.putExtra("wifiName", it) }
        intent.putExtra("wifiPass", wifiPass)
        startActivity(intent)

        // This screen closes after the pairing screen starts, so going back from pairing does not
        // return here.
        finish()
    }

    private fun getWifiSSID(): String {
        val wifi = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // This placeholder is also returned while Wi-Fi is off, and onResume leaves the name
        // field empty for it.
        var ssId = "null ssid"
        // With Wi-Fi off, the placeholder is returned without reading connection info.
        if (wifi.isWifiEnabled) {
            val wifiInfo = wifi.connectionInfo
            ssId = wifiInfo.ssid
            // The platform reports UTF-8 SSIDs in double quotes, so "\"Home\"" becomes Home.
            if (ssId.startsWith("\"") && ssId.endsWith("\"")) {
                ssId = ssId.substring(1, ssId.length - 1)
            }
            // When the SSID is hidden, the configured network with the same networkId is looked
            // up. A null list or no match gives the placeholder.
            if (ssId.contains("null ssid") || ssId == WifiManager.UNKNOWN_SSID) {
                val wifiId = wifiInfo.networkId
                val configuredNetworks = wifi.configuredNetworks ?: return "null ssid"
                val selectedNetwork = configuredNetworks.find { wifiConfiguration ->
                    wifiConfiguration.networkId == wifiId
                }
                if (selectedNetwork != null) {
                    ssId = selectedNetwork.SSID
                } else {
                    ssId = "null ssid"
                }
            }

            // SSIDs from the configured networks are quoted too, so they are stripped a second
            // time.
            if (ssId.startsWith("\"") && ssId.endsWith("\"")) {
                ssId = ssId.substring(1, ssId.length - 1)
            }
        }

        return ssId
    }


    private fun initTipsDialog() {
        remindDialog = MiddleRemindDialog()
            .setTitle(getString(R.string.tip_reminder))
            .setContent(getString(R.string.confirm_wifi_no_pwd))
            .setConfirmText(getString(R.string.sure))
            .setConfirmAction {
                remindDialog.dismiss()
                // The dialog is closed first, then the flow continues with an empty password.
                realNext("")

            }
            .setCancelText(getString(R.string.cancel))
            .setCancelAction { remindDialog.dismiss() }
    }

    fun clickRefresh() {
        val currentTime = System.currentTimeMillis() / 1000
        // Taps less than three whole seconds apart are ignored. A last refresh at 100 and a tap at
        // 102 gives 2, so nothing happens.
        if (currentTime - lastRefreshTime < 3) {
            return
        }
        lastRefreshTime = currentTime
        // The list is emptied before the rescan so the new results replace the old ones instead of
        // being added to them.
        wifiData.clear()
        wifiAdapter.notifyDataSetChanged()
        lifecycleScope.launch {
            this@ConnectWifiActivity.runOnUiThread { showLoadingDialog() }
            wifiUtils.startScan()
            // The loading dialog covers a fixed three-second wait for the scan, after which the
            // results are read.
            delay(3000)

            // getWifiData starts its own coroutine and returns at once, so the loading dialog may
            // close before the list updates.
            getWifiData()
            this@ConnectWifiActivity.runOnUiThread { dismissLoadingDialog() }
        }
    }

    private fun initWifiDialog() {
        wifiDialog = Dialog(this, R.style.customDialog)
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        wifiDialog.setContentView(R.layout.dialog_config_wifi)
        val display = wm.defaultDisplay
        val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            (display.width * 0.95).toInt(),
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        wifiDialog.findViewById<View>(R.id.clView).layoutParams = layoutParams
        wifiDialog.findViewById<TextView>(R.id.tv_refresh).setOnClickListener {

            clickRefresh()
        }
        mRecyclerView = wifiDialog.findViewById(R.id.rv_wifi)
        wifiDialog.findViewById<View>(R.id.tvCancel).setOnClickListener {

            wifiDialog.dismiss()
        }
    }

    private fun getWifiData() {
        mViewModel.viewModelScope.launch {
            wifiUtils.getScanWifiResult(true).forEach {
                // Names that are blank after trimming are skipped; all others are added to the
                // shared list in scan order.
                if (TextUtils.isEmpty(it.wifiName.trim())) return@forEach
                mViewModel.logManager.logD("scanResult: ${it.wifiName} frequency: ${it.frequency}")
                wifiData.add(it.wifiName)
            }
            // Duplicates are removed in place so the adapter's list object stays the same.
            removeDuplicate(wifiData)
            wifiAdapter.notifyDataSetChanged()
        }
    }

    private fun initAdapter() {
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mRecyclerView.layoutManager = layoutManager
        wifiAdapter = WifiConfigAdapter(this, wifiData,
            object : WifiConfigAdapter.OnItemClickListener {
                override fun onClick(pos: Int, view: View) {
                    // Choosing a network closes the picker, puts its name in the field, loads any
                    // saved password and turns saving back on.
                    wifiDialog.dismiss()
                    wifiAdapter.setWifiName(wifiData[pos])
                    mViewModel.etName.set(wifiData[pos])

                    val pwd = mViewModel.preferencesUtils.getString("${wifiData[pos]}_pw", "")
                    selectSave.set(true)
                    etWifiPass.setText(pwd)

                }
            })
        mRecyclerView.adapter = wifiAdapter
    }

    override fun initObserve() {}

    companion object {
        // Removes duplicates in place, keeping the first occurrence order
        private fun removeDuplicate(list: ArrayList<String>): ArrayList<String> {
            // For example, [A, B, A] becomes [A, B].
            val set = LinkedHashSet(list)
            list.clear()
            list.addAll(set)
            return list
        }
    }
}
