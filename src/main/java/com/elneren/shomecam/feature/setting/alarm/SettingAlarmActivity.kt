/*
 * Shows and edits a camera's alarm settings: the camera id comes from the intent, the view model
 * loads its settings, and getAlarmModel's observer copies sensitivity, delay and video duration
 * into fields and labels. Each bottom dialog changes one field, then setAlarm sends all three
 * fields together, so the other two are resent at their last known values. The motion detection
 * and push switches call the view model directly. The human track and frame switches only request
 * a toggle and take their shown state from getTrackModelLD. Share events build a WeChat web page
 * message, and a collector on the device status flow leaves the screen when this camera goes
 * offline.
 */
package com.elneren.shomecam.feature.setting.alarm

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActivitySettingAlarmBinding
import com.elneren.shomecam.http.GetShareMomentsModel
import com.elneren.view.BottomSelectDialog
import com.elneren.view.ItemClickListener
import com.elneren.view.SelectModel
import com.elneren.view.SwitchView
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingAlarmActivity :
    Hilt_SettingAlarmActivity<SettingAlarmViewModel, ActivitySettingAlarmBinding>() {
    /**
     * Sensitivity level 1 to 3; the getAlarmModel observer maps any other value to 2, and
     * selectPirsensitive turns it into a list index by subtracting 1.
     */
    private var pirsensitive = 1
    /**
     * Starts at 0, which matches no delay option, so a dialog opened before settings load
     * preselects index 1.
     */
    private var pirDelayTime = 0

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.activity_setting_alarm

    private var bottomSelectDialog: BottomSelectDialog? = null
    private lateinit var options: List<SelectModel>
    private lateinit var pirDelayTimeOptions: List<SelectModel>
    /**
     * Camera id from the cameraid extra; DeviceStatusCollector compares status updates against it
     * and share tags are built from it.
     */
    lateinit var did: String
    private var pirvideotime = 180
    private lateinit var alarmDurationOptions: List<SelectModel>
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so it is already set for anything the base class's
        // onCreate runs; a missing extra gives an empty id.
        did = intent.getStringExtra("cameraid") ?: ""
        super.onCreate(savedInstanceState)
        mBinding.vm = mViewModel
        mBinding.act = this
        mViewModel.initDate(did)
        options = listOf(
            SelectModel(1, getString(R.string.alarm_setting_5_L)),
            SelectModel(2, getString(R.string.alarm_setting_5_M)),
            SelectModel(3, getString(R.string.alarm_setting_5_h)),
        )
        // Option values are delay times: 300 takes the L label and 60 the h label, matching the
        // mapping in getAlarmModel's observer.
        pirDelayTimeOptions = listOf(
            SelectModel(300, getString(R.string.alarm_setting_5_L)),
            SelectModel(180, getString(R.string.alarm_setting_5_M)),
            SelectModel(60, getString(R.string.alarm_setting_5_h)),
        )
        alarmDurationOptions = listOf(
            SelectModel(10, getString(R.string.ten_seconds)),
            SelectModel(30, getString(R.string.tirty_seconds)),
            SelectModel(60, getString(R.string.one_minutes)),
            SelectModel(180, getString(R.string.three_minutes)),
        )
        setListener()
    }

    private fun setListener() {
        // Move detection and alarm push set the switch state at once and then tell the view model,
        // without waiting for a result.
        mBinding.svMoveDetect.setOnStateChangedListener(object :
            SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                view.isOpened = true
                mViewModel.openAlarm()
            }

            override fun toggleToOff(view: SwitchView) {
                view.isOpened = false
                mViewModel.closeAlarm()
            }
        })
        mBinding.svAlarmPush.setOnStateChangedListener(object :
            SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                view.isOpened = true
                mViewModel.openAlarmPush()
            }

            override fun toggleToOff(view: SwitchView) {
                view.isOpened = false
                mViewModel.closeAlarmPush()
            }
        })
        // Both directions call the same switchHumTrack and leave isOpened untouched; the switch
        // shows whatever getTrackModelLD next delivers.
        mBinding.svHumanTrack.setOnStateChangedListener(object :
            SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                mViewModel.switchHumTrack()
            }

            override fun toggleToOff(view: SwitchView) {
                mViewModel.switchHumTrack()
            }
        })

        mBinding.svHumanPosition.setOnStateChangedListener(object :
            SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                mViewModel.switchHumFrame()
            }

            override fun toggleToOff(view: SwitchView) {
                mViewModel.switchHumFrame()
            }
        })

    }

    /**
     * Sends the three current fields in one call, so a change to one resends the others as they
     * were last loaded or picked.
     */
    private fun setAlarm() {
        mViewModel.setAlarm(
            pirsensitive = pirsensitive,
            pirdelaytime = pirDelayTime,
            pirvideotime = pirvideotime
        )
    }

    fun backAction() {
        finish()
    }

    fun clickHumanFrameShare() {
        mViewModel.getHumanFrameShareModel()
    }

    fun clickHumanTrackShare() {
        mViewModel.getHumanTrackShareModel()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen, so the track permission
        // check is repeated each time.
        mViewModel.checkAllowSettingTrack()
    }

    override fun initObserve() {
        // contentIfNotHandled lets each share event act once; a repeat delivery passes null, which
        // openWxMoments ignores.
        mViewModel.getHumanFrameShareModelLD.observe(this) {
            openWxMoments(it.contentIfNotHandled, did + "HumanFrameShare")
        }
        mViewModel.getHumanTrackShareModelLD.observe(this) {
            openWxMoments(it.contentIfNotHandled, did + "HumanTrackShare")
        }
        // lifecycleScope cancels this collection when the activity is destroyed; until then every
        // status update goes through DeviceStatusCollector.
        lifecycleScope.launch {
            mViewModel.deviceRepository.deviceStatusFlow.collect(DeviceStatusCollector(this@SettingAlarmActivity))
        }
        mViewModel.getAlarmModel.observe(this) {
            pirsensitive = it.pirsensitive
            pirDelayTime = it.pirDelayTime
            pirvideotime = it.pirvideotime
            // A duration outside the four options shows the three minutes label, but pirvideotime
            // keeps the raw value: 120 stays 120 and setAlarm sends it that way.
            mBinding.tvVideoDuration.text = when (pirvideotime) {
                10 -> getString(R.string.ten_seconds)
                30 -> getString(R.string.tirty_seconds)
                60 -> getString(R.string.one_minutes)
                180 -> getString(R.string.three_minutes)
                else -> getString(R.string.three_minutes)
            }
            mBinding.tvPirDelayTime.text = when (pirDelayTime) {
                300 -> getString(R.string.alarm_setting_5_L)
                180 -> getString(R.string.alarm_setting_5_M)
                60 -> getString(R.string.alarm_setting_5_h)
                else -> getString(R.string.alarm_setting_5_M)
            }
            mBinding.svAlarmPush.isOpened = it.pirPush == 1
            // Normalizes sensitivity: 1, 2 and 3 are kept and any other value, such as 0, becomes
            // 2, so selectPirsensitive always gets an index from 0 to 2.
            val level = when (pirsensitive) {
                1 -> {
                    pirsensitive = 1
                    getString(R.string.alarm_setting_5_L)
                }

                2 -> {
                    pirsensitive = 2
                    getString(R.string.alarm_setting_5_M)
                }

                3 -> {
                    pirsensitive = 3
                    getString(R.string.alarm_setting_5_h)
                }

                else -> {
                    pirsensitive = 2
                    getString(R.string.alarm_setting_5_M)
                }

            }
            mBinding.tvPirsensitive.text = level
            mBinding.svMoveDetect.isOpened = it.pirenable == 1
        }
        mViewModel.getTrackModelLD.observe(this) {
            // Each track model is applied once; a repeated delivery gives null and changes
            // nothing.
            it.contentIfNotHandled?.let {
                mBinding.svHumanPosition.isOpened = it.humFrame == 1
                mBinding.svHumanTrack.isOpened = it.humTrack == 1
            }
        }
    }

    private fun openWxMoments(model: GetShareMomentsModel?, tag: String) {
        model ?: return
        val appId = "YOUR_WECHAT_APP_ID"

        // The api is created and registered with the app id each time a share is opened.
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, appId, true)
        api.registerApp(appId)
        val webPageObject = WXWebpageObject()
        webPageObject.webpageUrl = model.url
        val msg = WXMediaMessage(webPageObject)
        msg.title = model.title
        msg.description = model.detail
        // The image is scaled to 200x200, and WxMomentsTarget receives the message and api to
        // finish sharing once the bitmap loads.
        Glide.with(this).asBitmap().load(model.imageUrl).override(200, 200)
            .into(WxMomentsTarget(msg, api, this, tag))
    }

    fun selectAlarmDuration() {
        // Preselects the option matching pirvideotime and falls back to index 1, the 30 seconds
        // entry, when none matches, for example 120.
        val checkedIndex = alarmDurationOptions.indexOfFirst { it.value == pirvideotime }.let {
            if (it == -1) 1 else it
        }
        val list = alarmDurationOptions
        bottomSelectDialog = BottomSelectDialog(list, checkedIndex,
            object : ItemClickListener {
                override fun onItemClick(index: Int, item: SelectModel) {
                    mBinding.tvVideoDuration.text = item.content
                    // Stores the option's value, not its index, so after a pick pirvideotime is
                    // one of 10, 30, 60 or 180.
                    pirvideotime = item.value
                    bottomSelectDialog?.dismiss()
                    setAlarm()
                }
            }).apply { show(supportFragmentManager, "BottomSheetDialog") }
    }

    fun selectPirsensitive() {
        val checkedIndex = pirsensitive - 1
        val list = options
        bottomSelectDialog = BottomSelectDialog(
            list, checkedIndex,
            object : ItemClickListener {
                override fun onItemClick(index: Int, item: SelectModel) {
                    mBinding.tvPirsensitive.text = item.content
                    // Index 0, 1 or 2 maps back to sensitivity 1, 2 or 3, the same as the option
                    // values.
                    pirsensitive = index + 1
                    bottomSelectDialog?.dismiss()
                    setAlarm()
                }
            }).apply { show(supportFragmentManager, "BottomSheetDialog") }
    }

    fun selectPirDelayTime() {
        // Same fallback as selectAlarmDuration: an unmatched delay, such as the initial 0,
        // preselects index 1, the 180 entry.
        val checkedIndex = pirDelayTimeOptions.indexOfFirst { it.value == pirDelayTime }.let {
            if (it == -1) 1 else it
        }
        val list = pirDelayTimeOptions
        bottomSelectDialog = BottomSelectDialog(list, checkedIndex,
            object : ItemClickListener {
                override fun onItemClick(index: Int, item: SelectModel) {
                    mBinding.tvPirDelayTime.text = item.content
                    pirDelayTime = item.value
                    bottomSelectDialog?.dismiss()
                    setAlarm()
                }
            }).apply { show(supportFragmentManager, "BottomSheetDialog") }
    }


}
