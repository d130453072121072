/*
 * Launch screen. It asks the application's ad manager to load a splash ad into clContainer and
 * passes two callbacks, both of which open the main screen through gotoMain.
 */
package com.elneren.shomecam.feature.splash

import android.content.Intent
import android.os.Bundle
import com.elneren.shomecam.CrashApplication
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActSplashBinding
import com.elneren.shomecam.feature.main.NUIMainActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher: shows the splash ad (if the channel has one) in its container, then the main
 * screen.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<SplashViewModel, ActSplashBinding>() {

    override fun getLayoutRes(): Int = R.layout.act_splash

    override fun initObserve() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.act = this
        (application as CrashApplication).adManager.loadSplashAd(
            this,
            mBinding.clContainer,
            { gotoMain() },
            { gotoMain() }
        )
    }

    private fun gotoMain() {
        // A call after finish() returns here, so this screen starts the main screen at most once.
        if (isFinishing) return
        startActivity(Intent(this, NUIMainActivity::class.java))
        finish()
    }
}
