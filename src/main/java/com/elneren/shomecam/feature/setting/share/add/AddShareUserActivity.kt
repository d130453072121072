/*
 * Collects the share's name, rights and validity and asks the view model to create the share. The
 * returned ShareDeviceModel is shown as a QR code in a dialog. The rights switches follow
 * shareAuth through bindPermissionSwitches, and expiredIndex moves a check mark over three icons.
 * The model is turned to JSON with TCGson and drawn into a square bitmap; saving writes that
 * bitmap as PNG to the screenshot path. Either dialog button closes the page.
 */
package com.elneren.shomecam.feature.setting.share.add

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.elneren.remotedevice.cmd.ShareDeviceModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.json.TCGson
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.databinding.ActAddShareUserBinding
import com.elneren.shomecam.feature.setting.share.bindPermissionSwitches
import com.elneren.view.ShowImageDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream

/**
 * Shares the camera with one more user: a name, the rights and how long the code stays valid,
 * then a QR code of the share for the other phone to scan, which can be saved to the album.
 */
@AndroidEntryPoint
class AddShareUserActivity : Hilt_AddShareUserActivity<AddShareUserViewModel, ActAddShareUserBinding>() {

    private var qrDialog: ShowImageDialog? = null

    override fun getLayoutRes() = R.layout.act_add_share_user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.act = this
        mBinding.vm = mViewModel
        // Must be set before generateQrCode, which sends it to the repository.
        mViewModel.did = intent.getStringExtra("cameraid").orEmpty()
        bindPermissionSwitches(
            this,
            listOf(mBinding.svPermissionLive, mBinding.svPermissionPlayback, mBinding.svPermissionSetting),
            mViewModel.shareAuth
        ) { mViewModel.selectPermission(it) }
    }

    override fun initObserve() {
        // Only the icon at the chosen index is visible. INVISIBLE rather than GONE keeps the
        // others' space, so the layout does not shift.
        mViewModel.expiredIndex.observe(this) { index ->
            listOf(mBinding.ivQrcodeExpiredTime1, mBinding.ivQrcodeExpiredTime2, mBinding.ivQrcodeExpiredTime3)
                .forEachIndexed { i, check -> check.visibility = if (i == index) View.VISIBLE else View.INVISIBLE }
        }
        // The model is taken from the Event through contentIfNotHandled, so an event already
        // handled does not open another dialog.
        mViewModel.shareModel.observe(this) { event -> event.contentIfNotHandled?.let { showQrCode(it) } }
    }

    fun clickBack() {
        finish()
    }

    fun clickGenerate() {
        // Trimmed here, so a name of only spaces reaches the view model as blank and is refused
        // there with a toast.
        mViewModel.generateQrCode(mBinding.editName.text.toString().trim())
    }

    private fun showQrCode(model: ShareDeviceModel) {
        val bitmap = qrBitmap(TCGson.toJson(model))
        qrDialog = ShowImageDialog(bitmap).setConfirmAction {
            // Named after the share user, so a second save for the same user overwrites the
            // earlier file.
            val file = File(PathUtils(applicationContext).getScreenshotPath("share_${model.shareUser}.png"))
            // PNG is lossless, so the quality of 100 has no effect; use closes the stream even if
            // compress throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            showToast(R.string.save_qr_succeed_remind)
            qrDialog?.dismiss()
            finish()
        }.setCancelAction {
            // The share stays on the camera; only the picture is not kept.
            showToast(R.string.donot_save_qr_remind)
            qrDialog?.dismiss()
            finish()
        }
        qrDialog?.show(supportFragmentManager, "shareQrCode")
    }

    private fun qrBitmap(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        // Row-major fill: index it maps to column it % QR_SIZE and row it / QR_SIZE. For example,
        // 481 is column 1 of row 1, and 479 is the last column of row 0.
        val pixels = IntArray(QR_SIZE * QR_SIZE) { if (matrix.get(it % QR_SIZE, it / QR_SIZE)) Color.BLACK else Color.WHITE }
        // ARGB_8888 takes the packed int colours as they are, fully opaque black and white.
        return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888)
    }

    private companion object {
        /**
         * Side in pixels of both the encoded matrix and the bitmap, so each of the 230400 pixels
         * maps to one matrix cell.
         */
        const val QR_SIZE = 480
    }
}
