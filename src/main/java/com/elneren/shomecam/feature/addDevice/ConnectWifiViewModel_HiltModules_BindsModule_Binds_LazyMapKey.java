/*
 * Carries the ViewModel's full class name as text, plus a field of that exact type.
 */
package com.elneren.shomecam.feature.addDevice;

public final class ConnectWifiViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.addDevice.ConnectWifiViewModel";

  static ConnectWifiViewModel keepFieldType;
}
