/*
 * Keeps NUIMainViewModel's fully qualified name as the lazy ViewModel map's key.
 */
package com.elneren.shomecam.feature.main;

public final class NUIMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.main.NUIMainViewModel";

  static NUIMainViewModel keepFieldType;
}
