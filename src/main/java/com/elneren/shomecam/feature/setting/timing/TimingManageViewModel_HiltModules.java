/*
 * Adds TimingManageViewModel to Hilt's view model maps under a lazy class key. BindsModule maps
 * the key to the injected instance as a ViewModel, and KeyModule maps it to true. Private
 * constructors keep all three classes from being instantiated.
 */
package com.elneren.shomecam.feature.setting.timing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TimingManageViewModel_HiltModules {
  private TimingManageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TimingManageViewModel.class)
    public abstract ViewModel binds(TimingManageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TimingManageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
