/*
 * Holds ApPairingViewModel's full class name as the lazy key text, plus a field of that type.
 */
package com.elneren.shomecam.feature.addDevice.appairing;

public final class ApPairingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.addDevice.appairing.ApPairingViewModel";

  static ApPairingViewModel keepFieldType;
}
