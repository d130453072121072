/*
 * Holds CaptureViewModel's class name as a text map key, plus a field of its type.
 */
package com.google.zxing.activity;

public final class CaptureViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.google.zxing.activity.CaptureViewModel";

  static CaptureViewModel keepFieldType;
}
