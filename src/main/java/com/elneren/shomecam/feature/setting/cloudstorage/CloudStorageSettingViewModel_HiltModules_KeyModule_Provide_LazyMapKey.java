package com.elneren.shomecam.feature.setting.cloudstorage;

/**
 * A class to expose a lazy key for the Provides binding in {@link
 * com.elneren.shomecam.feature.setting.cloudstorage.CloudStorageSettingViewModel_HiltModules.KeyModule}
 */
public final class CloudStorageSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CloudStorageSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.elneren.shomecam.feature.setting.cloudstorage.CloudStorageSettingViewModel";
}
