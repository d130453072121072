/*
 * Key string of the boolean map entry; it must equal EditOwnerViewModel's full class name.
 */
package com.elneren.shomecam.feature.setting.share.editowner;

public final class EditOwnerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.setting.share.editowner.EditOwnerViewModel";

  static EditOwnerViewModel keepFieldType;
}
