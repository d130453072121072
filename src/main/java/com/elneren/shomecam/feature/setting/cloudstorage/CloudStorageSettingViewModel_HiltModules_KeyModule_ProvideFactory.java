/*
 * Supplies KeyModule's true value as a Dagger Factory of Boolean. create() hands back one shared
 * instance, and get() boxes what provide() returns from KeyModule.
 */
package com.elneren.shomecam.feature.setting.cloudstorage;

import dagger.internal.Factory;

public final class CloudStorageSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CloudStorageSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CloudStorageSettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class builds INSTANCE the first time create() reads it.
   */
  private static final class InstanceHolder {
    static final CloudStorageSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CloudStorageSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
