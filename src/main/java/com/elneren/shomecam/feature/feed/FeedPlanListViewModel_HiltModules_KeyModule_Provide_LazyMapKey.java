/*
 * Holds FeedPlanListViewModel's qualified name as the key entry's map key, plus a typed field.
 */
package com.elneren.shomecam.feature.feed;

public final class FeedPlanListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.feed.FeedPlanListViewModel";

  static FeedPlanListViewModel keepFieldType;
}
