package com.elneren.shomecam.feature.main;

public final class NUIMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified NUIMainViewModel name used as the key.
   */
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.main.NUIMainViewModel";

  static NUIMainViewModel keepFieldType;
}
