/*
 * Registers CameraLiveViewModel with Hilt by putting two entries under the same lazy class key:
 * BindsModule maps the instance as a ViewModel, and KeyModule maps true as a marker.
 */
package com.elneren.shomecam.feature.live;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CameraLiveViewModel_HiltModules {
  private CameraLiveViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Adds CameraLiveViewModel to the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CameraLiveViewModel.class)
    public abstract ViewModel binds(CameraLiveViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CameraLiveViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
