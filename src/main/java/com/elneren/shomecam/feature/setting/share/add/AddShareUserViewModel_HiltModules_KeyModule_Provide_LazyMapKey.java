/*
 * Holds AddShareUserViewModel's class name as text, the string form of the KeyModule map key.
 */
package com.elneren.shomecam.feature.setting.share.add;

public final class AddShareUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.setting.share.add.AddShareUserViewModel";

  static AddShareUserViewModel keepFieldType;
}
