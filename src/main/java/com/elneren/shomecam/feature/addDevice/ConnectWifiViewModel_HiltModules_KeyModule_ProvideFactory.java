/*
 * One shared factory that returns the module's constant true flag for ConnectWifiViewModel's key.
 */
package com.elneren.shomecam.feature.addDevice;

import dagger.internal.Factory;

public final class ConnectWifiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same instance each time; the holder class creates it on first access.
   */
  public static ConnectWifiViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConnectWifiViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConnectWifiViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectWifiViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
