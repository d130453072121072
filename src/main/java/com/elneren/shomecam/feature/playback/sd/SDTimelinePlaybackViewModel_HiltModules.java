/*
 * Registers SDTimelinePlaybackViewModel with Hilt in two maps that share one lazy class key, the
 * view model's class name: BindsModule maps the key to the view model itself, and KeyModule maps
 * the same key to true, marking it as a Hilt view model.
 */
package com.elneren.shomecam.feature.playback.sd;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SDTimelinePlaybackViewModel_HiltModules {
  private SDTimelinePlaybackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds SDTimelinePlaybackViewModel to Hilt's ViewModel map under a lazy class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SDTimelinePlaybackViewModel.class)
    public abstract ViewModel binds(SDTimelinePlaybackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SDTimelinePlaybackViewModel.class)
    public static boolean provide() {
      // Only the key matters here; the value is a marker.
      return true;
    }
  }
}
