/*
 * Returns the constant true from KeyModule as a boxed Boolean, through one shared factory
 * instance.
 */
package com.elneren.shomecam.feature.playback;

import dagger.internal.Factory;

public final class PlayBackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlayBackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class is initialized on first access, so the single instance is created
    // then and reused afterward.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlayBackViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlayBackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayBackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
