/*
 * The activity component implements this, and Hilt_SearchApPairingDeviceActivity.inject() casts
 * the component to it.
 */
package com.elneren.shomecam.feature.addDevice.appairing;

public interface SearchApPairingDeviceActivity_GeneratedInjector {
  void injectSearchApPairingDeviceActivity(SearchApPairingDeviceActivity searchApPairingDeviceActivity);
}
