/*
 * Builds ShowLocalVideoViewModel for Hilt: create wraps a LogManager provider, and each get asks
 * that provider afresh before calling newInstance.
 */
package com.elneren.shomecam.feature.album.recordvideo;

import com.elneren.shomecam.core.utils.log.LogManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get call yields a new ShowLocalVideoViewModel; nothing is cached.
 */
public final class ShowLocalVideoViewModel_Factory implements Factory<ShowLocalVideoViewModel> {
  private final Provider<LogManager> logManagerProvider;

  /**
   * Private, so create is the only way to make a factory.
   */
  private ShowLocalVideoViewModel_Factory(Provider<LogManager> logManagerProvider) {
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public ShowLocalVideoViewModel get() {
    return newInstance(logManagerProvider.get());
  }

  public static ShowLocalVideoViewModel_Factory create(Provider<LogManager> logManagerProvider) {
    return new ShowLocalVideoViewModel_Factory(logManagerProvider);
  }

  /**
   * Takes a ready LogManager, for callers that already hold one instead of a provider.
   */
  public static ShowLocalVideoViewModel newInstance(LogManager logManager) {
    return new ShowLocalVideoViewModel(logManager);
  }
}
