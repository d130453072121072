package com.elneren.shomecam.feature.main;

/**
 * Hilt's component implements this to fill in NUIMainActivity's injected fields.
 */
public interface NUIMainActivity_GeneratedInjector {
  void injectNUIMainActivity(NUIMainActivity nUIMainActivity);
}
