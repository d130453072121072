/*
 * Registers FilesPlayViewModel in two Dagger map multibindings. One entry maps its class key to
 * the view model as a ViewModel, and the other maps the same key to a true flag.
 */
package com.elneren.shomecam.feature.album.downloadvideo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FilesPlayViewModel_HiltModules {
  private FilesPlayViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(FilesPlayViewModel.class)
    public abstract ViewModel binds(FilesPlayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Contributes a fixed true value under the same class key as the bind entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FilesPlayViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
