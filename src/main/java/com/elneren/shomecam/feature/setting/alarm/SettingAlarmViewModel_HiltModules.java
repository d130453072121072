/*
 * Registers SettingAlarmViewModel with Hilt's view model maps. BindsModule maps its class key to
 * the injected instance as a ViewModel, and KeyModule maps the same key to true, marking the class
 * as one Hilt supplies.
 */
package com.elneren.shomecam.feature.setting.alarm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingAlarmViewModel_HiltModules {
  private SettingAlarmViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingAlarmViewModel.class)
    public abstract ViewModel binds(SettingAlarmViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingAlarmViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
