package com.elneren.shomecam.feature.main.userinfo;

/**
 * Hilt's component implements this to fill in BusinessActivity's injected fields.
 */
public interface BusinessActivity_GeneratedInjector {
  void injectBusinessActivity(BusinessActivity businessActivity);
}
