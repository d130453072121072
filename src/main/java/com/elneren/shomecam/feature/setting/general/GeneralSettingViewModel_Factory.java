/*
 * Dagger factory for GeneralSettingViewModel. create stores providers for the device repository,
 * log manager and path utilities. Each get reads all three and passes them to newInstance, so
 * every call builds a separate view model.
 */
package com.elneren.shomecam.feature.setting.general;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.core.utils.log.LogManager;
import com.elneren.shomecam.core.utils.path.PathUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeneralSettingViewModel_Factory implements Factory<GeneralSettingViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<PathUtils> pathUtilsProvider;

  /**
   * Private; create is the only way to build this factory.
   */
  private GeneralSettingViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LogManager> logManagerProvider, Provider<PathUtils> pathUtilsProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
    this.pathUtilsProvider = pathUtilsProvider;
  }

  @Override
  public GeneralSettingViewModel get() {
    // Order here must follow the constructor's: device repository, log manager, then path
    // utilities.
    return newInstance(deviceRepositoryProvider.get(), logManagerProvider.get(), pathUtilsProvider.get());
  }

  public static GeneralSettingViewModel_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LogManager> logManagerProvider, Provider<PathUtils> pathUtilsProvider) {
    return new GeneralSettingViewModel_Factory(deviceRepositoryProvider, logManagerProvider, pathUtilsProvider);
  }

  /**
   * Static entry that constructs from values already in hand; it adds no caching or validation.
   */
  public static GeneralSettingViewModel newInstance(DeviceRepository deviceRepository,
      LogManager logManager, PathUtils pathUtils) {
    return new GeneralSettingViewModel(deviceRepository, logManager, pathUtils);
  }
}
