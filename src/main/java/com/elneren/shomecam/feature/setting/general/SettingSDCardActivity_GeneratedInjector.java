/*
 * The activity component is cast to this to inject SettingSDCardActivity's fields.
 */
package com.elneren.shomecam.feature.setting.general;

public interface SettingSDCardActivity_GeneratedInjector {
  void injectSettingSDCardActivity(SettingSDCardActivity settingSDCardActivity);
}
