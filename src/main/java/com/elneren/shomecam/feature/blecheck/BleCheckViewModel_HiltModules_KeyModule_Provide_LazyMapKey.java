/*
 * Keeps BleCheckViewModel's qualified name as the string key for KeyModule's map entry.
 */
package com.elneren.shomecam.feature.blecheck;

public final class BleCheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.blecheck.BleCheckViewModel";

  static BleCheckViewModel keepFieldType;
}
