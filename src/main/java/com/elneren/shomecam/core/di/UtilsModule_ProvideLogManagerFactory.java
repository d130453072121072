/*
 * Dagger factory for the LogManager binding: get pulls a PathUtils from its provider and hands it
 * to UtilsModule.provideLogManager, so building the log manager first requires the path utilities
 * to be resolvable.
 */
package com.elneren.shomecam.core.di;

import com.elneren.shomecam.core.utils.log.LogManager;
import com.elneren.shomecam.core.utils.path.PathUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UtilsModule_ProvideLogManagerFactory implements Factory<LogManager> {
  private final Provider<PathUtils> pathUtilsProvider;

  private UtilsModule_ProvideLogManagerFactory(Provider<PathUtils> pathUtilsProvider) {
    this.pathUtilsProvider = pathUtilsProvider;
  }

  @Override
  public LogManager get() {
    return provideLogManager(pathUtilsProvider.get());
  }

  public static UtilsModule_ProvideLogManagerFactory create(Provider<PathUtils> pathUtilsProvider) {
    return new UtilsModule_ProvideLogManagerFactory(pathUtilsProvider);
  }

  public static LogManager provideLogManager(PathUtils pathUtils) {
    // A null from the module fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideLogManager(pathUtils));
  }
}
