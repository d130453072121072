/*
 * Dagger factory for the PathUtils binding, built from a Context alone. The LogManager and
 * CustomVideoRecord factories take a PathUtils as input, so this binding sits beneath them and
 * must resolve before either can be built.
 */
package com.elneren.shomecam.core.di;

import android.content.Context;
import com.elneren.shomecam.core.utils.path.PathUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UtilsModule_ProvidePathUtilsFactory implements Factory<PathUtils> {
  private final Provider<Context> contextProvider;

  private UtilsModule_ProvidePathUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PathUtils get() {
    return providePathUtils(contextProvider.get());
  }

  public static UtilsModule_ProvidePathUtilsFactory create(Provider<Context> contextProvider) {
    return new UtilsModule_ProvidePathUtilsFactory(contextProvider);
  }

  public static PathUtils providePathUtils(Context context) {
    // A null from UtilsModule.providePathUtils becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.providePathUtils(context));
  }
}
