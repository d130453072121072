/*
 * Contract the activity component implements so that inject() can fill
 * CloudStorageSettingActivity's fields.
 */
package com.elneren.shomecam.feature.setting.cloudstorage;

public interface CloudStorageSettingActivity_GeneratedInjector {
  void injectCloudStorageSettingActivity(CloudStorageSettingActivity cloudStorageSettingActivity);
}
