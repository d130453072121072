/*
 * The activity component implements this, and Hilt_BluetoothPairingActivity.inject() casts the
 * component to it.
 */
package com.elneren.shomecam.feature.addDevice.bluetooth;

public interface BluetoothPairingActivity_GeneratedInjector {
  void injectBluetoothPairingActivity(BluetoothPairingActivity bluetoothPairingActivity);
}
