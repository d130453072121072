/*
 * Holds the class-name string that keys AppViewModel in the BindsModule map.
 */
package com.elneren.shomecam;

public final class AppViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.AppViewModel";

  static AppViewModel keepFieldType;
}
