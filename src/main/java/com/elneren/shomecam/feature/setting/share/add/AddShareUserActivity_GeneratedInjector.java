/*
 * The activity component is cast to this to inject AddShareUserActivity's fields.
 */
package com.elneren.shomecam.feature.setting.share.add;

public interface AddShareUserActivity_GeneratedInjector {
  void injectAddShareUserActivity(AddShareUserActivity addShareUserActivity);
}
