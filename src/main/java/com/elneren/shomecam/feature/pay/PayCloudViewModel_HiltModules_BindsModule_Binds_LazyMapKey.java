package com.elneren.shomecam.feature.pay;

public final class PayCloudViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to PayCloudViewModel's fully qualified name if that class is renamed or
   * moved.
   */
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.pay.PayCloudViewModel";

  static PayCloudViewModel keepFieldType;
}
