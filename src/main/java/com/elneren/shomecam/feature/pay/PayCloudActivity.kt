/*
 * Hosts a web order page and pays for the chosen item through WeChat Pay or Alipay. The page calls
 * the AndroidBridge object: onPayment parses a PayModel and opens a bottom dialog, and the chosen
 * option asks PayCloudViewModel for an order, whose wxPayModel or aliPayModel event then drives
 * handleWxPay or handleAliPay. A successful Alipay result, or a WeChat result from
 * AppViewModel.wxPayUpdated, leads to checkDeviceOrder and openAlarm on the ViewModel with the
 * camera id. A checkCloudStatus event finishes the screen, while a true activateSucceed event goes
 * to the first page.
 */
package com.elneren.shomecam.feature.pay

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.google.gson.reflect.TypeToken
import com.elneren.shomecam.AppViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.json.TCGson
import com.elneren.shomecam.databinding.ActPayCloudBinding
import com.elneren.shomecam.http.NetworkAliPayModel
import com.elneren.shomecam.http.NetworkWxPayModel
import com.elneren.shomecam.widget.showToast
import com.elneren.view.BottomSelectDialog
import com.elneren.view.MiddleOneInputDialog
import com.elneren.view.SelectModel
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt entry point; the generic arguments fix the types of mViewModel and mBinding, which the base
 * class provides.
 */
@AndroidEntryPoint
class PayCloudActivity : Hilt_PayCloudActivity<PayCloudViewModel, ActPayCloudBinding>() {
    private lateinit var selectDialog: BottomSelectDialog
    @JvmField
    var strDid: String? = null
    private lateinit var payOptions: List<SelectModel>
    private var oneInputDialog: MiddleOneInputDialog? = null
    /**
     * Item most recently sent by the web page through onPayment; the dialog choice reads it, and
     * while it is null either choice only shows a toast.
     */
    var newestPayModel: PayModel? = null
    private lateinit var appViewModel: AppViewModel

    override fun getLayoutRes(): Int {
        return R.layout.act_pay_cloud
    }


    /**
     * Each observer reads its event through getContentIfNotHandled and does nothing on null;
     * activateSucceed acts only when its content is true.
     */
    override fun initObserve() {
        mViewModel.wxPayModel.observe(this) { event ->
            event.getContentIfNotHandled()?.let { handleWxPay(it) }
        }
        mViewModel.aliPayModel.observe(this) { event ->
            event.getContentIfNotHandled()?.let { handleAliPay(it) }
        }
        mViewModel.activateSucceed.observe(this) { event ->
            event.getContentIfNotHandled()?.takeIf { it }?.let {
                gotoFirstPage()
            }

        }
        mViewModel.checkCloudStatus.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                navigateToCloudActivity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so strDid is already set while the base class's onCreate
        // runs; the copy into the ViewModel below is skipped when the extra is missing.
        strDid = intent.getStringExtra("cameraid")
        super.onCreate(savedInstanceState)
        mBinding.act = this
        mBinding.vm = mViewModel
        strDid?.let { mViewModel.strDid = it }

        appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        // ViewModelProvider(this) scopes this AppViewModel to this activity instance.
        // The WeChat result LiveData is shared by every AppViewModel, so a result is acted on once
        // and an earlier one is not taken up again when the screen opens.
        appViewModel.wxPayUpdated.observe(this) { event ->
            event.getContentIfNotHandled() ?: return@observe
            // A WeChat result shows the loading dialog and then runs the same order check and
            // alarm call as a successful Alipay payment.
            showLoadingDialog()
            mViewModel.checkDeviceOrder(strDid ?: "")
            mViewModel.openAlarm(strDid ?: "")
        }

        // Option ids and list order match the positions handled in the dialog callback: 0 is
        // WeChat Pay, 1 is Alipay.
        payOptions = listOf(
            SelectModel(0, getString(R.string.order_form_wxpay), iconRes = R.drawable.order_play_wx),
            SelectModel(1, getString(R.string.order_form_alipay), iconRes = R.drawable.order_play_ali)
        )
        // Any position other than 0 or 1 only dismisses the dialog; the dialog is dismissed after
        // every choice, the toast case included.
        selectDialog = BottomSelectDialog(payOptions, -1) { position, item ->
            when (position) {
                0 -> newestPayModel?.let {
                    mViewModel.requestWxPay(it.spuId.toString(), "goodcamandroid")
                } ?: showToast(getString(R.string.please_select_goods), this)

                1 -> newestPayModel?.let {
                    mViewModel.requestAliPay(it.spuId.toString(), "goodcamandroid")
                } ?: showToast(getString(R.string.please_select_goods), this)
            }
            selectDialog.dismiss()
        }

        initWebView()
        // clearCache(true) also drops the WebView's disk cache, so the order page is fetched again
        // instead of served from an older copy.
        mBinding.wvWeb.clearCache(true)
        // The page gets the camera id, the platform name and the device's language code, for
        // example en for English.
        val orderUrl = "https://pay.paysite.example/?userId=13&deviceId=${strDid}&platform=android&language=" +
                Locale.getDefault().language+"&appname="+"goodcam"
        mBinding.wvWeb.loadUrl(orderUrl)

        mBinding.wvWeb.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun onPayment(jsonData: String) {
                //开始支付
                mViewModel.logManager.logD("jsonData: $jsonData")
                // Each onPayment call replaces newestPayModel with the parsed JSON before the
                // dialog opens, so the dialog pays for the latest item sent.
                newestPayModel = TCGson.fromJson<PayModel>(jsonData, object : TypeToken<PayModel>() {}.type)
                confirmClick()
            }

            @JavascriptInterface
            fun onBack() {
                backAction()
            }

            @JavascriptInterface
            fun openUrl(_url: String) {

                val api =
                    WXAPIFactory.createWXAPI(this@PayCloudActivity, "WX_APP_ID_PLACEHOLDER")
                api.registerApp("WX_APP_ID_PLACEHOLDER")
                val req = WXOpenCustomerServiceChat.Req()
                req.corpId = ""               // 企业微信的corpId
                req.url = _url      // 客服URL
                api.sendReq(req)
            }
        }, "AndroidBridge")
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webSettings = mBinding.wvWeb.settings
        // JavaScript must be on for the page to call the AndroidBridge methods; DOM storage lets
        // the page use localStorage and sessionStorage.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to a browser.
        mBinding.wvWeb.webViewClient = WebViewClient()
        mBinding.wvWeb.webChromeClient = WebChromeClient()
        webSettings.allowFileAccess = false
        webSettings.allowUniversalAccessFromFileURLs = false
    }
    fun backAction() {
        finish()
    }

    fun confirmClick() {
        // Opens the payment method dialog; its callback reads newestPayModel, so that must be set
        // first, as onPayment does.
        selectDialog.show(supportFragmentManager, "selectDialog")
    }

    /**
     * 微信支付
     */
    private fun handleWxPay(wxData: NetworkWxPayModel) {
        // Every PayReq field is copied one to one from the server's order response; sendReq hands
        // it to WeChat, and this screen handles the outcome in the wxPayUpdated observer set up in
        // onCreate.
        val req = PayReq()
        val iwxapi =
            WXAPIFactory.createWXAPI(this@PayCloudActivity, "WX_APP_ID_PLACEHOLDER", false)
        req.appId = wxData.appid
        req.partnerId = wxData.partnerid
        req.prepayId = wxData.prepayid
        req.packageValue = wxData.wxPackage
        req.nonceStr = wxData.noncestr
        req.timeStamp = wxData.timestamp
        req.sign = wxData.sign
        iwxapi.sendReq(req)
    }

    /**
     * 阿里支付
     */
    private fun handleAliPay(aliData: NetworkAliPayModel) {
        lifecycleScope.launch {
            // payV2 blocks until the Alipay flow ends, so it runs on the IO dispatcher; true asks
            // the SDK to show its loading indicator.
            withContext(Dispatchers.IO) {
                aliData.orderInfo?.let { data ->
                    val payTask = PayTask(this@PayCloudActivity)
                    val result = payTask.payV2(data, true)
                    mViewModel.logManager.logD("resultStatus: ${result["resultStatus"]}")
                    // 判断支付结果
                    result["resultStatus"]?.let { status ->
                        if (status == "9000") {
                            //支付成功
                            mViewModel.checkDeviceOrder(strDid ?: "")
                            mViewModel.openAlarm(strDid ?: "")
                        }
                    }
                } ?: mViewModel.showToast.postValue(Event(R.string.error_network))
            }
        }


    }

    private fun navigateToCloudActivity() {
        // Only finish is called; no result is set for the caller.
        finish()
    }
}
