package com.elneren.shomecam.feature.album.recordvideo;

/**
 * Hilt's component implements this to fill in ShowLocalVideoActivity's injected fields.
 */
public interface ShowLocalVideoActivity_GeneratedInjector {
  void injectShowLocalVideoActivity(ShowLocalVideoActivity showLocalVideoActivity);
}
