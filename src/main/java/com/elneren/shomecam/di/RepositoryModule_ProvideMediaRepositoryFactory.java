/*
 * Builds MediaRepository for Dagger by fetching PathUtils and the IO dispatcher from their
 * providers and passing them to RepositoryModule. The factory keeps no instance, so each get()
 * yields a new repository. The single-instance rule of the module's scope therefore rests on the
 * component that holds this factory.
 */
package com.elneren.shomecam.di;

import com.elneren.shomecam.core.utils.path.PathUtils;
import com.elneren.shomecam.data.repository.MediaRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryModule_ProvideMediaRepositoryFactory implements Factory<MediaRepository> {
  private final Provider<PathUtils> pathUtilsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private RepositoryModule_ProvideMediaRepositoryFactory(Provider<PathUtils> pathUtilsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.pathUtilsProvider = pathUtilsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MediaRepository get() {
    // Both providers are queried on every call, in the order of the module method's parameters.
    return provideMediaRepository(pathUtilsProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideMediaRepositoryFactory create(Provider<PathUtils> pathUtilsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideMediaRepositoryFactory(pathUtilsProvider, ioDispatcherProvider);
  }

  public static MediaRepository provideMediaRepository(PathUtils pathUtils, CoroutineDispatcher ioDispatcher) {
    // A null result from the module throws here instead of reaching an injection point.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMediaRepository(pathUtils, ioDispatcher));
  }
}
