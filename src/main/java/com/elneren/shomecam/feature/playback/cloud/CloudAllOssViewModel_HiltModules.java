/*
 * Adds CloudAllOssViewModel to two Dagger multibinding maps, both keyed lazily by its class.
 * KeyModule puts a true marker into a map of booleans, and BindsModule puts the view model itself,
 * typed as ViewModel, into a map of view models.
 */
package com.elneren.shomecam.feature.playback.cloud;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CloudAllOssViewModel_HiltModules {
  private CloudAllOssViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CloudAllOssViewModel.class)
    public static boolean provide() {
      // The value carries no meaning; only the presence of the key counts.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CloudAllOssViewModel.class)
    public abstract ViewModel binds(CloudAllOssViewModel vm);
  }
}
