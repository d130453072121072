package com.elneren.shomecam.feature.splash;

public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified SplashViewModel name used as the key.
   */
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.splash.SplashViewModel";

  static SplashViewModel keepFieldType;
}
