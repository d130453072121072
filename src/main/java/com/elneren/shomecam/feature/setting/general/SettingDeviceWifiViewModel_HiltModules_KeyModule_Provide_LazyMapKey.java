/*
 * Holds SettingDeviceWifiViewModel's class name as text, the string form of the KeyModule map key.
 */
package com.elneren.shomecam.feature.setting.general;

public final class SettingDeviceWifiViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.setting.general.SettingDeviceWifiViewModel";

  static SettingDeviceWifiViewModel keepFieldType;
}
