/*
 * Creates ConnectWifiViewModel on demand for Hilt, reading PreferencesUtils and LogManager from
 * their providers each time. The static create method wraps those providers once, and get() builds
 * a separate ViewModel on each call through newInstance.
 */
package com.elneren.shomecam.feature.addDevice;

import com.elneren.shomecam.core.utils.localsave.PreferencesUtils;
import com.elneren.shomecam.core.utils.log.LogManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConnectWifiViewModel_Factory implements Factory<ConnectWifiViewModel> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<LogManager> logManagerProvider;

  private ConnectWifiViewModel_Factory(Provider<PreferencesUtils> preferencesUtilsProvider, Provider<LogManager> logManagerProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public ConnectWifiViewModel get() {
    // Nothing is cached here, so two calls give two ViewModels that share whatever instances the
    // providers return.
    return newInstance(preferencesUtilsProvider.get(), logManagerProvider.get());
  }

  public static ConnectWifiViewModel_Factory create(Provider<PreferencesUtils> preferencesUtilsProvider, Provider<LogManager> logManagerProvider) {
    return new ConnectWifiViewModel_Factory(preferencesUtilsProvider, logManagerProvider);
  }

  /**
   * A direct constructor path with no provider lookup.
   */
  public static ConnectWifiViewModel newInstance(PreferencesUtils preferencesUtils, LogManager logManager) {
    return new ConnectWifiViewModel(preferencesUtils, logManager);
  }
}
