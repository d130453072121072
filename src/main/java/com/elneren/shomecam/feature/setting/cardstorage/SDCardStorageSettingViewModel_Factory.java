/*
 * Dagger factory for SDCardStorageSettingViewModel. create stores the log manager and device
 * repository providers. Each get call reads both providers and passes their current values to
 * newInstance, which runs the constructor.
 */
package com.elneren.shomecam.feature.setting.cardstorage;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.core.utils.log.LogManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SDCardStorageSettingViewModel_Factory implements Factory<SDCardStorageSettingViewModel> {
  private final Provider<LogManager> logManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private SDCardStorageSettingViewModel_Factory(Provider<LogManager> logManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.logManagerProvider = logManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public SDCardStorageSettingViewModel get() {
    // Builds a fresh view model on every call, reading the providers in constructor argument
    // order: log manager first, then device repository.
    return newInstance(logManagerProvider.get(), deviceRepositoryProvider.get());
  }

  public static SDCardStorageSettingViewModel_Factory create(
      Provider<LogManager> logManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new SDCardStorageSettingViewModel_Factory(logManagerProvider, deviceRepositoryProvider);
  }

  public static SDCardStorageSettingViewModel newInstance(LogManager logManager,
      DeviceRepository deviceRepository) {
    return new SDCardStorageSettingViewModel(logManager, deviceRepository);
  }
}
