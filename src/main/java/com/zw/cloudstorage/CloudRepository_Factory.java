/*
 * Builds CloudRepository instances for the Dagger graph from five providers: context, logging,
 * paths, HTTP access and the cloud storage player. create only stores the providers, so no
 * dependency is resolved until get is called. Each get call then pulls one value from every
 * provider and hands them to newInstance, which calls the constructor in that fixed order.
 */
package com.zw.cloudstorage;

import android.content.Context;

import com.elneren.shomecam.core.utils.log.LogManager;
import com.elneren.shomecam.core.utils.path.PathUtils;
import com.zw.cloudstorage.http.HttpRepository;
import com.zw.cloudstorage.palyer.CloudStoragePlayer;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudRepository_Factory implements Factory<CloudRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<PathUtils> pathUtilsProvider;

  private final Provider<HttpRepository> httpRepositoryProvider;

  private final Provider<CloudStoragePlayer> playerProvider;

  private CloudRepository_Factory(Provider<Context> contextProvider,
      Provider<LogManager> logManagerProvider, Provider<PathUtils> pathUtilsProvider,
      Provider<HttpRepository> httpRepositoryProvider,
      Provider<CloudStoragePlayer> playerProvider) {
    this.contextProvider = contextProvider;
    this.logManagerProvider = logManagerProvider;
    this.pathUtilsProvider = pathUtilsProvider;
    this.httpRepositoryProvider = httpRepositoryProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public CloudRepository get() {
    // Values are fetched in constructor order, and a new CloudRepository is built on every call.
    // Whether its dependencies are shared instances depends on each provider.
    return newInstance(contextProvider.get(), logManagerProvider.get(), pathUtilsProvider.get(), httpRepositoryProvider.get(), playerProvider.get());
  }

  // The constructor is private, so the factory can only be obtained here.
  public static CloudRepository_Factory create(Provider<Context> contextProvider,
      Provider<LogManager> logManagerProvider, Provider<PathUtils> pathUtilsProvider,
      Provider<HttpRepository> httpRepositoryProvider,
      Provider<CloudStoragePlayer> playerProvider) {
    return new CloudRepository_Factory(contextProvider, logManagerProvider, pathUtilsProvider, httpRepositoryProvider, playerProvider);
  }

  // Takes already built dependencies directly and skips the providers.
  public static CloudRepository newInstance(Context context, LogManager logManager,
      PathUtils pathUtils, HttpRepository httpRepository, CloudStoragePlayer player) {
    return new CloudRepository(context, logManager, pathUtils, httpRepository, player);
  }
}
