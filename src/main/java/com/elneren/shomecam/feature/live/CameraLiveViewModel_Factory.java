/*
 * Lets Dagger build CameraLiveViewModel from five providers. The private constructor stores them,
 * so create is the only way to obtain a factory. get resolves each provider and delegates to
 * newInstance, which calls the view model's constructor.
 */
package com.elneren.shomecam.feature.live;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils;
import com.elneren.shomecam.core.utils.log.LogManager;
import com.elneren.shomecam.core.utils.path.PathUtils;
import com.zw.cloudstorage.CloudRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new CameraLiveViewModel per get call and holds none.
 */
public final class CameraLiveViewModel_Factory implements Factory<CameraLiveViewModel> {
  /**
   * Kept as providers, not values, so each get asks them again. Whether the five dependencies are
   * shared between view models depends on how each is scoped.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<PathUtils> pathUtilsProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<CloudRepository> cloudRepositoryProvider;

  private CameraLiveViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LogManager> logManagerProvider, Provider<PathUtils> pathUtilsProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<CloudRepository> cloudRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
    this.pathUtilsProvider = pathUtilsProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public CameraLiveViewModel get() {
    // Arguments follow the constructor's order: device repository, log manager, path utils,
    // preferences, cloud repository. A new constructor parameter needs a provider field here and a
    // matching change in create and newInstance.
    return newInstance(deviceRepositoryProvider.get(), logManagerProvider.get(), pathUtilsProvider.get(), preferencesUtilsProvider.get(), cloudRepositoryProvider.get());
  }

  public static CameraLiveViewModel_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LogManager> logManagerProvider, Provider<PathUtils> pathUtilsProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new CameraLiveViewModel_Factory(deviceRepositoryProvider, logManagerProvider, pathUtilsProvider, preferencesUtilsProvider, cloudRepositoryProvider);
  }

  /**
   * Static, so code that already holds all five dependencies can build the view model without a
   * factory instance.
   */
  public static CameraLiveViewModel newInstance(DeviceRepository deviceRepository,
      LogManager logManager, PathUtils pathUtils, PreferencesUtils preferencesUtils,
      CloudRepository cloudRepository) {
    return new CameraLiveViewModel(deviceRepository, logManager, pathUtils, preferencesUtils, cloudRepository);
  }
}
