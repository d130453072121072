/*
 * Lets the activity component fill ConnectWifiActivity's injected members through one named call.
 */
package com.elneren.shomecam.feature.addDevice;

public interface ConnectWifiActivity_GeneratedInjector {
  void injectConnectWifiActivity(ConnectWifiActivity connectWifiActivity);
}
