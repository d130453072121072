/*
 * Supplies KeyModule's true flag for BleCheckViewModel. The factory holds no state, so create
 * returns one shared instance from InstanceHolder, which the JVM builds on first use. get boxes
 * provide's result.
 */
package com.elneren.shomecam.feature.blecheck;

import dagger.internal.Factory;

public final class BleCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BleCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BleCheckViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BleCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BleCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
