package com.elneren.shomecam.feature.playback.sd;

public final class SDTimelinePlaybackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * String form of the map key. It must match SDTimelinePlaybackViewModel's full class name.
   */
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackViewModel";

  static SDTimelinePlaybackViewModel keepFieldType;
}
