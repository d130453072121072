/*
 * Supplies the constant true marker for ApPairingViewModel's key through a single shared factory.
 */
package com.elneren.shomecam.feature.addDevice.appairing;

import dagger.internal.Factory;

public final class ApPairingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApPairingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Forwards to the module's method, which always returns true.
    return ApPairingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ApPairingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApPairingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
