package com.google.zxing.activity

import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import com.elneren.remotedevice.cmd.ShareDeviceModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.json.TCGson
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.databinding.ActivityScannerBinding
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Scans the share QR code another owner generated for a camera: the back camera's preview frames
 * are decoded with zxing into a ShareDeviceModel, which CaptureViewModel checks and adds.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint
class CaptureActivity : Hilt_CaptureActivity<CaptureViewModel, ActivityScannerBinding>(),
    SurfaceHolder.Callback, Camera.PreviewCallback {

    @Inject
    lateinit var logManager: LogManager

    private var camera: Camera? = null
    private val decoder = Executors.newSingleThreadExecutor()

    @Volatile
    private var busy = false

    override fun getLayoutRes(): Int = R.layout.activity_scanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.act = this
        mBinding.vm = mViewModel
    }

    override fun initObserve() {
        mViewModel.checkQRCodeResult.observe(this) { result ->
            result.getContentIfNotHandled()?.let { (ok, model) ->
                if (!ok) {
                    showToast(R.string.scan_er)
                    busy = false
                    return@let
                }
                mViewModel.addDevice(model.deviceName, model.did, model.shareUser, model.sharePwd, model.ppSvr)
            }
        }
        mViewModel.addDeviceResult.observe(this) { result ->
            result.getContentIfNotHandled()?.let { (ok, message) ->
                if (ok) {
                    showToast(R.string.add_share_device_succeed)
                    gotoFirstPage()
                } else {
                    showToast(message)
                    busy = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val holder = mBinding.scannerView.holder
        holder.addCallback(this)
        if (holder.surface?.isValid == true) startCamera(holder)
    }

    override fun onPause() {
        super.onPause()
        mBinding.scannerView.holder.removeCallback(this)
        stopCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        decoder.shutdownNow()
    }

    override fun surfaceCreated(holder: SurfaceHolder) = startCamera(holder)

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) = stopCamera()

    private fun startCamera(holder: SurfaceHolder) {
        if (camera != null) return
        camera = runCatching {
            Camera.open().apply {
                setDisplayOrientation(90)
                setPreviewDisplay(holder)
                setPreviewCallback(this@CaptureActivity)
                startPreview()
            }
        }.onFailure { logManager.logE("open camera failed: ${it.message}") }.getOrNull()
    }

    private fun stopCamera() {
        camera?.apply {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        val size = runCatching { camera?.parameters?.previewSize }.getOrNull() ?: return
        if (data == null || busy) return
        busy = true
        decoder.execute {
            val model = decodeShareQr(data, size.width, size.height)
            runOnUiThread {
                when {
                    model == null -> busy = false
                    // The sharer's phone stamps the moment the code stops being valid (seconds).
                    model.expiredTime < System.currentTimeMillis() / 1000 -> {
                        showToast(R.string.qrcode_expired)
                        mBinding.root.postDelayed({ busy = false }, 2000)
                    }
                    else -> mViewModel.checkQRCode(model)
                }
            }
        }
    }

    fun backAction() {
        finish()
    }

    companion object {
        /** The share model in a preview frame (NV21, luminance first), or null when none is there. */
        fun decodeShareQr(frame: ByteArray, width: Int, height: Int): ShareDeviceModel? {
            val source = PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false)
            val text = runCatching {
                QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)).text
            }.getOrNull() ?: return null
            return runCatching {
                TCGson.fromJson(text, ShareDeviceModel::class.java).also { require(it.did.isNotEmpty() && it.shareUser.isNotEmpty()) }
            }.getOrNull()
        }
    }
}
