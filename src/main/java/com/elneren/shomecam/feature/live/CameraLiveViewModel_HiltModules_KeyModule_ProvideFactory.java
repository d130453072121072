/*
 * Hands out CameraLiveViewModel's KeyModule marker as a Factory; every create call returns the
 * same instance, built once on first use of the holder class.
 */
package com.elneren.shomecam.feature.live;

import dagger.internal.Factory;

public final class CameraLiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CameraLiveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates, keeping the module the value's one source.
    return CameraLiveViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CameraLiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CameraLiveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
