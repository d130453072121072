/*
 * Creates ApPairingViewModel objects from five providers: a device repository, an AP pairing
 * strategy, a log manager, an HTTP repository and preferences utilities. The providers are stored
 * at construction and read only when get runs, so nothing is resolved while the factory is being
 * built. get reads each provider once per call and hands the values to newInstance, which callers
 * can also use directly with objects they already hold.
 */
package com.elneren.shomecam.feature.addDevice.appairing;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.core.http.HttpRepository;
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils;
import com.elneren.shomecam.core.utils.log.LogManager;
import com.zw.pairingnetwork.ApPairingStrategy;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApPairingViewModel_Factory implements Factory<ApPairingViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ApPairingStrategy> apPairingStrategyProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<HttpRepository> httpRepositoryProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private ApPairingViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ApPairingStrategy> apPairingStrategyProvider,
      Provider<LogManager> logManagerProvider, Provider<HttpRepository> httpRepositoryProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.apPairingStrategyProvider = apPairingStrategyProvider;
    this.logManagerProvider = logManagerProvider;
    this.httpRepositoryProvider = httpRepositoryProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
  }

  @Override
  public ApPairingViewModel get() {
    // Providers are read left to right in constructor-argument order, and all five are asked again
    // on every call rather than caching earlier results. If one throws, the view model is never
    // constructed.
    return newInstance(deviceRepositoryProvider.get(), apPairingStrategyProvider.get(), logManagerProvider.get(), httpRepositoryProvider.get(), preferencesUtilsProvider.get());
  }

  public static ApPairingViewModel_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ApPairingStrategy> apPairingStrategyProvider,
      Provider<LogManager> logManagerProvider, Provider<HttpRepository> httpRepositoryProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    return new ApPairingViewModel_Factory(deviceRepositoryProvider, apPairingStrategyProvider, logManagerProvider, httpRepositoryProvider, preferencesUtilsProvider);
  }

  /**
   * Lets callers that already hold the five objects build the view model without going through any
   * provider.
   */
  public static ApPairingViewModel newInstance(DeviceRepository deviceRepository,
      ApPairingStrategy apPairingStrategy, LogManager logManager, HttpRepository httpRepository,
      PreferencesUtils preferencesUtils) {
    return new ApPairingViewModel(deviceRepository, apPairingStrategy, logManager, httpRepository, preferencesUtils);
  }
}
