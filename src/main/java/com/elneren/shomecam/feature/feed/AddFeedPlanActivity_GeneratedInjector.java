/*
 * Declares the one method through which an AddFeedPlanActivity receives its dependencies.
 */
package com.elneren.shomecam.feature.feed;

public interface AddFeedPlanActivity_GeneratedInjector {
  void injectAddFeedPlanActivity(AddFeedPlanActivity addFeedPlanActivity);
}
