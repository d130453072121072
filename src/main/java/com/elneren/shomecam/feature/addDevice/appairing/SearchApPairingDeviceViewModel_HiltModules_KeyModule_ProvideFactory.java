/*
 * Supplies the KeyModule's boolean entry to Dagger. The factory keeps no state, so create()
 * returns one shared instance from InstanceHolder, built when create() first touches that class.
 * get() boxes the true that provide() returns.
 */
package com.elneren.shomecam.feature.addDevice.appairing;

import dagger.internal.Factory;

public final class SearchApPairingDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchApPairingDeviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchApPairingDeviceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchApPairingDeviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchApPairingDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
