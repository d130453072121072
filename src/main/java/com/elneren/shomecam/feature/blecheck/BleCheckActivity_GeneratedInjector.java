/*
 * Declares the single call through which a Hilt component fills BleCheckActivity's injected
 * members.
 */
package com.elneren.shomecam.feature.blecheck;

public interface BleCheckActivity_GeneratedInjector {
  void injectBleCheckActivity(BleCheckActivity bleCheckActivity);
}
