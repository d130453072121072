/*
 * Adds CloudStorageSettingViewModel to Hilt's view model maps. KeyModule maps its class key to
 * true so the factory treats the class as Hilt-provided, and BindsModule maps the same key to the
 * injected instance as a ViewModel.
 */
package com.elneren.shomecam.feature.setting.cloudstorage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CloudStorageSettingViewModel_HiltModules {
  private CloudStorageSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CloudStorageSettingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CloudStorageSettingViewModel.class)
    public abstract ViewModel binds(CloudStorageSettingViewModel vm);
  }
}
