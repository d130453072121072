/*
 * Supplies the constant true from KeyModule as a boxed Boolean through one shared factory
 * instance.
 */
package com.elneren.shomecam.feature.main.list;

import dagger.internal.Factory;

public final class SettingP2PServerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingP2PServerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the single instance is created then and
    // returned on every later call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingP2PServerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SettingP2PServerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingP2PServerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
