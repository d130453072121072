/*
 * Hilt component entry point that injects the dependencies of SDTimelinePlaybackFragment.
 */
package com.elneren.shomecam.feature.playback.sd;

public interface SDTimelinePlaybackFragment_GeneratedInjector {
  void injectSDTimelinePlaybackFragment(
      SDTimelinePlaybackFragment sDTimelinePlaybackFragment);
}
