package com.elneren.shomecam.feature.setting.general;

import com.elneren.remotedevice.DeviceRepository;

/**
 * Dagger MembersInjector shape: the component calls the static injectDeviceRepository.
 */
public final class SettingSDCardActivity_MembersInjector {
  private SettingSDCardActivity_MembersInjector() {
  }

  public static void injectDeviceRepository(SettingSDCardActivity instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }
}
