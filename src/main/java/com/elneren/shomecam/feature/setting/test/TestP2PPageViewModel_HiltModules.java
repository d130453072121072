/*
 * Hilt view model registration for TestP2PPageViewModel. KeyModule contributes a true flag and
 * BindsModule contributes the view model itself as a ViewModel, each into a map keyed lazily by
 * this class.
 */
package com.elneren.shomecam.feature.setting.test;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TestP2PPageViewModel_HiltModules {
  private TestP2PPageViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TestP2PPageViewModel.class)
    public static boolean provide() {
      // Always true; the class key carries the information.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TestP2PPageViewModel.class)
    public abstract ViewModel binds(TestP2PPageViewModel vm);
  }
}
