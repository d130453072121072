/*
 * Hilt component entry point that injects the dependencies of CloudAllOssFragment.
 */
package com.elneren.shomecam.feature.playback.cloud;

public interface CloudAllOssFragment_GeneratedInjector {
  void injectCloudAllOssFragment(CloudAllOssFragment cloudAllOssFragment);
}
