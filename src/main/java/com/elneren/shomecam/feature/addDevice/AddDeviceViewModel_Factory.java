/*
 * Creates AddDeviceViewModel for Hilt's ViewModel map, pulling a Bluetooth manager and a log
 * manager from their providers. Each get() calls newInstance, so every request produces a new
 * ViewModel. Keeping one per screen is left to the ViewModel store that asks for it.
 */
package com.elneren.shomecam.feature.addDevice;

import com.elneren.shomecam.core.utils.bluetooth.BluetoothManagerKT;
import com.elneren.shomecam.core.utils.log.LogManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddDeviceViewModel_Factory implements Factory<AddDeviceViewModel> {
  private final Provider<BluetoothManagerKT> bluetoothManagerKTProvider;

  private final Provider<LogManager> logManagerProvider;

  private AddDeviceViewModel_Factory(Provider<BluetoothManagerKT> bluetoothManagerKTProvider, Provider<LogManager> logManagerProvider) {
    this.bluetoothManagerKTProvider = bluetoothManagerKTProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public AddDeviceViewModel get() {
    return newInstance(bluetoothManagerKTProvider.get(), logManagerProvider.get());
  }

  public static AddDeviceViewModel_Factory create(Provider<BluetoothManagerKT> bluetoothManagerKTProvider, Provider<LogManager> logManagerProvider) {
    return new AddDeviceViewModel_Factory(bluetoothManagerKTProvider, logManagerProvider);
  }

  /**
   * A plain constructor call, usable without providers when the dependencies are already in hand.
   */
  public static AddDeviceViewModel newInstance(BluetoothManagerKT bluetoothManagerKT, LogManager logManager) {
    return new AddDeviceViewModel(bluetoothManagerKT, logManager);
  }
}
