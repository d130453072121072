/*
 * Gives NUIMainViewModel's KeyModule marker as a Factory; create returns one shared instance that
 * the holder class makes on first use.
 */
package com.elneren.shomecam.feature.main;

import dagger.internal.Factory;

public final class NUIMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the true returned by provide into a Boolean.
    return provide();
  }

  public static NUIMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NUIMainViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NUIMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NUIMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
