/*
 * Contract the activity component implements so that inject() can fill ContactCompanyActivity's
 * fields.
 */
package com.elneren.shomecam.feature.setting.contact;

public interface ContactCompanyActivity_GeneratedInjector {
  void injectContactCompanyActivity(ContactCompanyActivity contactCompanyActivity);
}
