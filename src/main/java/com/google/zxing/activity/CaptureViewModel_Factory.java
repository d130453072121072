package com.google.zxing.activity;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.core.utils.log.LogManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CaptureViewModel_Factory implements Factory<CaptureViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  private CaptureViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider, Provider<LogManager> logManagerProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public CaptureViewModel get() {
    return newInstance(deviceRepositoryProvider.get(), logManagerProvider.get());
  }

  public static CaptureViewModel_Factory create(Provider<DeviceRepository> deviceRepositoryProvider, Provider<LogManager> logManagerProvider) {
    return new CaptureViewModel_Factory(deviceRepositoryProvider, logManagerProvider);
  }

  public static CaptureViewModel newInstance(DeviceRepository deviceRepository, LogManager logManager) {
    return new CaptureViewModel(deviceRepository, logManager);
  }
}
