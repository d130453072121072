/*
 * Hilt view model registration for SDCardStorageSettingViewModel. KeyModule adds a true entry and
 * BindsModule maps the view model as a ViewModel, each keyed lazily by its class in a Dagger map
 * multibinding.
 */
package com.elneren.shomecam.feature.setting.cardstorage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SDCardStorageSettingViewModel_HiltModules {
  private SDCardStorageSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SDCardStorageSettingViewModel.class)
    public static boolean provide() {
      // Always true, so the map entry records only that the class is registered.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SDCardStorageSettingViewModel.class)
    public abstract ViewModel binds(SDCardStorageSettingViewModel vm);
  }
}
