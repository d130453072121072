/*
 * Hands Dagger the KeyModule's boolean for BluetoothPairingViewModel. With no fields, one instance
 * serves all callers: create() returns it from InstanceHolder, which the JVM initializes on first
 * access. get() returns the true from provide(), boxed.
 */
package com.elneren.shomecam.feature.addDevice.bluetooth;

import dagger.internal.Factory;

public final class BluetoothPairingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BluetoothPairingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BluetoothPairingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BluetoothPairingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BluetoothPairingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
