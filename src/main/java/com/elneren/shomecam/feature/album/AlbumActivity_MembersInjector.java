/*
 * Fills AlbumActivity's three injected fields from providers. injectMembers asks each provider for
 * a value, in the order logManager, pathUtils, sharedMediaViewModel, and writes each value into
 * its field. Each static inject method sets one field from a value the caller already has. The
 * constructor is private, so instances come from create().
 */
package com.elneren.shomecam.feature.album;

import com.elneren.shomecam.core.utils.log.LogManager;
import com.elneren.shomecam.core.utils.path.PathUtils;
import com.elneren.shomecam.feature.album.shared.SharedMediaViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Dagger MembersInjector for AlbumActivity's own injected fields (BaseActivity's are set by
 * BaseActivity_MembersInjector). It writes the fields directly, so they stay non-private.
 */
public final class AlbumActivity_MembersInjector implements MembersInjector<AlbumActivity> {
  /**
   * Providers are kept rather than values, so nothing is fetched until injectMembers runs.
   */
  private final Provider<LogManager> logManagerProvider;

  private final Provider<PathUtils> pathUtilsProvider;

  private final Provider<SharedMediaViewModel> sharedMediaViewModelProvider;

  private AlbumActivity_MembersInjector(Provider<LogManager> logManagerProvider,
      Provider<PathUtils> pathUtilsProvider,
      Provider<SharedMediaViewModel> sharedMediaViewModelProvider) {
    this.logManagerProvider = logManagerProvider;
    this.pathUtilsProvider = pathUtilsProvider;
    this.sharedMediaViewModelProvider = sharedMediaViewModelProvider;
  }

  public static MembersInjector<AlbumActivity> create(Provider<LogManager> logManagerProvider,
      Provider<PathUtils> pathUtilsProvider,
      Provider<SharedMediaViewModel> sharedMediaViewModelProvider) {
    return new AlbumActivity_MembersInjector(logManagerProvider, pathUtilsProvider, sharedMediaViewModelProvider);
  }

  @Override
  public void injectMembers(AlbumActivity instance) {
    // Each call asks the providers again, so injecting the same activity twice overwrites the
    // fields with whatever the providers return at that point.
    injectLogManager(instance, logManagerProvider.get());
    injectPathUtils(instance, pathUtilsProvider.get());
    injectSharedMediaViewModel(instance, sharedMediaViewModelProvider.get());
  }

  public static void injectLogManager(AlbumActivity instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectPathUtils(AlbumActivity instance, PathUtils pathUtils) {
    instance.pathUtils = pathUtils;
  }

  public static void injectSharedMediaViewModel(AlbumActivity instance,
      SharedMediaViewModel sharedMediaViewModel) {
    instance.sharedMediaViewModel = sharedMediaViewModel;
  }
}
