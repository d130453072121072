package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.FeedPlanModel
import com.elneren.remotedevice.cmd.ReplyGetFeedRecordsListModel

class DeviceRepository : DeviceMessageManager.DeviceMessageListener,
    DeviceMessageManager.PicTransInterface,
    DeviceMessageManager.VideoTransInterface {

    suspend fun getFeederRecords(did: String): Result<ReplyGetFeedRecordsListModel> {
        // A missing device throws DeviceException with code -503 instead of returning a failed
        // Result, so callers must catch it as well as check the Result.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.getFeederRecords()
    }

    suspend fun setFeeding(did: String, weight: Int? = null): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.setFeeding(weight)
    }

    suspend fun addFeeder(did: String,
                          planId: String,
                          weekdays: List<Int>,
                          time: String,
                          weight: Int,
                          repeatType: Int,
                          enabled: Int): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val params = device.addFeeder(planId, weekdays, time, weight, repeatType, enabled)
        // Mirror the new plan in the plan list returned by getFeedPlans
        return params.onSuccess {
            // onSuccess hands back the device reply unchanged, so a failed getFeedPlans call never
            // turns a successful add into a failure.
            val response = getFeedPlans(did)
            if (response.isSuccess) {
                val data = response.getOrThrow().data
                // A null plan list is left as it is and gets no entry.
                data?.add(FeedPlanModel(planId, weekdays, time, weight, repeatType, enabled))
            }
        }
    }

    suspend fun editFeeder(did: String,
                           planId: String,
                           weekDays: List<Int>? = null,
                           time: String? = null,
                           weight: Int? = null,
                           repeatType: Int? = null,
                           enabled: Int? = null): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val params = device.editFeeder(planId, weekDays, time, weight, repeatType, enabled)
        // Apply the changed fields to the matching plan in the plan list returned by getFeedPlans
        return params.onSuccess {
            val response = getFeedPlans(did)
            if (response.isSuccess) {
                val data = response.getOrThrow().data
                // With no plan whose planId matches, nothing is changed; a null argument keeps
                // that field's current value.
                val target = data?.find { it.planId == planId }
                weekDays?.let { target?.weekDays = it }
                time?.let { target?.time = it }
                weight?.let { target?.weight = it }
                repeatType?.let { target?.repeatType = it }
                enabled?.let { target?.enabled = it }
            }
        }
    }

    suspend fun delFeeder(did: String, planId: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val params = device.delFeeder(planId)
        // Drop the deleted plan from the plan list returned by getFeedPlans
        return params.onSuccess {
            val response = getFeedPlans(did)
            if (response.isSuccess) {
                val data = response.getOrThrow().data
                // Every entry with this planId is removed, not only the first.
                data?.removeIf { it.planId == planId }
            }
        }
    }

}
