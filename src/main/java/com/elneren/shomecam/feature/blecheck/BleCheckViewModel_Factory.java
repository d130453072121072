/*
 * Lets Dagger build BleCheckViewModel from three providers. The private constructor stores them,
 * so create is the only way to get a factory. Each get reads every provider once and passes the
 * values, in constructor order, to newInstance, so every call yields a new view model.
 */
package com.elneren.shomecam.feature.blecheck;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.core.utils.log.LogManager;
import com.zw.bluenexus.BluetoothNexusStrategy;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BleCheckViewModel_Factory implements Factory<BleCheckViewModel> {
  /**
   * Providers are kept instead of values, so each get asks them again. Whether the view models
   * share one repository or log manager depends on how those types are scoped.
   */
  private final Provider<BluetoothNexusStrategy> bluetoothNexusStrategyProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  private BleCheckViewModel_Factory(Provider<BluetoothNexusStrategy> bluetoothNexusStrategyProvider, Provider<DeviceRepository> deviceRepositoryProvider, Provider<LogManager> logManagerProvider) {
    this.bluetoothNexusStrategyProvider = bluetoothNexusStrategyProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public BleCheckViewModel get() {
    return newInstance(bluetoothNexusStrategyProvider.get(), deviceRepositoryProvider.get(), logManagerProvider.get());
  }

  public static BleCheckViewModel_Factory create(Provider<BluetoothNexusStrategy> bluetoothNexusStrategyProvider, Provider<DeviceRepository> deviceRepositoryProvider, Provider<LogManager> logManagerProvider) {
    return new BleCheckViewModel_Factory(bluetoothNexusStrategyProvider, deviceRepositoryProvider, logManagerProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without a
   * factory instance.
   */
  public static BleCheckViewModel newInstance(BluetoothNexusStrategy bluetoothNexusStrategy, DeviceRepository deviceRepository, LogManager logManager) {
    return new BleCheckViewModel(bluetoothNexusStrategy, deviceRepository, logManager);
  }
}
