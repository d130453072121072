package com.elneren.shomecam.feature.setting.test;

/**
 * A class to expose a lazy key for the Binds binding in {@link
 * com.elneren.shomecam.feature.setting.test.TestP2PPageViewModel_HiltModules.BindsModule}
 */
public final class TestP2PPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Holds a reference to the key class type.
  static TestP2PPageViewModel keepFieldType;

  /**
   * The string must equal the fully qualified class name, so it has to change if the class moves.
   */
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.setting.test.TestP2PPageViewModel";
}
