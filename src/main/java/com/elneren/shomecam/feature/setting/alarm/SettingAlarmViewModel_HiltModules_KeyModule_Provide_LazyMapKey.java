/*
 * Stores SettingAlarmViewModel's class name as the KeyModule lazy key, and the typed field keeps
 * that class referenced.
 */
package com.elneren.shomecam.feature.setting.alarm;

public final class SettingAlarmViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.setting.alarm.SettingAlarmViewModel";

  static SettingAlarmViewModel keepFieldType;
}
