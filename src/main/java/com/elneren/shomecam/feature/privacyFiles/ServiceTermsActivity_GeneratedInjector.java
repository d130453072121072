package com.elneren.shomecam.feature.privacyFiles;

/**
 * Hilt's component implements this to fill in ServiceTermsActivity's injected fields.
 */
public interface ServiceTermsActivity_GeneratedInjector {
  void injectServiceTermsActivity(ServiceTermsActivity serviceTermsActivity);
}
