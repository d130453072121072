/*
 * Dagger factory behind VideoCoderModule's CustomVideoRecord binding. get resolves a PathUtils and
 * a LogManager from their providers and passes them to the module method, which constructs a new
 * recorder on each call. The module's @Singleton scope, not this factory, is what makes one
 * instance shared.
 */
package com.elneren.shomecam.core.di;

import com.elneren.shomecam.core.recorder.CustomVideoRecord;
import com.elneren.shomecam.core.utils.log.LogManager;
import com.elneren.shomecam.core.utils.path.PathUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoCoderModule_ProvideCustomVideoRecordFactory implements Factory<CustomVideoRecord> {
  private final Provider<PathUtils> pathUtilsProvider;

  private final Provider<LogManager> logManagerProvider;

  private VideoCoderModule_ProvideCustomVideoRecordFactory(Provider<PathUtils> pathUtilsProvider, Provider<LogManager> logManagerProvider) {
    this.pathUtilsProvider = pathUtilsProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public CustomVideoRecord get() {
    return provideCustomVideoRecord(pathUtilsProvider.get(), logManagerProvider.get());
  }

  public static VideoCoderModule_ProvideCustomVideoRecordFactory create(Provider<PathUtils> pathUtilsProvider, Provider<LogManager> logManagerProvider) {
    return new VideoCoderModule_ProvideCustomVideoRecordFactory(pathUtilsProvider, logManagerProvider);
  }

  public static CustomVideoRecord provideCustomVideoRecord(PathUtils pathUtils, LogManager logManager) {
    // A null from the module throws NullPointerException, so this method returns a recorder or
    // fails.
    return Preconditions.checkNotNullFromProvides(VideoCoderModule.INSTANCE.provideCustomVideoRecord(pathUtils, logManager));
  }
}
