/*
 * Builds SearchApPairingDeviceViewModel for Dagger from three providers. The constructor that
 * takes them is private, so create() is the only way to get a factory. Each get() asks every
 * provider for a value, in constructor order, and passes the values to newInstance, so each call
 * yields a new ViewModel. newInstance is static, so code that already holds the three dependencies
 * can build one without providers.
 */
package com.elneren.shomecam.feature.addDevice.appairing;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.core.utils.log.LogManager;
import com.zw.pairingnetwork.ApPairingStrategy;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchApPairingDeviceViewModel_Factory implements Factory<SearchApPairingDeviceViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ApPairingStrategy> apPairingStrategyProvider;

  private final Provider<LogManager> logManagerProvider;

  private SearchApPairingDeviceViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider, Provider<ApPairingStrategy> apPairingStrategyProvider, Provider<LogManager> logManagerProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.apPairingStrategyProvider = apPairingStrategyProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public SearchApPairingDeviceViewModel get() {
    // Whether the dependencies are new on each call depends on each provider's scope, not on this
    // class.
    return newInstance(deviceRepositoryProvider.get(), apPairingStrategyProvider.get(), logManagerProvider.get());
  }

  public static SearchApPairingDeviceViewModel_Factory create(Provider<DeviceRepository> deviceRepositoryProvider, Provider<ApPairingStrategy> apPairingStrategyProvider, Provider<LogManager> logManagerProvider) {
    return new SearchApPairingDeviceViewModel_Factory(deviceRepositoryProvider, apPairingStrategyProvider, logManagerProvider);
  }

  public static SearchApPairingDeviceViewModel newInstance(DeviceRepository deviceRepository, ApPairingStrategy apPairingStrategy, LogManager logManager) {
    return new SearchApPairingDeviceViewModel(deviceRepository, apPairingStrategy, logManager);
  }
}
