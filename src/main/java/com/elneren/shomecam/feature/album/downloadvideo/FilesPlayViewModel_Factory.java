/*
 * Builds FilesPlayViewModel objects whose sole dependency is a LogManager supplied through a
 * stored provider.
 */
package com.elneren.shomecam.feature.album.downloadvideo;

import com.elneren.shomecam.core.utils.log.LogManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FilesPlayViewModel_Factory implements Factory<FilesPlayViewModel> {
  private final Provider<LogManager> logManagerProvider;

  private FilesPlayViewModel_Factory(Provider<LogManager> logManagerProvider) {
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public FilesPlayViewModel get() {
    // The provider is asked on every call, so each get returns a new view model. newInstance does
    // the same without a provider.
    return newInstance(logManagerProvider.get());
  }

  public static FilesPlayViewModel_Factory create(Provider<LogManager> logManagerProvider) {
    return new FilesPlayViewModel_Factory(logManagerProvider);
  }

  public static FilesPlayViewModel newInstance(LogManager logManager) {
    return new FilesPlayViewModel(logManager);
  }
}
