/*
 * Declares the one method through which a FeedPlanListActivity receives its dependencies.
 */
package com.elneren.shomecam.feature.feed;

public interface FeedPlanListActivity_GeneratedInjector {
  void injectFeedPlanListActivity(FeedPlanListActivity feedPlanListActivity);
}
