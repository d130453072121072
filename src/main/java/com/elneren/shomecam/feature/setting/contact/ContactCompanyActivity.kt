/*
 * Shows a support-contact screen for one camera, whose id comes from the "cameraid" extra. The
 * copy action asks the view model to build the contact text, which returns through infoLD and is
 * placed on the clipboard. clickContact either opens a web page or looks up the contact model with
 * id 1 and opens a WeChat customer-service chat through the OpenSDK.
 */
package com.elneren.shomecam.feature.setting.contact

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.json.TCGson
import com.elneren.shomecam.databinding.ActContactCompanyBinding
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactCompanyActivity :
    Hilt_ContactCompanyActivity<ContactCompanyViewModel, ActContactCompanyBinding>() {

    override fun getLayoutRes() = R.layout.act_contact_company

    lateinit var did: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so did is set before any base-class setup runs; a missing
        // extra becomes an empty string.
        did = intent.getStringExtra("cameraid") ?: ""
        super.onCreate(savedInstanceState)
        // Exposes the activity and view model to the layout so it can reach the click handlers and
        // bound data.
        mBinding.act = this
        mBinding.vm = mViewModel

        mViewModel.initDate(did)
    }

    override fun initObserve() {
        mViewModel.infoLD.observe(this) {
            // Copy and toast run only when contentIfNotHandled returns non-null text.
            it.contentIfNotHandled?.let { text ->
                val clipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("label", text)
                clipboardManager.setPrimaryClip(clipData)

                showToast(R.string.setting_device_copy_message_succeed)
            }

        }
    }

    fun clickCopyDeviceMessage() {
        // The result arrives asynchronously through infoLD, observed in initObserve.
        mViewModel.generateContactServiceModel()
    }

    fun clickContact() {
        if ("goodcam".contains("carecam")) {
            var browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://customer-service.example/?appName=goodcam")
            );
            startActivity(browserIntent)
        } else {

            mViewModel.logManager.logD("mViewModel.models: ${TCGson.toJson(mViewModel.models)}")
            // If models is null or has no entry with id 1, nothing happens and the user gets no
            // feedback.
            mViewModel.models?.find {
                it.id == 1
            }?.let {
                mViewModel.logManager.logD("BuildConfig.WX_APP_ID: ${WX_APP_ID},target.contact: ${it.contact}, target.url: ${it.url}")

                val api = WXAPIFactory.createWXAPI(this, WX_APP_ID)
                // Registers with the same app id used to create the API before sending the
                // request.
                api.registerApp(WX_APP_ID)
                val req = WXOpenCustomerServiceChat.Req()
                req.corpId = it.contact//企业ID or corpId
                req.url = it.url//客服URL or url
                api.sendReq(req)

            }
        }
    }

    fun clickBack() {
        finish()
    }

    companion object {
        /**
         * Used both when creating the API and when registering the app.
         */
        private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
    }
}
