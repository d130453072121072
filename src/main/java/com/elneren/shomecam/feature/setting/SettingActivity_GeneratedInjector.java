/*
 * Contract the activity component implements so that inject() can fill SettingActivity's fields.
 */
package com.elneren.shomecam.feature.setting;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
