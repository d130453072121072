/*
 * Builds AdManager instances for Dagger: get reads a Context and a LogManager from the stored
 * providers on every call and passes them to newInstance.
 */
package com.elneren.shomecam.feature.ad;

import android.content.Context;

import com.elneren.shomecam.core.utils.log.LogManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdManager_Factory implements Factory<AdManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LogManager> logManagerProvider;

  /**
   * Private, so outside code obtains a factory through create.
   */
  private AdManager_Factory(Provider<Context> contextProvider,
      Provider<LogManager> logManagerProvider) {
    this.contextProvider = contextProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public AdManager get() {
    return newInstance(contextProvider.get(), logManagerProvider.get());
  }

  public static AdManager_Factory create(Provider<Context> contextProvider,
      Provider<LogManager> logManagerProvider) {
    return new AdManager_Factory(contextProvider, logManagerProvider);
  }

  public static AdManager newInstance(Context context, LogManager logManager) {
    return new AdManager(context, logManager);
  }
}
