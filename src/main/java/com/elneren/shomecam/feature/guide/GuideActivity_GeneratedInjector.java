package com.elneren.shomecam.feature.guide;

/**
 * Hilt's component implements this to fill in GuideActivity's injected fields.
 */
public interface GuideActivity_GeneratedInjector {
  void injectGuideActivity(GuideActivity guideActivity);
}
