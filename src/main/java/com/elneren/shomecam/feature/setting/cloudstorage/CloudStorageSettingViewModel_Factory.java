/*
 * Dagger factory for CloudStorageSettingViewModel. create keeps providers for the device
 * repository, cloud repository, log manager and HTTP repository. Each get call reads all four and
 * hands the values to newInstance, which calls the constructor. No instance is cached here, so
 * every get yields a new view model.
 */
package com.elneren.shomecam.feature.setting.cloudstorage;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.core.utils.log.LogManager;
import com.zw.cloudstorage.CloudRepository;
import com.zw.cloudstorage.http.HttpRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CloudStorageSettingViewModel_Factory implements Factory<CloudStorageSettingViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<CloudRepository> cloudRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<HttpRepository> httpRepositoryProvider;

  /**
   * Private, so instances come only through create.
   */
  private CloudStorageSettingViewModel_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CloudRepository> cloudRepositoryProvider,
      Provider<LogManager> logManagerProvider,
      Provider<HttpRepository> httpRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public CloudStorageSettingViewModel get() {
    // Argument order matches the constructor: device, cloud, log, then HTTP. Each type differs, so
    // a wrong order does not compile.
    return newInstance(deviceRepositoryProvider.get(), cloudRepositoryProvider.get(), logManagerProvider.get(), httpRepositoryProvider.get());
  }

  public static CloudStorageSettingViewModel_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CloudRepository> cloudRepositoryProvider,
      Provider<LogManager> logManagerProvider, Provider<HttpRepository> httpRepositoryProvider) {
    return new CloudStorageSettingViewModel_Factory(deviceRepositoryProvider, cloudRepositoryProvider, logManagerProvider, httpRepositoryProvider);
  }

  /**
   * Takes plain values rather than providers and performs no checks, passing any null straight to
   * the constructor.
   */
  public static CloudStorageSettingViewModel newInstance(DeviceRepository deviceRepository,
      CloudRepository cloudRepository, LogManager logManager, HttpRepository httpRepository) {
    return new CloudStorageSettingViewModel(deviceRepository, cloudRepository, logManager, httpRepository);
  }
}
