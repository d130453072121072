/*
 * Registers NUIMainViewModel with Hilt through two map entries under one lazy class key:
 * BindsModule maps the injected instance as a ViewModel, and KeyModule adds true as a marker.
 */
package com.elneren.shomecam.feature.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NUIMainViewModel_HiltModules {
  /**
   * Private constructors keep these holder classes from being made.
   */
  private NUIMainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NUIMainViewModel.class)
    public abstract ViewModel binds(NUIMainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NUIMainViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
