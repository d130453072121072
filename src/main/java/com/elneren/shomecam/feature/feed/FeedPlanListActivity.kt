/*
 * Lists a camera's feed plans and opens the add or edit screens for them, passing the "cameraid"
 * extra to each screen it starts. Plan lists arriving on the view model's feedPlansLD are wrapped
 * into row models for the adapter. Switch toggles go to the view model, and the list reloads in
 * onResume, so it refreshes on first show and on return from a child screen.
 */
package com.elneren.shomecam.feature.feed

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elneren.shomecam.BaseActivity
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActFeedPlanListBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedPlanListActivity : Hilt_FeedPlanListActivity<FeedPlanListViewModel, ActFeedPlanListBinding>() {
    lateinit var feedPlanAdapter: FeedPlanAdapter
    var did: String = ""
    override fun getLayoutRes(): Int {
        return R.layout.act_feed_plan_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        did = intent.getStringExtra("cameraid").orEmpty()
        super.onCreate(savedInstanceState)
        // Hands the activity and view model to the data-binding layout, so public methods such as
        // clickBack and gotoAddFeedPlan can be bound there.
        mBinding.act = this
        mBinding.vm = mViewModel
        feedPlanAdapter = FeedPlanAdapter(object : FeedPlanAdapter.ClickListener {
            override fun onSwitchBeenClick(planId: String, enable: Boolean) {
                mViewModel.enableFeedPlan(did, planId, enable)
            }

            override fun onItemBeenClick(planId: String) {
                val editIntent = Intent(this@FeedPlanListActivity, EditFeedPlanActivity::class.java)
                editIntent.putExtra("cameraid", did)
                editIntent.putExtra("FEED_PLAN_ID", planId)
                startActivity(editIntent)
            }

        })
        mBinding.rvPlans.adapter = feedPlanAdapter
        mBinding.rvPlans.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Only stores the id; the first fetch comes from onResume, which always follows onCreate.
        mViewModel.initData(did)
    }

    override fun initObserve() {
        mViewModel.feedPlansLD.observe(this) { event ->
            event?.getContentIfNotHandled()?.let {
                // Each plan becomes a fresh ItemFeedPlanViewModel; the view model sends an empty
                // list for a failed load, which clears the rows.
                feedPlanAdapter.submitList(it.map { planModel ->
                    ItemFeedPlanViewModel(
                        planModel
                    )
                })
            }
        }
    }

    fun clickBack() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.refreshData()
    }

    fun gotoAddFeedPlan() {
        val addIntent = Intent(this, AddFeedPlanActivity::class.java)
        addIntent.putExtra("cameraid", did)
        startActivity(addIntent)
    }

}
