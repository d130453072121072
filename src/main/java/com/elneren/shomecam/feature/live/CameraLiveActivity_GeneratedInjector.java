package com.elneren.shomecam.feature.live;

/**
 * Fills the injected members of an already created CameraLiveActivity.
 */
public interface CameraLiveActivity_GeneratedInjector {
  void injectCameraLiveActivity(CameraLiveActivity cameraLiveActivity);
}
