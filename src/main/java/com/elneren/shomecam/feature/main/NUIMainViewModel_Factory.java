/*
 * Builds NUIMainViewModel instances for Dagger from ten dependency providers held in final fields.
 * The static create method wraps the providers in a factory. Each later call to get asks every
 * provider for a value and hands the results to newInstance, which passes them to the view model
 * constructor in a fixed order. The factory keeps no other state, so view models share dependency
 * instances only if the providers themselves return shared instances.
 */
package com.elneren.shomecam.feature.main;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.core.http.HttpRepository;
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils;
import com.elneren.shomecam.core.utils.log.LogManager;
import com.elneren.shomecam.core.utils.onlanline.OnLanLineDeviceRxManager;
import com.elneren.shomecam.core.utils.path.PathUtils;
import com.elneren.shomecam.core.utils.permission.PermissionUtil;
import com.zw.cloudstorage.CloudRepository;
import com.zw.pushcore.PushManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NUIMainViewModel_Factory implements Factory<NUIMainViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<HttpRepository> httpRepositoryProvider;

  private final Provider<CloudRepository> cloudRepositoryProvider;

  private final Provider<PathUtils> pathUtilsProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<PermissionUtil> permissionUtilProvider;

  private final Provider<PushManager> pushManagerProvider;

  /**
   * This HttpRepository comes from com.elneren.shomecam.http and is a different type from the
   * core.http one above. The fully qualified name is what keeps the two apart.
   */
  private final Provider<com.elneren.shomecam.http.HttpRepository> appHttpRepositoryProvider;

  /**
   * Last of the ten providers; its position here and in every parameter list mirrors the final
   * argument of the view model constructor.
   */
  private final Provider<OnLanLineDeviceRxManager> onLanLineDeviceRxManagerProvider;

  /**
   * Private, so instances come only through create; the providers are stored as given and not
   * called here, so no dependency is resolved until get runs.
   */
  private NUIMainViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<HttpRepository> httpRepositoryProvider,
      Provider<CloudRepository> cloudRepositoryProvider, Provider<PathUtils> pathUtilsProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider, Provider<LogManager> logManagerProvider,
      Provider<PermissionUtil> permissionUtilProvider, Provider<PushManager> pushManagerProvider,
      Provider<com.elneren.shomecam.http.HttpRepository> appHttpRepositoryProvider,
      Provider<OnLanLineDeviceRxManager> onLanLineDeviceRxManagerProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.httpRepositoryProvider = httpRepositoryProvider;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
    this.pathUtilsProvider = pathUtilsProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.logManagerProvider = logManagerProvider;
    this.permissionUtilProvider = permissionUtilProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.appHttpRepositoryProvider = appHttpRepositoryProvider;
    this.onLanLineDeviceRxManagerProvider = onLanLineDeviceRxManagerProvider;
  }

  @Override
  public NUIMainViewModel get() {
    // Resolves all ten providers in argument order on every call, so each call yields a new view
    // model; a provider that throws stops construction before the constructor runs.
    return newInstance(deviceRepositoryProvider.get(), httpRepositoryProvider.get(), cloudRepositoryProvider.get(), pathUtilsProvider.get(), preferencesUtilsProvider.get(), logManagerProvider.get(), permissionUtilProvider.get(), pushManagerProvider.get(), appHttpRepositoryProvider.get(), onLanLineDeviceRxManagerProvider.get());
  }

  /**
   * Static entry point that wraps the ten providers; the arguments go to the private constructor
   * positionally, in the same order.
   */
  public static NUIMainViewModel_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<HttpRepository> httpRepositoryProvider,
      Provider<CloudRepository> cloudRepositoryProvider, Provider<PathUtils> pathUtilsProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider, Provider<LogManager> logManagerProvider,
      Provider<PermissionUtil> permissionUtilProvider, Provider<PushManager> pushManagerProvider,
      Provider<com.elneren.shomecam.http.HttpRepository> appHttpRepositoryProvider,
      Provider<OnLanLineDeviceRxManager> onLanLineDeviceRxManagerProvider) {
    return new NUIMainViewModel_Factory(deviceRepositoryProvider, httpRepositoryProvider, cloudRepositoryProvider, pathUtilsProvider, preferencesUtilsProvider, logManagerProvider, permissionUtilProvider, pushManagerProvider, appHttpRepositoryProvider, onLanLineDeviceRxManagerProvider);
  }

  /**
   * Builds the view model directly from resolved values, with no provider involved; the two
   * HttpRepository parameters have different types, so mixing them up fails to compile rather than
   * passing the wrong one.
   */
  public static NUIMainViewModel newInstance(DeviceRepository deviceRepository,
      HttpRepository httpRepository, CloudRepository cloudRepository, PathUtils pathUtils,
      PreferencesUtils preferencesUtils, LogManager logManager, PermissionUtil permissionUtil,
      PushManager pushManager, com.elneren.shomecam.http.HttpRepository appHttpRepository,
      OnLanLineDeviceRxManager onLanLineDeviceRxManager) {
    return new NUIMainViewModel(deviceRepository, httpRepository, cloudRepository, pathUtils, preferencesUtils, logManager, permissionUtil, pushManager, appHttpRepository, onLanLineDeviceRxManager);
  }
}
