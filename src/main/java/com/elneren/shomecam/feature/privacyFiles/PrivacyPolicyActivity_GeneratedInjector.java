package com.elneren.shomecam.feature.privacyFiles;

/**
 * Hilt's component implements this to fill in PrivacyPolicyActivity's injected fields.
 */
public interface PrivacyPolicyActivity_GeneratedInjector {
  void injectPrivacyPolicyActivity(PrivacyPolicyActivity privacyPolicyActivity);
}
