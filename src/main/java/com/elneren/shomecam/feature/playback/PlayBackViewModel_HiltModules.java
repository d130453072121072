/*
 * Registers PlayBackViewModel in two multibound maps keyed lazily by its class: BindsModule maps
 * the key to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package com.elneren.shomecam.feature.playback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlayBackViewModel_HiltModules {
  private PlayBackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlayBackViewModel.class)
    public abstract ViewModel binds(PlayBackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlayBackViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
