/*
 * Builds AlbumViewModel objects from a MediaRepository provider and a LogManager provider. create
 * wraps the providers, and get resolves both and delegates to newInstance, which calls the
 * constructor.
 */
package com.elneren.shomecam.feature.album;

import com.elneren.shomecam.core.utils.log.LogManager;
import com.elneren.shomecam.data.repository.MediaRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlbumViewModel_Factory implements Factory<AlbumViewModel> {
  private final Provider<MediaRepository> repositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  private AlbumViewModel_Factory(Provider<MediaRepository> repositoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public AlbumViewModel get() {
    // Each call asks both providers again, so two calls give two separate view models, with the
    // repository read before the log manager.
    return newInstance(repositoryProvider.get(), logManagerProvider.get());
  }

  public static AlbumViewModel_Factory create(Provider<MediaRepository> repositoryProvider,
      Provider<LogManager> logManagerProvider) {
    return new AlbumViewModel_Factory(repositoryProvider, logManagerProvider);
  }

  public static AlbumViewModel newInstance(MediaRepository repository, LogManager logManager) {
    return new AlbumViewModel(repository, logManager);
  }
}
