/*
 * Puts GeneralSettingViewModel into Hilt's view model maps. BindsModule maps its class key to the
 * injected instance as a ViewModel, and KeyModule maps the same key to true, marking the class as
 * Hilt-provided.
 */
package com.elneren.shomecam.feature.setting.general;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GeneralSettingViewModel_HiltModules {
  private GeneralSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GeneralSettingViewModel.class)
    public abstract ViewModel binds(GeneralSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GeneralSettingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
