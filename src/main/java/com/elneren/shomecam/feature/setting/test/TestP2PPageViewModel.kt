/*
 * Runs a native connection check for a camera id and keeps the returned string in an observable
 * field the layout can bind to.
 */
package com.elneren.shomecam.feature.setting.test

import androidx.databinding.ObservableField
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.utils.log.LogManager
import javax.inject.Inject
import `object`.p2pipcam.nativecaller.NativeCaller

class TestP2PPageViewModel @Inject constructor(val logManager: LogManager) : BaseViewModel() {

    val infoOb = ObservableField<String>("")
    fun checkConnectHandle(did: String) {
        logManager.logD("did: $did")
        infoOb.set(NativeCaller.CheckConnectHadle(did))
    }
}
