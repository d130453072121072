/*
 * Builds AddFeedPlanViewModel objects from a DeviceRepository provider and a LogManager provider.
 * create stores both providers, and get resolves them and passes the results to newInstance, which
 * calls the constructor. The private constructor keeps create as the outside entry point.
 */
package com.elneren.shomecam.feature.feed;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.core.utils.log.LogManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddFeedPlanViewModel_Factory implements Factory<AddFeedPlanViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  private AddFeedPlanViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public AddFeedPlanViewModel get() {
    // Both providers are read again on each call, the device repository first, so every get yields
    // a distinct view model.
    return newInstance(deviceRepositoryProvider.get(), logManagerProvider.get());
  }

  public static AddFeedPlanViewModel_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    return new AddFeedPlanViewModel_Factory(deviceRepositoryProvider, logManagerProvider);
  }

  public static AddFeedPlanViewModel newInstance(DeviceRepository deviceRepository,
      LogManager logManager) {
    return new AddFeedPlanViewModel(deviceRepository, logManager);
  }
}
