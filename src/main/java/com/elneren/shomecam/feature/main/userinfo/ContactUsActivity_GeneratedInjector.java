/*
 * Declares the method through which a ContactUsActivity receives its injected dependencies.
 */
package com.elneren.shomecam.feature.main.userinfo;

public interface ContactUsActivity_GeneratedInjector {
  void injectContactUsActivity(ContactUsActivity contactUsActivity);
}
