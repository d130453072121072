/*
 * Registers BleCheckViewModel with Hilt under its class key in two maps. BindsModule puts the view
 * model itself into the ViewModel map. KeyModule puts a true flag into a boolean map, whose keys
 * mark which classes Hilt's view model factory may build.
 */
package com.elneren.shomecam.feature.blecheck;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BleCheckViewModel_HiltModules {
  private BleCheckViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BleCheckViewModel.class)
    public abstract ViewModel binds(BleCheckViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BleCheckViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
