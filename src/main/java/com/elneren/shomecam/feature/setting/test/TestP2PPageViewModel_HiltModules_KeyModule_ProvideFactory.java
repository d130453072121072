/*
 * Singleton Dagger factory for the KeyModule flag of TestP2PPageViewModel. create returns the
 * instance from InstanceHolder, and get boxes the constant true from KeyModule.provide into a
 * Boolean.
 */
package com.elneren.shomecam.feature.setting.test;

import dagger.internal.Factory;

public final class TestP2PPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TestP2PPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TestP2PPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create call, so the JVM builds INSTANCE once and does so thread-safely.
   */
  private static final class InstanceHolder {
    static final TestP2PPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestP2PPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
