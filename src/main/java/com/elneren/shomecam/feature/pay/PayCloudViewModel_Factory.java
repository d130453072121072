/*
 * Builds PayCloudViewModel instances from six dependency providers, three of which supply
 * different HttpRepository types from separate packages. create wraps the providers. get resolves
 * each of them on every call and passes the results through newInstance to the view model
 * constructor, so each get yields a new view model.
 */
package com.elneren.shomecam.feature.pay;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.core.utils.log.LogManager;
import com.elneren.shomecam.http.HttpRepository;
import com.zw.cloudstorage.CloudRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PayCloudViewModel_Factory implements Factory<PayCloudViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * This is the app-level com.elneren.shomecam.http repository. The next two HttpRepository types
   * come from other packages and are written out in full to tell them apart.
   */
  private final Provider<HttpRepository> httpRepositoryProvider;

  private final Provider<com.elneren.shomecam.core.http.HttpRepository> coreHttpRepositoryProvider;

  private final Provider<com.zw.cloudstorage.http.HttpRepository> cloudHttpRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<CloudRepository> cloudRepositoryProvider;

  /**
   * Private, so the factory is made only through create; the providers are stored here but not
   * called until get runs.
   */
  private PayCloudViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<HttpRepository> httpRepositoryProvider,
      Provider<com.elneren.shomecam.core.http.HttpRepository> coreHttpRepositoryProvider,
      Provider<com.zw.cloudstorage.http.HttpRepository> cloudHttpRepositoryProvider,
      Provider<LogManager> logManagerProvider,
      Provider<CloudRepository> cloudRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.httpRepositoryProvider = httpRepositoryProvider;
    this.coreHttpRepositoryProvider = coreHttpRepositoryProvider;
    this.cloudHttpRepositoryProvider = cloudHttpRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public PayCloudViewModel get() {
    // Resolution order is device, app HTTP, core HTTP, cloud HTTP, log manager, then cloud
    // repository, matching the constructor's parameter order; the three HttpRepository arguments
    // are distinct types, so a swapped position fails to compile.
    return newInstance(deviceRepositoryProvider.get(), httpRepositoryProvider.get(), coreHttpRepositoryProvider.get(), cloudHttpRepositoryProvider.get(), logManagerProvider.get(), cloudRepositoryProvider.get());
  }

  public static PayCloudViewModel_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<HttpRepository> httpRepositoryProvider,
      Provider<com.elneren.shomecam.core.http.HttpRepository> coreHttpRepositoryProvider,
      Provider<com.zw.cloudstorage.http.HttpRepository> cloudHttpRepositoryProvider,
      Provider<LogManager> logManagerProvider,
      Provider<CloudRepository> cloudRepositoryProvider) {
    // Arguments go to the private constructor in the same order as this method's parameters.
    return new PayCloudViewModel_Factory(deviceRepositoryProvider, httpRepositoryProvider, coreHttpRepositoryProvider, cloudHttpRepositoryProvider, logManagerProvider, cloudRepositoryProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without providers, for a caller
   * that holds the dependencies directly.
   */
  public static PayCloudViewModel newInstance(DeviceRepository deviceRepository,
      HttpRepository httpRepository,
      com.elneren.shomecam.core.http.HttpRepository coreHttpRepository,
      com.zw.cloudstorage.http.HttpRepository cloudHttpRepository, LogManager logManager,
      CloudRepository cloudRepository) {
    return new PayCloudViewModel(deviceRepository, httpRepository, coreHttpRepository, cloudHttpRepository, logManager, cloudRepository);
  }
}
