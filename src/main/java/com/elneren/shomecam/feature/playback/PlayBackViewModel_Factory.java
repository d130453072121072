/*
 * Builds PlayBackViewModel instances from a device repository provider and a log manager provider.
 * create stores both providers. Each get resolves them in that order and passes them through
 * newInstance, so every call returns a new view model.
 */
package com.elneren.shomecam.feature.playback;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.core.utils.log.LogManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayBackViewModel_Factory implements Factory<PlayBackViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  /**
   * Private, so instances come only through create.
   */
  private PlayBackViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public PlayBackViewModel get() {
    return newInstance(deviceRepositoryProvider.get(), logManagerProvider.get());
  }

  public static PlayBackViewModel_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LogManager> logManagerProvider) {
    return new PlayBackViewModel_Factory(deviceRepositoryProvider, logManagerProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers.
   */
  public static PlayBackViewModel newInstance(DeviceRepository deviceRepository,
      LogManager logManager) {
    return new PlayBackViewModel(deviceRepository, logManager);
  }
}
