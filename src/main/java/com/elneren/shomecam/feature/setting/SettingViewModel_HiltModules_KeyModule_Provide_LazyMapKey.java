/*
 * Keeps SettingViewModel's class name as the KeyModule lazy key, and the typed field keeps the
 * class referenced.
 */
package com.elneren.shomecam.feature.setting;

public final class SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.setting.SettingViewModel";

  static SettingViewModel keepFieldType;
}
