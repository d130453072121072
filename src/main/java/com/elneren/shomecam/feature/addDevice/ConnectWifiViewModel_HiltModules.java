/*
 * Puts ConnectWifiViewModel into Hilt's ViewModel map under its class key and adds a true flag for
 * the same key in a second map.
 */
package com.elneren.shomecam.feature.addDevice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConnectWifiViewModel_HiltModules {
  private ConnectWifiViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The binding only retypes the injected instance as ViewModel; building it stays with the
     * factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ConnectWifiViewModel.class)
    public abstract ViewModel binds(ConnectWifiViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ConnectWifiViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
