package com.elneren.shomecam.feature.setting.alarm

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * Receives the share picture and sends the page in msg to WeChat Moments with it. Once WeChat has
 * taken the request, the preference tag is set, which unlocks the feature on the next onStart.
 */
class WxMomentsTarget(
    private val msg: WXMediaMessage,
    private val api: IWXAPI,
    private val activity: SettingAlarmActivity,
    private val tag: String
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        msg.setThumbImage(resource)
        send()
    }

    /** A picture that cannot be loaded does not stop the share; the page goes without it. */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        send()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    private fun send() {
        val req = SendMessageToWX.Req()
        req.transaction = tag + System.currentTimeMillis()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneTimeline
        if (api.sendReq(req)) {
            activity.preferencesUtils.putBoolean(tag, true)
        }
    }
}
