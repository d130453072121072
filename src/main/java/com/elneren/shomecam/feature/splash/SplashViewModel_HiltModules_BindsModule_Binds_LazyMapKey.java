/*
 * Holds the string form of SplashViewModel's lazy class key for the Binds map entry.
 */
package com.elneren.shomecam.feature.splash;

public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.splash.SplashViewModel";

  static SplashViewModel keepFieldType;
}
