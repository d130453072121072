/*
 * Exposes KeyModule's true marker as a Dagger factory. create returns the single instance kept in
 * InstanceHolder, and get boxes the result of KeyModule.provide.
 */
package com.elneren.shomecam.feature.playback.cloud;

import dagger.internal.Factory;

public final class CloudAllOssViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CloudAllOssViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CloudAllOssViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM loads this holder on first access, so the one instance is built lazily without
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final CloudAllOssViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CloudAllOssViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
