/*
 * Holds EditFeedPlanViewModel's qualified name as the key entry's map key, plus a typed field.
 */
package com.elneren.shomecam.feature.feed;

public final class EditFeedPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.feed.EditFeedPlanViewModel";

  static EditFeedPlanViewModel keepFieldType;
}
