package com.elneren.shomecam.feature.setting;

import com.elneren.shomecam.core.utils.path.PathUtils;

/**
 * Dagger MembersInjector shape: the component calls the static injectPathUtils.
 */
public final class SettingActivity_MembersInjector {
  private SettingActivity_MembersInjector() {
  }

  public static void injectPathUtils(SettingActivity instance, PathUtils pathUtils) {
    instance.pathUtils = pathUtils;
  }
}
