/*
 * Registers ShowLocalVideoViewModel with Hilt through two entries under one lazy class key, which
 * holds the class name as text rather than a class reference; BindsModule maps the instance as a
 * ViewModel, and KeyModule adds a true marker.
 */
package com.elneren.shomecam.feature.album.recordvideo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShowLocalVideoViewModel_HiltModules {
  private ShowLocalVideoViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Adds ShowLocalVideoViewModel to the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ShowLocalVideoViewModel.class)
    public abstract ViewModel binds(ShowLocalVideoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ShowLocalVideoViewModel.class)
    public static boolean provide() {
      // Only the key matters.
      return true;
    }
  }
}
