/*
 * Registers SettingSDCardViewModel under its class as map key. BindsModule adds the instance to
 * the ViewModel map, and KeyModule adds a true entry under the same key that marks the class as
 * buildable.
 */
package com.elneren.shomecam.feature.setting.general;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingSDCardViewModel_HiltModules {
  private SettingSDCardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingSDCardViewModel.class)
    public abstract ViewModel binds(SettingSDCardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingSDCardViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters; the value itself carries nothing.
      return true;
    }
  }
}
