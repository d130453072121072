/*
 * Turns one FeedPlanModel into the text a list row binds to: time, weekday label and weight label,
 * plus an enabled flag, all set once in init.
 */
package com.elneren.shomecam.feature.feed

import androidx.databinding.ObservableField
import com.elneren.remotedevice.cmd.FeedPlanModel

class ItemFeedPlanViewModel(val model: FeedPlanModel) {
    val timeOb = ObservableField<String>()
    val weekdayOb = ObservableField<String>()
    val weightOb = ObservableField<String>()
    var enablePlan: Boolean = true

    init {
        timeOb.set(model.time)
        val sb = StringBuilder()
        // 1 + 2 + ... + 7 == 28: every day of the week is selected
        if (model.weekDays.sum() == 28) {
            weekdayOb.set("每天")
        } else if (model.weekDays.isEmpty()) {
            weekdayOb.set("")
        } else {
            // For a partial set such as weekDays [1, 3, 5] (sum 9), the prefix is followed by the
            // labels for 1, 3 and 5 in ascending order whatever the list order, and removeSuffix
            // drops the final separator.
            sb.append("周")
            if (model.weekDays.contains(1)) {
                sb.append("一、")
            }
            if (model.weekDays.contains(2)) {
                sb.append("二、")
            }
            if (model.weekDays.contains(3)) {
                sb.append("三、")
            }
            if (model.weekDays.contains(4)) {
                sb.append("四、")
            }
            if (model.weekDays.contains(5)) {
                sb.append("五、")
            }
            if (model.weekDays.contains(6)) {
                sb.append("六、")
            }
            if (model.weekDays.contains(7)) {
                sb.append("日、")
            }
            weekdayOb.set(sb.toString().removeSuffix("、"))
        }
        weightOb.set("份数：${model.weight}")
        // Only the value 1 counts as enabled; 0 or any other value turns the plan off.
        enablePlan = model.enabled == 1
    }
}
