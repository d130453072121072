/*
 * Screen for editing one feed plan for a camera. It reads the camera id and plan id from the
 * intent, binds itself and the view model to the layout, and asks the view model to load data once
 * the observers are in place. The time picker, repeat switch and weight dialog write the user's
 * choices into view model fields. When the loaded plan arrives, it fills the picker and switch. A
 * true edit result closes the screen.
 */
package com.elneren.shomecam.feature.feed

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActEditFeedPlanBinding
import com.elneren.view.BottomSelectDialog
import com.elneren.view.ItemClickListener
import com.elneren.view.SelectModel
import com.elneren.view.SwitchView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditFeedPlanActivity : Hilt_EditFeedPlanActivity<EditFeedPlanViewModel, ActEditFeedPlanBinding>() {
    override fun getLayoutRes(): Int {
        return R.layout.act_edit_feed_plan
    }

    override fun initObserve() {
    }
    private lateinit var weightOptions : List<SelectModel>
    private var selectWeightDialog: BottomSelectDialog? = null
    var planId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string before it is passed to initData.
        val deviceId = intent.getStringExtra("cameraid")
        val passId = intent.getStringExtra("FEED_PLAN_ID")
        planId = passId ?: ""
        super.onCreate(savedInstanceState)
        mBinding.act = this@EditFeedPlanActivity
        mBinding.vm =mViewModel
        weightOptions = listOf(
            SelectModel(1, "1", ""),
            SelectModel(2, "2", ""),
            SelectModel(3, "3", ""),
            SelectModel(4, "4", ""),
            SelectModel(5, "5", ""),
            SelectModel(6, "6", ""),
            SelectModel(7, "7", ""),
            SelectModel(8, "8", ""),
            SelectModel(9, "9", ""),
            SelectModel(10, "10", ""),
        )
        // Each toggle sets both the view state and repeatTypeOb, so the view model always holds
        // the switch's current state.
        mBinding.svPlanRepeatValue.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                view.isOpened = true
                mViewModel.repeatTypeOb.set(true)
            }
            override fun toggleToOff(view: SwitchView) {
                view.isOpened = false
                mViewModel.repeatTypeOb.set(false)
            }
        })
        mBinding.tpTime.setIs24HourView(true)
        // The time is stored zero-padded in 24-hour form, for example hour 7 and minute 5 give
        // "07:05".
        mBinding.tpTime.setOnTimeChangedListener{tp, hour, minute ->
            val formattedTime = "%02d:%02d".format(hour, minute)
            mViewModel.time = formattedTime
        }

        mViewModel.feedPlanModelLD.observe(this, {
            it?.getContentIfNotHandled()?.let{
                // This expects time to hold "HH:mm". A value without ":" or with non-digit
                // parts throws here. It is read before the hour is set, whose time-changed
                // listener rewrites time with the picker's minute.
                val (hour, minute) = mViewModel.time.split(":")
                mBinding.tpTime.hour = hour.toInt()
                mBinding.tpTime.minute = minute.toInt()
                // Only repeatType 1 turns repeat on. Any other value turns it off.
                mViewModel.repeatTypeOb.set(it.repeatType==1)
                mBinding.svPlanRepeatValue.isOpened = it.repeatType==1
            }
        })

        mViewModel.editResultLD.observe(this, {
            it?.getContentIfNotHandled()?.let{
                // A false result leaves the screen open.
                if(it){
                    finish()
                }
            }
        })
        mViewModel.initData(deviceId?:"", planId)
    }

    fun clickWeight(){
        lifecycleScope.launch {
            // Preselect the option matching the current weight, -1 if none
            var selected = -1
            for (i in weightOptions.indices) {
                // Options are matched on their text. For example, a weight of "3" selects index 2.
                if(weightOptions.get(i).content == mViewModel.weightOb.get()){
                    selected = i
                    break
                }
            }

            // The dialog is kept in a field so its own click listener can dismiss it. Each call
            // builds a new dialog.
            selectWeightDialog = BottomSelectDialog(weightOptions, selected, ItemClickListener { _, item ->
                mViewModel.weightOb.set(item.content)
                selectWeightDialog?.dismiss()
            })
            selectWeightDialog?.show(supportFragmentManager, "selectWeightDialog")
        }
    }

    /**
     * Only closes the screen. Nothing is passed to the view model.
     */
    fun backAction(){
        finish()
    }
}
