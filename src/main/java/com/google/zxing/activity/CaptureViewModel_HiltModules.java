package com.google.zxing.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CaptureViewModel_HiltModules {
  private CaptureViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CaptureViewModel.class)
    public abstract ViewModel binds(CaptureViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CaptureViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
