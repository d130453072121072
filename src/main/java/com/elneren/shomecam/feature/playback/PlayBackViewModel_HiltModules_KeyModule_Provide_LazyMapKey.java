/*
 * Keeps the fully qualified view model class name matching the KeyModule lazy key.
 */
package com.elneren.shomecam.feature.playback;

public final class PlayBackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.playback.PlayBackViewModel";

  static PlayBackViewModel keepFieldType;
}
