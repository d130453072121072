/*
 * Keeps SettingViewModel's class name as the lazy key string, and the typed field keeps the class
 * referenced.
 */
package com.elneren.shomecam.feature.setting;

public final class SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.setting.SettingViewModel";

  static SettingViewModel keepFieldType;
}
