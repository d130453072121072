package com.elneren.shomecam.feature.main.list

import com.elneren.remotedevice.cmd.ReplyCheckUserModel
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class DeviceListCheckUserCollector(
    private val owner: DeviceListFragment
) : FlowCollector<Pair<String, ReplyCheckUserModel>> {
    override suspend fun emit(value: Pair<String, ReplyCheckUserModel>) {
        owner.apply {
            // An empty did, or one deleted since (the last result replays to a new list), stops
            // here, so nothing is registered or requested.
            if(value.first.isEmpty() || actViewModel.deviceRepository.getDevices().none { it.did == value.first }){
                return@apply
            }
            //这里服务器注册设备推送
            val openCount = actViewModel.preferencesUtils.getInt("openCount", 0)

            actViewModel.logManager.logD("run registerDevCyPush")
            // A null checkstr is sent as the text "null", every call sends a new random UUID, and
            // openCount falls back to 0 when unset.
            actViewModel.registerDevCyPush(
                value.first,
                value.second.checkstr ?: "null",
                UUID.randomUUID().toString(),
                openCount.toString()

            )
            actViewModel.requestDeviceGoodDays(value.first)
        }
    }
}
