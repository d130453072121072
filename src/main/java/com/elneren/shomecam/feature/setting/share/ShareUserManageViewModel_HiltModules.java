/*
 * Registers ShareUserManageViewModel under its class as map key. BindsModule adds the instance to
 * the ViewModel map, and KeyModule's true entry under the same key marks the class as one the
 * factory builds.
 */
package com.elneren.shomecam.feature.setting.share;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShareUserManageViewModel_HiltModules {
  private ShareUserManageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShareUserManageViewModel.class)
    public abstract ViewModel binds(ShareUserManageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShareUserManageViewModel.class)
    public static boolean provide() {
      // The key's presence is what counts; true adds nothing else.
      return true;
    }
  }
}
