/*
 * Fills ImagePagerActivity's injected fields. injectMembers takes one value from each provider and
 * hands it to the matching static setter. Those setters can also be called on their own. create is
 * the only way to build the injector.
 */
package com.elneren.shomecam.feature.album.screenshot;

import com.elneren.shomecam.core.utils.path.PathUtils;
import com.elneren.shomecam.feature.album.shared.SharedMediaViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Dagger MembersInjector for ImagePagerActivity's own injected fields (BaseActivity's are set by
 * BaseActivity_MembersInjector). It writes the fields directly, so they stay non-private.
 */
public final class ImagePagerActivity_MembersInjector implements MembersInjector<ImagePagerActivity> {
  private final Provider<PathUtils> pathUtilsProvider;

  private final Provider<SharedMediaViewModel> sharedMediaViewModelProvider;

  private ImagePagerActivity_MembersInjector(Provider<PathUtils> pathUtilsProvider,
      Provider<SharedMediaViewModel> sharedMediaViewModelProvider) {
    this.pathUtilsProvider = pathUtilsProvider;
    this.sharedMediaViewModelProvider = sharedMediaViewModelProvider;
  }

  public static MembersInjector<ImagePagerActivity> create(Provider<PathUtils> pathUtilsProvider,
      Provider<SharedMediaViewModel> sharedMediaViewModelProvider) {
    return new ImagePagerActivity_MembersInjector(pathUtilsProvider, sharedMediaViewModelProvider);
  }

  @Override
  public void injectMembers(ImagePagerActivity instance) {
    // Fields are set in this order and the providers are asked on every call, so whether instances
    // are shared depends on each provider's scope.
    injectPathUtils(instance, pathUtilsProvider.get());
    injectSharedMediaViewModel(instance, sharedMediaViewModelProvider.get());
  }

  public static void injectPathUtils(ImagePagerActivity instance, PathUtils pathUtils) {
    // A plain field write, which needs the field to be visible from this package.
    instance.pathUtils = pathUtils;
  }

  public static void injectSharedMediaViewModel(ImagePagerActivity instance,
      SharedMediaViewModel sharedMediaViewModel) {
    instance.sharedMediaViewModel = sharedMediaViewModel;
  }
}
