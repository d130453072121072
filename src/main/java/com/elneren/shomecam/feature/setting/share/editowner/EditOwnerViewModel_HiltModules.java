/*
 * Registers EditOwnerViewModel with Hilt under a lazy class key. BindsModule adds the injected
 * instance to the ViewModel map. KeyModule adds a constant true under the same key to a boolean
 * map, and neither module can be instantiated.
 */
package com.elneren.shomecam.feature.setting.share.editowner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditOwnerViewModel_HiltModules {
  private EditOwnerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditOwnerViewModel.class)
    public abstract ViewModel binds(EditOwnerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditOwnerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
