/*
 * Singleton ad entry point whose splash and native-express loads do no ad work here. loadSplashAd
 * calls onAdSkip at once, while loadNativeExpressAd and initSDK only log. The listener classes in
 * this package log through its logManager. A private queue of closures is drained in insertion
 * order by executePending.
 */
package com.elneren.shomecam.feature.ad

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.elneren.shomecam.core.utils.log.LogManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdManager @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val logManager: LogManager
) {

    //是否初始化
    private var isSdkReady = false

    /**
     * Only logs, so whether it is called or not changes no state in this class.
     */
    fun initSDK() {
        logManager.logD("AdManager: not carecam channel, skip ad SDK init")
    }

    /**
     * Has no body, so it can be called in any order relative to initSDK.
     */
    fun startSDK() {
    }

    // 保存没执行完的任务闭包
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()
    private var isInitCalled = false

    /**
     * 加载开屏广告并处理结果回调
     *
     * 当前渠道不加载开屏广告，直接调用跳过回调
     *
     * @param activity 执行页面跳转的Activity上下文
     * @param container 开屏广告的容器视图，用于添加广告内容
     * @param onAdSkip 广告跳过时的回调函数，当广告被跳过或过期时调用
     * @param onLoadAdFailed 加载广告失败时的回调函数，当无法加载广告时调用
     */
    fun loadSplashAd(activity: Activity, container: ViewGroup, onAdSkip: () -> Unit, onLoadAdFailed: () -> Unit) {
        // The splash flow resolves at once through onAdSkip, so the caller moves on immediately.
        // onLoadAdFailed is not called here.
        onAdSkip.invoke()
    }

    /**
     * 加载原生Express广告的函数
     *
     * 当前渠道不加载广告，仅记录日志
     *
     * @param act 广告加载所需的Activity对象，用于获取上下文和窗口信息
     * @param width 广告的预期宽度，单位为dp（像素）
     * @param height 广告的预期高度，单位为dp（像素）
     * @param succeed 广告加载成功时的回调函数，参数为加载成功的广告View
     * @param dislikeCallback 广告点击不喜欢回调函数
     */
    fun loadNativeExpressAd(act: Activity,width: Float, height: Float, succeed: (View) -> Unit,dislikeCallback: () -> Unit) {
        // Only logs. Neither succeed nor dislikeCallback is invoked, so a caller waiting for an ad
        // view gets no callback.
        logManager.logD("AdManager: loadNativeExpressAd -> not carecam, skip")
    }

    // 执行积压任务
    private fun executePending() {
        logManager.logD("AdManager: executePending, count=${pendingActions.size}")
        // Copying and clearing before invoking means each queued action runs once per drain. An
        // action queued by one of them waits for a later drain.
        val copy = pendingActions.toList()
        pendingActions.clear()
        copy.forEach { it.invoke() }
    }

    private fun getScreenDP(activity: Activity): Pair<Int, Int> {
        val metrics = activity.resources.displayMetrics
        // Divides pixels by density and truncates. For example, 1080 px at density 2.75 gives 392
        // dp.
        val widthDp = (metrics.widthPixels / metrics.density).toInt()
        val heightDp = (metrics.heightPixels / metrics.density).toInt()
        return widthDp to heightDp
    }

    private companion object {
        const val TAG = "AdManager"
        const val SPLASH_CODE_ID = "YOUR_SPLASH_CODE_ID"
        const val NATIVE_EXPRESS_CODE_ID = "YOUR_NATIVE_EXPRESS_CODE_ID"
    }
}
