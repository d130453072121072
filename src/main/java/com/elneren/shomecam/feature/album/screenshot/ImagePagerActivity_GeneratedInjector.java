package com.elneren.shomecam.feature.album.screenshot;

/**
 * Hilt's component implements this to fill in ImagePagerActivity's injected fields.
 */
public interface ImagePagerActivity_GeneratedInjector {
  void injectImagePagerActivity(ImagePagerActivity imagePagerActivity);
}
