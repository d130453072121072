/*
 * Hilt component entry point that fills the injected members of SDCardStorageSettingActivity.
 */
package com.elneren.shomecam.feature.setting.cardstorage;

public interface SDCardStorageSettingActivity_GeneratedInjector {
  void injectSDCardStorageSettingActivity(
      SDCardStorageSettingActivity sDCardStorageSettingActivity);
}
