/*
 * The activity component implements this call to fill AddDeviceActivity's injected members.
 */
package com.elneren.shomecam.feature.addDevice;

public interface AddDeviceActivity_GeneratedInjector {
  void injectAddDeviceActivity(AddDeviceActivity addDeviceActivity);
}
