package com.elneren.shomecam.feature.setting.cardstorage;

/**
 * A class to expose a lazy key for the Binds binding in {@link
 * com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingViewModel_HiltModules.BindsModule}
 */
public final class SDCardStorageSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Holds a reference to the key class type.
  static SDCardStorageSettingViewModel keepFieldType;

  /**
   * The key is held as a string so it resolves without loading the class. It must equal the fully
   * qualified name if the class moves.
   */
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingViewModel";
}
