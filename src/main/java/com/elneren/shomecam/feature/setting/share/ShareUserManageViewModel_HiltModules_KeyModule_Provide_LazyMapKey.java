/*
 * Holds ShareUserManageViewModel's class name as text, the string form of the KeyModule map key.
 */
package com.elneren.shomecam.feature.setting.share;

public final class ShareUserManageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.setting.share.ShareUserManageViewModel";

  static ShareUserManageViewModel keepFieldType;
}
