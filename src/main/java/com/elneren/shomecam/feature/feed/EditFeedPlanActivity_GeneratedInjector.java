/*
 * Declares the one method through which an EditFeedPlanActivity receives its dependencies.
 */
package com.elneren.shomecam.feature.feed;

public interface EditFeedPlanActivity_GeneratedInjector {
  void injectEditFeedPlanActivity(EditFeedPlanActivity editFeedPlanActivity);
}
