/*
 * Creates BluetoothPairingViewModel objects from five providers: a device repository, a Bluetooth
 * pairing strategy, a log manager, an HTTP repository and preferences utilities. create stores the
 * providers unchanged, and the private constructor keeps that the only outside way to obtain a
 * factory. No dependency is resolved until get runs. get then reads every provider and forwards
 * the results to newInstance, which just calls the view model constructor with the same argument
 * order.
 */
package com.elneren.shomecam.feature.addDevice.bluetooth;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.core.http.HttpRepository;
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils;
import com.elneren.shomecam.core.utils.log.LogManager;
import com.zw.pairingnetwork.BluetoothPairingStrategy;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BluetoothPairingViewModel_Factory implements Factory<BluetoothPairingViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<BluetoothPairingStrategy> bluetoothPairingStrategyProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<HttpRepository> httpRepositoryProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private BluetoothPairingViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<BluetoothPairingStrategy> bluetoothPairingStrategyProvider,
      Provider<LogManager> logManagerProvider, Provider<HttpRepository> httpRepositoryProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.bluetoothPairingStrategyProvider = bluetoothPairingStrategyProvider;
    this.logManagerProvider = logManagerProvider;
    this.httpRepositoryProvider = httpRepositoryProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
  }

  @Override
  public BluetoothPairingViewModel get() {
    // Each call reads all five providers again, in parameter order, so two calls produce two
    // separate view models. A provider that throws stops the build before any constructor runs.
    return newInstance(deviceRepositoryProvider.get(), bluetoothPairingStrategyProvider.get(), logManagerProvider.get(), httpRepositoryProvider.get(), preferencesUtilsProvider.get());
  }

  public static BluetoothPairingViewModel_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<BluetoothPairingStrategy> bluetoothPairingStrategyProvider,
      Provider<LogManager> logManagerProvider, Provider<HttpRepository> httpRepositoryProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    return new BluetoothPairingViewModel_Factory(deviceRepositoryProvider, bluetoothPairingStrategyProvider, logManagerProvider, httpRepositoryProvider, preferencesUtilsProvider);
  }

  /**
   * Builds the view model straight from already-resolved objects, bypassing the stored providers.
   */
  public static BluetoothPairingViewModel newInstance(DeviceRepository deviceRepository,
      BluetoothPairingStrategy bluetoothPairingStrategy, LogManager logManager,
      HttpRepository httpRepository, PreferencesUtils preferencesUtils) {
    return new BluetoothPairingViewModel(deviceRepository, bluetoothPairingStrategy, logManager, httpRepository, preferencesUtils);
  }
}
