/*
 * Declares the method through which a SettingP2PServerActivity receives its injected dependencies.
 */
package com.elneren.shomecam.feature.main.list;

public interface SettingP2PServerActivity_GeneratedInjector {
  void injectSettingP2PServerActivity(
      SettingP2PServerActivity settingP2PServerActivity);
}
