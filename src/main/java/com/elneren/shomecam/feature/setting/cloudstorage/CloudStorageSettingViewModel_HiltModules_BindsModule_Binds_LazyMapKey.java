package com.elneren.shomecam.feature.setting.cloudstorage;

/**
 * A class to expose a lazy key for the Binds binding in {@link
 * com.elneren.shomecam.feature.setting.cloudstorage.CloudStorageSettingViewModel_HiltModules.BindsModule}
 */
public final class CloudStorageSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CloudStorageSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.elneren.shomecam.feature.setting.cloudstorage.CloudStorageSettingViewModel";
}
