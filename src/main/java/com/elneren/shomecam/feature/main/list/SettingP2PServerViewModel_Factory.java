/*
 * Creates SettingP2PServerViewModel instances from two providers, one for the device repository
 * and one for the core HTTP repository. create wraps the providers and get resolves both on each
 * call. newInstance then passes the values to the constructor in that order, so every get returns
 * a new view model.
 */
package com.elneren.shomecam.feature.main.list;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.core.http.HttpRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingP2PServerViewModel_Factory implements Factory<SettingP2PServerViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<HttpRepository> httpRepositoryProvider;

  private SettingP2PServerViewModel_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<HttpRepository> httpRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public SettingP2PServerViewModel get() {
    // The device repository is resolved before the HTTP repository, and both are fetched anew on
    // every call.
    return newInstance(deviceRepositoryProvider.get(), httpRepositoryProvider.get());
  }

  public static SettingP2PServerViewModel_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<HttpRepository> httpRepositoryProvider) {
    return new SettingP2PServerViewModel_Factory(deviceRepositoryProvider, httpRepositoryProvider);
  }

  public static SettingP2PServerViewModel newInstance(DeviceRepository deviceRepository,
      HttpRepository httpRepository) {
    return new SettingP2PServerViewModel(deviceRepository, httpRepository);
  }
}
