/*
 * The activity component is cast to this to inject SettingDeviceWifiActivity's fields.
 */
package com.elneren.shomecam.feature.setting.general;

public interface SettingDeviceWifiActivity_GeneratedInjector {
  void injectSettingDeviceWifiActivity(SettingDeviceWifiActivity settingDeviceWifiActivity);
}
