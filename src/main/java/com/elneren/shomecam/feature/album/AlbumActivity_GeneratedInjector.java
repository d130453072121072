package com.elneren.shomecam.feature.album;

/**
 * Hilt's component implements this to fill in AlbumActivity's injected fields.
 */
public interface AlbumActivity_GeneratedInjector {
  void injectAlbumActivity(AlbumActivity albumActivity);
}
