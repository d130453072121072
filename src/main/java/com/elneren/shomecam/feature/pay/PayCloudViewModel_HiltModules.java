/*
 * Registers PayCloudViewModel with Hilt using two entries under the same lazy class key:
 * BindsModule maps the instance as a ViewModel, and KeyModule maps true, where only the key's
 * presence counts.
 */
package com.elneren.shomecam.feature.pay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PayCloudViewModel_HiltModules {
  private PayCloudViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Adds PayCloudViewModel to the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PayCloudViewModel.class)
    public abstract ViewModel binds(PayCloudViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(PayCloudViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
