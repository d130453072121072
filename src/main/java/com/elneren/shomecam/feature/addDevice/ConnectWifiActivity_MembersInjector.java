/*
 * Fills ConnectWifiActivity's wifiUtils field with a CyCzWifiUtils taken from its provider.
 */
package com.elneren.shomecam.feature.addDevice;

import com.elneren.shomecam.core.utils.wifi.CyCzWifiUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConnectWifiActivity_MembersInjector implements MembersInjector<ConnectWifiActivity> {
  private final Provider<CyCzWifiUtils> wifiUtilsProvider;

  private ConnectWifiActivity_MembersInjector(Provider<CyCzWifiUtils> wifiUtilsProvider) {
    this.wifiUtilsProvider = wifiUtilsProvider;
  }

  public static MembersInjector<ConnectWifiActivity> create(Provider<CyCzWifiUtils> wifiUtilsProvider) {
    return new ConnectWifiActivity_MembersInjector(wifiUtilsProvider);
  }

  @Override
  public void injectMembers(ConnectWifiActivity instance) {
    // Asks the provider afresh on every injection.
    injectWifiUtils(instance, wifiUtilsProvider.get());
  }

  /**
   * Writes the field directly, so wifiUtils must stay non-private, and it is only set once
   * injection has run.
   */
  public static void injectWifiUtils(ConnectWifiActivity instance, CyCzWifiUtils wifiUtils) {
    instance.wifiUtils = wifiUtils;
  }
}
