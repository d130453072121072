/*
 * The activity component is cast to this to inject ShareUserManageActivity's fields.
 */
package com.elneren.shomecam.feature.setting.share;

public interface ShareUserManageActivity_GeneratedInjector {
  void injectShareUserManageActivity(ShareUserManageActivity shareUserManageActivity);
}
