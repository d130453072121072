package com.elneren.shomecam.feature.album.downloadvideo;

/**
 * Hilt's component implements this to fill in FilesPlayActivity's injected fields.
 */
public interface FilesPlayActivity_GeneratedInjector {
  void injectFilesPlayActivity(FilesPlayActivity filesPlayActivity);
}
