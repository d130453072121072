/*
 * Dagger factory for KeyModule's boolean. create hands back one shared instance held in
 * InstanceHolder, and get boxes the true returned by KeyModule.provide.
 */
package com.elneren.shomecam.feature.setting.cardstorage;

import dagger.internal.Factory;

public final class SDCardStorageSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SDCardStorageSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SDCardStorageSettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class idiom: the JVM creates INSTANCE on the first call to create, and does so
   * thread-safely.
   */
  private static final class InstanceHolder {
    static final SDCardStorageSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SDCardStorageSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
