package com.elneren.shomecam.feature.playback.sd;

public final class SDTimelinePlaybackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified SDTimelinePlaybackViewModel name used as the key.
   */
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackViewModel";

  static SDTimelinePlaybackViewModel keepFieldType;
}
