/*
 * Contract the activity component implements so that inject() can fill SettingAlarmActivity's
 * fields.
 */
package com.elneren.shomecam.feature.setting.alarm;

public interface SettingAlarmActivity_GeneratedInjector {
  void injectSettingAlarmActivity(SettingAlarmActivity settingAlarmActivity);
}
