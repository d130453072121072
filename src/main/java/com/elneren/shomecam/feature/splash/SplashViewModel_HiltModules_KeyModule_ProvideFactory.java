/*
 * Dagger factory for the KeyModule marker: get and the static provide both forward to
 * SplashViewModel_HiltModules.KeyModule.provide, and create hands out one shared instance.
 */
package com.elneren.shomecam.feature.splash;

import dagger.internal.Factory;

public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SplashViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on the first call to create, so INSTANCE is built only then.
   */
  private static final class InstanceHolder {
    static final SplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
