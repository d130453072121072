/*
 * The activity component implements this to inject ApPairingActivity's members.
 */
package com.elneren.shomecam.feature.addDevice.appairing;

public interface ApPairingActivity_GeneratedInjector {
  void injectApPairingActivity(ApPairingActivity apPairingActivity);
}
