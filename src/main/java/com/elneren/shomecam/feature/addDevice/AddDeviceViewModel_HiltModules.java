/*
 * Registers AddDeviceViewModel with Hilt under its class key: one module binds the instance into
 * the ViewModel map, and the other puts a true marker under the same key.
 */
package com.elneren.shomecam.feature.addDevice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddDeviceViewModel_HiltModules {
  /**
   * A holder only; its nested modules carry the content.
   */
  private AddDeviceViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(AddDeviceViewModel.class)
    public abstract ViewModel binds(AddDeviceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(AddDeviceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
