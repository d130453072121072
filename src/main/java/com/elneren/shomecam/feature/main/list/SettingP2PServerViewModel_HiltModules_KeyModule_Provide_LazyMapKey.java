/*
 * Keeps the fully qualified view model class name matching the KeyModule lazy class key.
 */
package com.elneren.shomecam.feature.main.list;

public final class SettingP2PServerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.main.list.SettingP2PServerViewModel";

  static SettingP2PServerViewModel keepFieldType;
}
