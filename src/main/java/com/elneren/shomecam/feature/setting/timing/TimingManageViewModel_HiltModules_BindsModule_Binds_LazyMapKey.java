/*
 * Class-name string behind TimingManageViewModel's ViewModel map key; it must follow any rename.
 */
package com.elneren.shomecam.feature.setting.timing;

public final class TimingManageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.setting.timing.TimingManageViewModel";

  static TimingManageViewModel keepFieldType;
}
