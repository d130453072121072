package com.elneren.shomecam.feature.main

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActMainBinding
import com.elneren.shomecam.feature.main.list.DeviceListFragment
import com.elneren.shomecam.feature.main.userinfo.FragmentUserInfo
import dagger.hilt.android.AndroidEntryPoint

/**
 * The main screen: the devices tab and the me tab in R.id.content, switched by the bottom bar.
 * Both fragments share this activity's NUIMainViewModel.
 */
@AndroidEntryPoint
class NUIMainActivity : Hilt_NUIMainActivity<NUIMainViewModel, ActMainBinding>() {

    // The tab shown: 0 devices, 2 me (the layout highlights the tab by these values).
    val currentPage = ObservableField(0)

    override fun getLayoutRes(): Int = R.layout.act_main

    override fun initObserve() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.act = this
        showPage(savedInstanceState?.getInt("currentPage") ?: 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentPage", currentPage.get() ?: 0)
    }

    fun clickDevicePage() {
        showPage(0)
    }

    fun clickMePage() {
        showPage(2)
    }

    /**
     * Each tab's fragment is made once and kept; the hidden one is held at STARTED so that the
     * shown one gets onResume (the me tab refreshes its device count there).
     */
    private fun showPage(page: Int) {
        currentPage.set(page)
        val tag = "page$page"
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.tag != tag }.forEach {
            transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = if (page == 0) DeviceListFragment() else FragmentUserInfo()
            transaction.add(R.id.content, fragment, tag)
        } else {
            transaction.show(fragment)
        }
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commit()
    }
}
