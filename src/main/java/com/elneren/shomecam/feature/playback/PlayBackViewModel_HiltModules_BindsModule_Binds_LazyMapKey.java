/*
 * Keeps the fully qualified view model class name matching the BindsModule lazy key.
 */
package com.elneren.shomecam.feature.playback;

public final class PlayBackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.playback.PlayBackViewModel";

  static PlayBackViewModel keepFieldType;
}
