/*
 * Puts EditShareUserViewModel into two multibound maps keyed lazily by its class. The ViewModel
 * map gets the injected instance through BindsModule, and the boolean map gets a constant true
 * through KeyModule. None of these classes is instantiated.
 */
package com.elneren.shomecam.feature.setting.share.editshare;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditShareUserViewModel_HiltModules {
  private EditShareUserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditShareUserViewModel.class)
    public abstract ViewModel binds(EditShareUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditShareUserViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
