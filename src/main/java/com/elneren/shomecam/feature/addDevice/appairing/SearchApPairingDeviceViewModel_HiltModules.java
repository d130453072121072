/*
 * Registers SearchApPairingDeviceViewModel with Dagger twice under the same lazy class key.
 * BindsModule maps it as a ViewModel built by its @Inject constructor. KeyModule maps the key to a
 * value that is always true, so only the key carries information.
 */
package com.elneren.shomecam.feature.addDevice.appairing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchApPairingDeviceViewModel_HiltModules {
  private SearchApPairingDeviceViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(SearchApPairingDeviceViewModel.class)
    public abstract ViewModel binds(SearchApPairingDeviceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SearchApPairingDeviceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
