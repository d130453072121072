package com.elneren.shomecam.feature.setting.share

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.elneren.shomecam.R
import com.elneren.view.SwitchView

/**
 * A share user's rights are one DevicePermissionGroup code: 1 live only, 2 live and playback,
 * 3 live, playback and settings. The three switches act as one choice; switch i stands for code
 * i + 1.
 */
fun bindPermissionSwitches(
    owner: LifecycleOwner,
    switches: List<SwitchView>,
    shareAuth: LiveData<Int>,
    select: (Int) -> Unit
) {
    switches.forEachIndexed { i, switch ->
        switch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) = select(i + 1)

            // Turning the chosen one off would leave no right at all, so it stays on.
            override fun toggleToOff(view: SwitchView) {}
        })
    }
    shareAuth.observe(owner) { auth -> switches.forEachIndexed { i, switch -> switch.isOpened = auth == i + 1 } }
}

/** The name of a share user's rights, as the permission choices show it. */
fun permissionName(shareAuth: Int?): Int = when (shareAuth) {
    2 -> R.string.share_device_permission_1_name
    3 -> R.string.share_device_permission_2_name
    else -> R.string.share_device_permission_0_name
}
