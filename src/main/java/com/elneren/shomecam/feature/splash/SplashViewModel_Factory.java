/*
 * Builds SplashViewModel instances from two Dagger providers. create stores the providers without
 * calling them. Each get call then asks both providers for a value and passes them to newInstance,
 * which calls the constructor.
 */
package com.elneren.shomecam.feature.splash;

import com.elneren.shomecam.core.utils.localsave.PreferencesUtils;
import com.elneren.shomecam.core.utils.log.LogManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<LogManager> logManagerProvider;

  private SplashViewModel_Factory(Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<LogManager> logManagerProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public SplashViewModel get() {
    // Both providers are queried on every call, and a new view model is built each time. Whether
    // the preferences and log objects are shared depends on the providers.
    return newInstance(preferencesUtilsProvider.get(), logManagerProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<LogManager> logManagerProvider) {
    return new SplashViewModel_Factory(preferencesUtilsProvider, logManagerProvider);
  }

  // Takes ready-made dependencies and bypasses the providers.
  public static SplashViewModel newInstance(PreferencesUtils preferencesUtils,
      LogManager logManager) {
    return new SplashViewModel(preferencesUtils, logManager);
  }
}
