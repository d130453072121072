/*
 * Holds the class name used as the lazy map key, plus a field typed with that class.
 */
package com.elneren.shomecam.feature.addDevice;

public final class AddDeviceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.addDevice.AddDeviceViewModel";

  static AddDeviceViewModel keepFieldType;
}
