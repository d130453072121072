package com.elneren.shomecam.feature.live;

public final class CameraLiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to CameraLiveViewModel's fully qualified name if that class is renamed or
   * moved.
   */
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.live.CameraLiveViewModel";

  static CameraLiveViewModel keepFieldType;
}
