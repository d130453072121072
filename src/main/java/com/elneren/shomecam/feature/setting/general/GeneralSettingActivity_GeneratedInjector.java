/*
 * Contract the activity component implements so that inject() can fill GeneralSettingActivity's
 * fields.
 */
package com.elneren.shomecam.feature.setting.general;

public interface GeneralSettingActivity_GeneratedInjector {
  void injectGeneralSettingActivity(GeneralSettingActivity generalSettingActivity);
}
