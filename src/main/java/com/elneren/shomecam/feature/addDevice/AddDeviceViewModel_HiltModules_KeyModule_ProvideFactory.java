/*
 * Feeds the constant true marker for AddDeviceViewModel's key to Dagger through one shared factory
 * instance.
 */
package com.elneren.shomecam.feature.addDevice;

import dagger.internal.Factory;

public final class AddDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddDeviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module so the value is defined in one place; it is always true.
    return AddDeviceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddDeviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
