package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetFeedRecordsListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// This file shows part of the Device class: the feeder-related suspend calls that run
// their device requests on the IO dispatcher and return the outcome wrapped in a Result.
// Members of the class used here but declared in other parts:
//   companion object { val DEFALUT_SERVER_STR: String }
//   val user: String
//   val deviceCommandApi: DeviceCommandApi
//   val p2PPwd: String
//   suspend fun editFeeder_bMdYcbs(planId: String?, weekDays: List<Int>? = null, time: String? = null, weight: Int? = null, repeatType: Int? = null, enabled: Int? = null): Result<BaseReplyHeader>
class Device : DeviceInterface {

    /**
     * This method executes an asynchronous operation to fetch the historical feeding activity
     * logs from the connected smart feeder hardware.
     *
     * @return A [Result] wrapper containing the parsed list model of historical feeding log records, or an exception payload if the command fails.
     */
    suspend fun getFeederRecords_IoAF18A(): Result<ReplyGetFeedRecordsListModel> = withContext(Dispatchers.IO) {
        try {
            // Every request carries this Device's user and p2PPwd. await suspends until the reply
            // arrives, on the IO dispatcher chosen above.
            val result:ReplyGetFeedRecordsListModel = deviceCommandApi.getFeederRecords(user,p2PPwd).await()
            Result.success(result)
        } catch (e: DeviceException) {
            // Both catch branches end the same way: the exception is returned inside the Result
            // instead of thrown, so callers check isFailure rather than wrapping the call in try.
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }

    }

    /**
     * This method executes an asynchronous operation to trigger an immediate feeding
     * action on the smart feeder device.
     *
     * @param weight An optional parameter representing the desired dispense weight for this feeding cycle.
     * @return A [Result] wrapper containing the parsed response model representation, or an exception payload if the command fails.
     */
    suspend fun setFeeding_gIAlu_s(weight: Int? = null): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            // A null weight is forwarded unchanged; no default amount is filled in here.
            val result = deviceCommandApi.setFeeding(user,p2PPwd,weight).await()
            Result.success(result)
        } catch (e: DeviceException) {
            // Failures are returned exactly as caught, with no retry or translation.
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * This method executes an asynchronous operation to create a new custom scheduled feeding
     * plan on the connected smart feeder device.
     *
     * @param planId An optional unique identifier string for the new schedule.
     * @param weekdays An optional list of integers representing the target days of the week on which the schedule will execute automatically.
     * @param time An optional string denoting the target clock time when the pet feed operation should trigger.
     * @param weight An optional integer representing the target portion weight to dispense automatically.
     * @param repeatType An optional integer defining the scheduling repetition rule.
     * @param enabled An optional integer state value indicating if the created plan is turned on.
     * @return A [Result] wrapper containing the parsed response model representation, or an exception payload if the command fails.
     */
    suspend fun addFeeder_bMdYcbs(
        planId: String? = null,
        weekdays: List<Int>? = null,
        time: String? = null,
        weight: Int? = null,
        repeatType: Int? = null,
        enabled: Int? = null
    ): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            // Arguments must follow addFeeder's parameter order: credentials first, then the plan
            // fields in declaration order. Any field left null is passed through as null.
            val result = deviceCommandApi.addFeeder(user,p2PPwd,planId,weekdays,time,weight,repeatType, enabled).await()
            Result.success(result)
        } catch (e: DeviceException) {
            // Returns the failure in the same shape as the other feeder calls.
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
