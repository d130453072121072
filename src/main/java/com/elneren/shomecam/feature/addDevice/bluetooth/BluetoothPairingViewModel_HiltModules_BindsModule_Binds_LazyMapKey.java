/*
 * BluetoothPairingViewModel's fully qualified name as text, standing in for the class object as
 * the map key.
 */
package com.elneren.shomecam.feature.addDevice.bluetooth;

public final class BluetoothPairingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.addDevice.bluetooth.BluetoothPairingViewModel";

  static BluetoothPairingViewModel keepFieldType;
}
