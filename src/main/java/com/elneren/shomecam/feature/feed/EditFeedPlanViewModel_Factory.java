/*
 * Builds EditFeedPlanViewModel objects from a DeviceRepository provider and a LogManager provider.
 * create stores both providers, and get resolves them and passes the results to newInstance, which
 * calls the constructor. The private constructor keeps create as the outside entry point.
 */
package com.elneren.shomecam.feature.feed;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.core.utils.log.LogManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditFeedPlanViewModel_Factory implements Factory<EditFeedPlanViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  private EditFeedPlanViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public EditFeedPlanViewModel get() {
    // Both providers are read again on each call, the device repository first, so every get yields
    // a distinct view model object.
    return newInstance(deviceRepositoryProvider.get(), logManagerProvider.get());
  }

  public static EditFeedPlanViewModel_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    return new EditFeedPlanViewModel_Factory(deviceRepositoryProvider, logManagerProvider);
  }

  public static EditFeedPlanViewModel newInstance(DeviceRepository deviceRepository,
      LogManager logManager) {
    return new EditFeedPlanViewModel(deviceRepository, logManager);
  }
}
