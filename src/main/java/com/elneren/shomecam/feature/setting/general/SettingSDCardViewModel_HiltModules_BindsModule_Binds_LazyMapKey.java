/*
 * Holds SettingSDCardViewModel's class name as text, the string form of the BindsModule map key.
 */
package com.elneren.shomecam.feature.setting.general;

public final class SettingSDCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.setting.general.SettingSDCardViewModel";

  static SettingSDCardViewModel keepFieldType;
}
