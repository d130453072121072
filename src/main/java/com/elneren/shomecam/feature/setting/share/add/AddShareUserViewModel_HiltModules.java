/*
 * Registers AddShareUserViewModel under its class as map key. BindsModule puts the instance in the
 * ViewModel map, and KeyModule's true entry under the same key marks the class as one the view
 * model factory may create.
 */
package com.elneren.shomecam.feature.setting.share.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddShareUserViewModel_HiltModules {
  private AddShareUserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddShareUserViewModel.class)
    public abstract ViewModel binds(AddShareUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddShareUserViewModel.class)
    public static boolean provide() {
      // Only whether the key exists matters; the value is fixed.
      return true;
    }
  }
}
