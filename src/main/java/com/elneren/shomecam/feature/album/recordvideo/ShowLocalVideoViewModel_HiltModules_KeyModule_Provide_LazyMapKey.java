package com.elneren.shomecam.feature.album.recordvideo;

public final class ShowLocalVideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to ShowLocalVideoViewModel's fully qualified name if that class is renamed or
   * moved.
   */
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.album.recordvideo.ShowLocalVideoViewModel";

  static ShowLocalVideoViewModel keepFieldType;
}
