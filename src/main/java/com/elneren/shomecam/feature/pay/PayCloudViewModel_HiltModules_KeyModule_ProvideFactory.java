/*
 * Offers PayCloudViewModel's KeyModule marker as a Factory; create always returns the same
 * instance, which the holder class builds when first touched.
 */
package com.elneren.shomecam.feature.pay;

import dagger.internal.Factory;

public final class PayCloudViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PayCloudViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so callers can get the value without a factory.
   */
  public static boolean provide() {
    return PayCloudViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PayCloudViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayCloudViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
