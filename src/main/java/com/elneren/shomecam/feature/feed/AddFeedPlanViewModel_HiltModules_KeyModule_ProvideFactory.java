/*
 * Wraps KeyModule.provide as a stateless Boolean factory. create always returns the same shared
 * instance.
 */
package com.elneren.shomecam.feature.feed;

import dagger.internal.Factory;

public final class AddFeedPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddFeedPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddFeedPlanViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers building that instance until create first runs, and class
   * initialization builds it exactly once.
   */
  private static final class InstanceHolder {
    static final AddFeedPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddFeedPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
