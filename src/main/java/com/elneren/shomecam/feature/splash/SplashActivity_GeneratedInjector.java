package com.elneren.shomecam.feature.splash;

/**
 * Hilt's component implements this to fill in SplashActivity's injected fields.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
