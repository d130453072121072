package com.elneren.shomecam.feature.playback.cloud;

/**
 * A class to expose a lazy key for the Provides binding in {@link
 * com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel_HiltModules.KeyModule}
 */
public final class CloudAllOssViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CloudAllOssViewModel keepFieldType;

  public static String lazyClassKeyName = "com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel";
}
