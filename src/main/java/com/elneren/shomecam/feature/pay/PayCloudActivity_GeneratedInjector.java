package com.elneren.shomecam.feature.pay;

/**
 * Hilt's component implements this to fill in PayCloudActivity's injected fields.
 */
public interface PayCloudActivity_GeneratedInjector {
  void injectPayCloudActivity(PayCloudActivity payCloudActivity);
}
