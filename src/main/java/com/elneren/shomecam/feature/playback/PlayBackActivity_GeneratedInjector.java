/*
 * Declares the method through which a PlayBackActivity receives its injected dependencies.
 */
package com.elneren.shomecam.feature.playback;

public interface PlayBackActivity_GeneratedInjector {
  void injectPlayBackActivity(PlayBackActivity playBackActivity);
}
