/*
 * The activity component implements this; Hilt_TimingManageActivity.inject() casts to it.
 */
package com.elneren.shomecam.feature.setting.timing;

public interface TimingManageActivity_GeneratedInjector {
  void injectTimingManageActivity(TimingManageActivity timingManageActivity);
}
