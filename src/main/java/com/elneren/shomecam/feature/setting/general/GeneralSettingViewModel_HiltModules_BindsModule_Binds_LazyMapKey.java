/*
 * Keeps GeneralSettingViewModel's class name as the BindsModule lazy key string, and the typed
 * field keeps the class referenced.
 */
package com.elneren.shomecam.feature.setting.general;

public final class GeneralSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.setting.general.GeneralSettingViewModel";

  static GeneralSettingViewModel keepFieldType;
}
