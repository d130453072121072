/*
 * Holds AddFeedPlanViewModel's qualified name as the bind entry's map key, plus a typed field.
 */
package com.elneren.shomecam.feature.feed;

public final class AddFeedPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.feed.AddFeedPlanViewModel";

  static AddFeedPlanViewModel keepFieldType;
}
