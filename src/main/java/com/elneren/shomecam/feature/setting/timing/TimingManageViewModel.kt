/*
 * Backs a screen for viewing and changing a device's scheduled restart, both its three-hour time
 * slot and its weekday cycle. `initData` stores the device id and fetches the current settings,
 * and the setters send that id, so it must be called first. Two toggle methods keep at most one
 * picker dialog open. A selection records the chosen index, sends it to the device, updates the
 * display text once the write succeeds, and closes the picker. Every request raises `showLoading`
 * while it runs and clears it in `finally`.
 */
package com.elneren.shomecam.feature.setting.timing

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cmd.ReplyGetRestartTimeModel
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.CoreException
import com.elneren.shomecam.core.utils.log.LogManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class TimingManageViewModel @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val logManager: LogManager
) : BaseViewModel() {

    // 重启时间对话框的值
    val restartTimeOb: ObservableField<String> = ObservableField()
    // 重启周期对话框的值
    val restartCycleOb: ObservableField<String> = ObservableField()
    // 显示选择重启时间的对话框
    val showTimeDetailOb: ObservableField<Boolean> = ObservableField(false)
    // 显示选择重启周期的对话框
    val showWeekDetailOb: ObservableField<Boolean> = ObservableField(false)
    // 被选中的重启时间
    val timeDetailSelectOb: ObservableField<Int> = ObservableField(2)
    // 被选中的重启日期
    val weekdayDetailSelectOb: ObservableField<Int> = ObservableField(8)

    /**
     * Mirrors the device's settings: it is replaced only when `loadRestartTime` succeeds, and its
     * fields are changed in place after each successful write.
     */
    var restartTimeModel: ReplyGetRestartTimeModel = ReplyGetRestartTimeModel(901, 0)
        private set

    // 设备ID
    private var did: String = ""

    init {
        restartTimeModel.initDefault()
    }

    /**
     * Starts an asynchronous load, so the observable fields keep their defaults until the device
     * answers.
     */
    fun initData(did: String) {
        this.did = did
        loadRestartTime()
    }

    // 点击选择重启时间
    fun clickSelectRestartTime() {
        // Opening either picker first closes the other, so the two dialogs never show together.
        showWeekDetailOb.set(false)
        if (showTimeDetailOb.get() == true) {
            showTimeDetailOb.set(false)
        } else {
            showTimeDetailOb.set(true)
        }
    }

    // 点击选择重启周期
    fun clickSelectWeekday() {
        showTimeDetailOb.set(false)
        if (showWeekDetailOb.get() == true) {
            showWeekDetailOb.set(false)
        } else {
            showWeekDetailOb.set(true)
        }
    }

    // 选择重启时间
    fun selectRestartTime(sequence: Int) {
        // The highlighted index changes at once, before the device write finishes. If the write
        // fails, the highlight and the `restartTimeOb` text can disagree.
        timeDetailSelectOb.set(sequence)
        setRestartTime(sequence)
        showTimeDetailOb.set(false)
    }

    // 选择重启周期
    fun selectWeekday(sequence: Int) {
        // Same order as `selectRestartTime`: highlight first, then the write, then the picker
        // closes.
        weekdayDetailSelectOb.set(sequence)
        setRestartCycle(sequence)
        showWeekDetailOb.set(false)
    }

    // 加载重启信息
    private fun loadRestartTime() {
        viewModelScope.launch {
            showLoading.postValue(true)
            try {
                // `getOrThrow` rethrows a failed result. Only `CoreException` is caught below, so
                // any other exception type escapes this coroutine.
                val model = deviceRepository.getRestartTime(did).getOrThrow()
                restartTimeModel = model
                // A missing value falls back to 2 for time and 8 for cycle, the same values the
                // selection fields start with. These show as "03:00-06:00" and the every-day text.
                restartTimeOb.set(mapRestartTime(model.restartTime ?: 2))
                restartCycleOb.set(mapRestartCycle(model.restartCycle ?: 8))
                weekdayDetailSelectOb.set(model.restartCycle ?: 8)
                timeDetailSelectOb.set(model.restartTime ?: 2)
            } catch (e: CoreException) {
                logManager.logE(e.message ?: "加载重启时间失败")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    // 设置重启时间
    fun setRestartTime(value: Int) {
        viewModelScope.launch {
            showLoading.postValue(true)
            try {
                // The lines after this call run only if it returns without throwing a
                // `CoreException`, so the local model and text change only on success.
                deviceRepository.setRestartTime(did, restartTime = value)
                restartTimeModel.restartTime = value
                restartTimeOb.set(mapRestartTime(value))
            } catch (e: CoreException) {
                logManager.logE(e.message ?: "设置重启时间失败")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    // 设置重启周期
    fun setRestartCycle(value: Int) {
        viewModelScope.launch {
            showLoading.postValue(true)
            try {
                // Only `restartCycle` is passed here, while `setRestartTime` passes only
                // `restartTime`, so each call changes one setting.
                deviceRepository.setRestartTime(did, restartCycle = value)
                restartTimeModel.restartCycle = value
                restartCycleOb.set(mapRestartCycle(value))
            } catch (e: CoreException) {
                logManager.logE(e.message ?: "设置重启周期失败")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    // 转换重启时间
    fun mapRestartTime(value: Int): String {
        // Indices 1–8 each name a three-hour window. Index 2 has no branch of its own and reaches
        // `else`, as does any unknown value: 0 or 9 both give "03:00-06:00".
        return when(value) {
            1 -> "00:00-03:00"
            3 -> "06:00-09:00"
            4 -> "09:00-12:00"
            5 -> "12:00-15:00"
            6 -> "15:00-18:00"
            7 -> "18:00-21:00"
            8 -> "21:00-00:00"
            else -> "03:00-06:00"
        }
    }

    // 转换重启周期
    fun mapRestartCycle(value: Int): String {
        // 0 disables automatic reboot and 1–7 pick a weekday string. 8 and any value outside 0–8
        // both give the every-day string.
        return when(value) {
            0 -> getAppContext().getString(R.string.ban_auto_reboot)
            1 -> getAppContext().getString(R.string.reboot_on_week1)
            2 -> getAppContext().getString(R.string.reboot_on_week2)
            3 -> getAppContext().getString(R.string.reboot_on_week3)
            4 -> getAppContext().getString(R.string.reboot_on_week4)
            5 -> getAppContext().getString(R.string.reboot_on_week5)
            6 -> getAppContext().getString(R.string.reboot_on_week6)
            7 -> getAppContext().getString(R.string.reboot_on_week7)
            8 -> getAppContext().getString(R.string.reboot_on_everyday)
            else -> getAppContext().getString(R.string.reboot_on_everyday)
        }
    }
}
