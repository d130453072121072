package com.elneren.shomecam.feature.playback.cloud;

/**
 * A class to expose a lazy key for the Binds binding in {@link
 * com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel_HiltModules.BindsModule}
 */
public final class CloudAllOssViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CloudAllOssViewModel keepFieldType;

  public static String lazyClassKeyName = "com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel";
}
