/*
 * Screen for creating a feed plan. It reads the camera id from the intent and binds itself and the
 * view model to the layout. It wires a repeat switch, a 24-hour time picker and a 1–10 weight
 * picker into the view model's fields, and closes when the view model reports a successful save.
 */
package com.elneren.shomecam.feature.feed

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.elneren.shomecam.BaseActivity
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActAddFeedPlanBinding
import com.elneren.view.BottomSelectDialog
import com.elneren.view.ItemClickListener
import com.elneren.view.SelectModel
import com.elneren.view.SwitchView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddFeedPlanActivity : Hilt_AddFeedPlanActivity<AddFeedPlanViewModel, ActAddFeedPlanBinding>() {

    override fun getLayoutRes(): Int = R.layout.act_add_feed_plan

    private var selectWeightDialog: BottomSelectDialog? = null
    private lateinit var weightOptions: List<SelectModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extra is read before super.onCreate, and a missing extra becomes an empty id at
        // initData.
        val did = intent.getStringExtra("cameraid")
        super.onCreate(savedInstanceState)

        mBinding.act = this
        mBinding.vm = mViewModel

        // Each content string must match the values stored in weightOb, because clickWeight finds
        // the selected row by comparing content.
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
            SelectModel(10, "10", "")
        )

        mBinding.svPlanRepeatValue.setOnStateChangedListener(
            object : SwitchView.OnStateChangedListener {
                override fun toggleToOn(view: SwitchView) {
                    view.isOpened = true
                    mViewModel.repeatTypeOb.set(true)
                }

                override fun toggleToOff(view: SwitchView) {
                    view.isOpened = false
                    mViewModel.repeatTypeOb.set(false)
                }
            })
        // Starts on, matching the view model's repeatTypeOb default of true.
        mBinding.svPlanRepeatValue.isOpened = true
        mBinding.tpTime.setIs24HourView(true)
        // 12:00 matches the view model's default time, so an untouched picker still saves 12:00
        // even though the listener never fired.
        mBinding.tpTime.hour = 12
        mBinding.tpTime.minute = 0
        val activity = this
        mBinding.tpTime.setOnTimeChangedListener { _, hourOfDay, minute ->
            val time = String.format("%02d:%02d", hourOfDay, minute)
            activity.mViewModel.time = time
        }

        mViewModel.addFeedPlanLD.observe(this) { event ->
            event?.contentIfNotHandled?.let {
                // Only a true result closes the screen; on false it stays open and the view model
                // shows the network error toast.
                if (it) {
                    activity.backAction()
                }
            }
        }
        mViewModel.initData(did ?: "")
    }

    override fun initObserve() {

    }


    public fun backAction() {
        finish()
    }

    public fun clickWeight() {
        lifecycleScope.launch {
            val activity = this@AddFeedPlanActivity
            // If the stored weight is not among the options, indexOfFirst yields -1, which is
            // passed to the dialog unchanged.
            val selectedIndex =
                weightOptions.indexOfFirst { it.content == activity.mViewModel.weightOb.get() }

            activity.selectWeightDialog =
                BottomSelectDialog(weightOptions, selectedIndex, ItemClickListener { _, obj ->
                    activity.mViewModel.weightOb.set(obj.content)
                    activity.selectWeightDialog?.dismiss()
                })
            activity.selectWeightDialog?.show(
                activity.supportFragmentManager,
                "selectWeightDialog"
            )
        }
    }

}
