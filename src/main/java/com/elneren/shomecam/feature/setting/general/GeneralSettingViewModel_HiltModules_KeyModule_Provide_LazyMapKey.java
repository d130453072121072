/*
 * Keeps GeneralSettingViewModel's class name as the KeyModule lazy key string, and the typed field
 * keeps the class referenced.
 */
package com.elneren.shomecam.feature.setting.general;

public final class GeneralSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.setting.general.GeneralSettingViewModel";

  static GeneralSettingViewModel keepFieldType;
}
