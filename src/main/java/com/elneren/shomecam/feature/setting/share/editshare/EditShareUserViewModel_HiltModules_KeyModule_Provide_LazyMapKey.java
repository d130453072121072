/*
 * Key string of the boolean map entry; it must equal EditShareUserViewModel's fully qualified
 * class name.
 */
package com.elneren.shomecam.feature.setting.share.editshare;

public final class EditShareUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.setting.share.editshare.EditShareUserViewModel";

  static EditShareUserViewModel keepFieldType;
}
