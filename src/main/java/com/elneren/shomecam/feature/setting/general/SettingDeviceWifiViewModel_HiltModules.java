/*
 * Registers SettingDeviceWifiViewModel under its class as map key. BindsModule puts the instance
 * into the ViewModel map, and KeyModule adds a true entry under the same key, which marks the
 * class as one the view model factory may build.
 */
package com.elneren.shomecam.feature.setting.general;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingDeviceWifiViewModel_HiltModules {
  private SettingDeviceWifiViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingDeviceWifiViewModel.class)
    public abstract ViewModel binds(SettingDeviceWifiViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingDeviceWifiViewModel.class)
    public static boolean provide() {
      // The value means nothing by itself; only the presence of the key counts.
      return true;
    }
  }
}
