/*
 * Holds SearchApPairingDeviceViewModel's fully qualified name as text, the form a lazy class key
 * stores.
 */
package com.elneren.shomecam.feature.addDevice.appairing;

public final class SearchApPairingDeviceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.addDevice.appairing.SearchApPairingDeviceViewModel";

  static SearchApPairingDeviceViewModel keepFieldType;
}
