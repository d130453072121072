/*
 * Builds CloudAllOssViewModel for Dagger. create wraps five providers in a factory. Each get call
 * then reads one value from every provider and passes them to newInstance in constructor order,
 * and newInstance calls the view model's constructor. The factory holds nothing but the providers,
 * so every get returns a new view model. Whether the dependencies are new or shared depends on the
 * providers passed in.
 */
package com.elneren.shomecam.feature.playback.cloud;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils;
import com.elneren.shomecam.core.utils.log.LogManager;
import com.elneren.shomecam.core.utils.path.PathUtils;
import com.zw.cloudstorage.CloudRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CloudAllOssViewModel_Factory implements Factory<CloudAllOssViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<CloudRepository> cloudRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<PathUtils> pathUtilsProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  /**
   * Private, so instances come only from create.
   */
  private CloudAllOssViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CloudRepository> cloudRepositoryProvider, Provider<LogManager> logManagerProvider,
      Provider<PathUtils> pathUtilsProvider, Provider<PreferencesUtils> preferencesUtilsProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
    this.pathUtilsProvider = pathUtilsProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
  }

  @Override
  public CloudAllOssViewModel get() {
    // Providers are read on each call and nothing is cached here, so two calls give two separate
    // view models.
    return newInstance(deviceRepositoryProvider.get(), cloudRepositoryProvider.get(), logManagerProvider.get(), pathUtilsProvider.get(), preferencesUtilsProvider.get());
  }

  public static CloudAllOssViewModel_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CloudRepository> cloudRepositoryProvider, Provider<LogManager> logManagerProvider,
      Provider<PathUtils> pathUtilsProvider, Provider<PreferencesUtils> preferencesUtilsProvider) {
    return new CloudAllOssViewModel_Factory(deviceRepositoryProvider, cloudRepositoryProvider, logManagerProvider, pathUtilsProvider, preferencesUtilsProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build the view model without providers.
   * The argument order must match CloudAllOssViewModel's constructor.
   */
  public static CloudAllOssViewModel newInstance(DeviceRepository deviceRepository,
      CloudRepository cloudRepository, LogManager logManager, PathUtils pathUtils,
      PreferencesUtils preferencesUtils) {
    return new CloudAllOssViewModel(deviceRepository, cloudRepository, logManager, pathUtils, preferencesUtils);
  }
}
