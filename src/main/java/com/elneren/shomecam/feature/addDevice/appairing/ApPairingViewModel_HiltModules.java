/*
 * Adds ApPairingViewModel to Hilt's ViewModel map under its class key, while a second module
 * records a true marker under that same key.
 */
package com.elneren.shomecam.feature.addDevice.appairing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ApPairingViewModel_HiltModules {
  private ApPairingViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Only retypes the injected ApPairingViewModel as ViewModel for the map entry; building it
     * happens elsewhere.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ApPairingViewModel.class)
    public abstract ViewModel binds(ApPairingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ApPairingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
