/*
 * Receives WeChat Pay results and passes them to the UI, and also offers background HTTP fetches
 * whose results come back through a Handler. The WeChat SDK delivers each response through
 * handleIntent, which runs in onCreate and again in onNewIntent and calls onResp. For payment
 * responses, onResp shows a toast and, on success, posts the openId to AppViewModel; it then
 * finishes the activity. The companion's sendWxAPI and getImage each start an HttpsThread, which
 * reads the URL and sends a Message whose what is the caller's msgTag. With GET_IMG the body's
 * bytes go under "imgdata"; any other tag sends the body as text under "result".
 */
package com.elneren.shomecam.feature.pay.wxapi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.elneren.shomecam.AppViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

@AndroidEntryPoint
class WXPayEntryActivity : Hilt_WXPayEntryActivity(), IWXAPIEventHandler {

    private lateinit var appViewModel: AppViewModel
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider(this) ties the instance to this activity's ViewModelStore, so the
        // value posted in onResp goes to whoever observes that instance.
        appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // handleIntent parses the SDK's intent and calls back onResp or onReq on this handler.
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent, which is then handled exactly as in
        // onCreate.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    // errCode: 0 success, -2 user cancelled, anything else failed
    override fun onResp(resp: BaseResp) {
        showText("onPayFinish, errCode = " + resp.errCode)
        when (resp.errCode) {
            0 -> {

            }
            -2 -> {

            }
            else -> {

            }
        }

        // 5: pay-by-WeChat response
        if (resp.type == 5) {
            // For example, errCode 0 shows the success toast and posts, -2 shows the cancel toast,
            // and any other code, such as -1, shows the failure toast.
            when (resp.errCode) {
                0 -> {
                    showToast(this, getString(R.string.pay_succeed))
                    // postValue can be called from any thread; observers of wxPayUpdated get the
                    // openId wrapped in an Event, "" when the response carries none, so that
                    // getContentIfNotHandled tells a new result from one already handled.
                    appViewModel.wxPayUpdated.postValue(Event(resp.openId.orEmpty()))
                }

                -2 -> {
                    showToast(this, getString(R.string.cancel_pay))
                }

                else -> {
                    showToast(this, getString(R.string.pay_failed))
                }
            }
        }
        // Runs for every response type, so the activity never stays open after handling a
        // response.
        finish()
    }

    override fun onReq(req: BaseReq) {

    }

    /**
     * Only writes to the debug log; nothing is shown on screen.
     */
    fun showText(info: String) {
        Log.d(TAG, info)
    }

    companion object {

        private const val TAG = "czcw-WXPayEntryActivity"

        // 微信專用请求方式
        fun sendWxAPI(
            handler: Handler,
            url: String, msgTag: Int
        ) {
            // Each call starts a new thread; the result arrives on the thread of the handler's
            // Looper, not on the caller's thread.
            val one = HttpsThread(handler, url, msgTag)
            one.start()
        }

        // 获取图片
        fun getImage(handler: Handler, url: String, msgTag: Int) {
            // Same as sendWxAPI: the branch actually taken in run depends only on msgTag, so the
            // tag must be GET_IMG to get bytes.
            val one = HttpsThread(handler, url, msgTag)
            one.start()
        }

        /**
         * 微信专用HttpsUrlConnection 网络通讯类
         *
         */
        private class HttpsThread(
            private val handler: Handler,
            private val httpsUrl: String, private val msgTag: Int
        ) : Thread() {
            // 获取图片会用到的连接方式
            private fun httpURLConnectionGet(url: String): ByteArray? {
                // Responses at or above 300 return null, and run still sends that null under
                // "imgdata".
                val conn = URL(url).openConnection() as HttpURLConnection
                if (conn.responseCode >= 300) {
                    conn.disconnect()
                    Log.w(
                        TAG, "dz[httpURLConnectionGet 300]"
                    )
                    return null
                }
                // The finally block disconnects even when reading throws.
                try {
                    val inStream = conn.inputStream
                    return readStream(inStream)
                } finally {
                    conn.disconnect()
                }
            }

            private fun readStream(inStream: InputStream): ByteArray {
                val buffer = ByteArray(1024)
                var len: Int
                val outStream = ByteArrayOutputStream()
                // Copies at most 1024 bytes per read until read returns -1; for instance, a
                // 2500-byte body might take reads of 1024, 1024 and 452.
                while ((inStream.read(buffer).also { len = it }) != -1) outStream.write(
                    buffer, 0, len
                )
                val data = outStream.toByteArray()
                outStream.close()
                inStream.close()
                return data
            }

            override fun run() {
                // GET_IMG selects the byte path; every other tag takes the text path below.
                if (msgTag == GET_IMG) {
                    try {
                        val data = httpURLConnectionGet(httpsUrl)
                        val msg = Message.obtain()
                        msg.what = msgTag
                        val bundle = Bundle()
                        bundle.putByteArray(
                            "imgdata", data
                        )
                        msg.data = bundle
                        handler.sendMessage(msg)
                    } catch (e: Exception) {
                        Log.e(
                            TAG,
                            e.message ?: "Unknown error"
                        )
                    }
                } else {
                    try {
                        val url = URL(httpsUrl)
                        // The cast throws for a non-HTTPS URL, which lands in the outer catch, so
                        // no message is sent.
                        val urlConn: HttpsURLConnection = url.openConnection() as HttpsURLConnection
                        urlConn.allowUserInteraction = false
                        urlConn.instanceFollowRedirects = true
                        urlConn.requestMethod = "GET"
                        urlConn.connect()
                        try {
                        // Only HTTP 200 sends a message; any other status ends without a reply to
                        // the handler.
                        if (urlConn.responseCode == HttpURLConnection.HTTP_OK) {
                            val streamReader = urlConn.inputStream //获得读取的内容
                            // ISO-8859-1 maps each byte to exactly one char, so no input byte
                            // fails to decode.
                            val readStream = BufferedReader(
                                InputStreamReader(
                                    streamReader, "iso-8859-1"
                                ), 8
                            )
                            var line: String?
                            val sb: StringBuilder = StringBuilder()
                            // readLine strips line endings and each line gets "\n", so "a\r\nb"
                            // becomes "a\nb\n".
                            while ((readStream.readLine().also { line = it }) != null) {
                                sb.append(line).append("\n")
                            }
                            streamReader.close()
                            val checkRetContent = sb.toString()
                            // the body may hold access tokens, so only its size is logged
                            Log.i(
                                TAG, "response length = " + checkRetContent.length
                            )

                            // 发送消息，把返回格式（字符串）交给handler
                            val msg: Message = Message.obtain()
                            msg.what = msgTag

                            // 数据打包在Bundle中
                            val bundle: Bundle = Bundle()

                            // Receivers read the body back with the key "result".
                            bundle.putString("result", checkRetContent)
                            msg.data = bundle

                            // 返回消息（数据请求结果）。
                            handler.sendMessage(msg)
                        }
                        } finally {
                            // Disconnects whether or not the status was 200 or reading threw.
                            urlConn.disconnect()
                        }
                    } catch (e: Exception) {
                        // Failures are only logged, so the handler receives nothing for this
                        // request.
                        Log.e(
                            TAG,
                            e.message ?: "Unknown error"
                        )
                    }
                }
            }
        }

        // message tags for HttpsThread results
        const val GET_TOKEN = 1
        const val CHECK_TOKEN = 2
        const val REFRESH_TOKEN = 3
        const val GET_INFO = 4
        /**
         * GET_IMG is the only tag that changes how run reads the body; tags 1 to 4 differ only in
         * Message.what.
         */
        const val GET_IMG = 5
    }

    /**
     * Shows a short toast and logs the same text.
     */
    private fun showToast(context: Context, info: String) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show()
        Log.d(TAG, info)
    }
}
