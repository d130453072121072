package com.google.zxing.activity;

import com.elneren.shomecam.core.utils.log.LogManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CaptureActivity_MembersInjector implements MembersInjector<CaptureActivity> {
  private final Provider<LogManager> logManagerProvider;

  private CaptureActivity_MembersInjector(Provider<LogManager> logManagerProvider) {
    this.logManagerProvider = logManagerProvider;
  }

  public static MembersInjector<CaptureActivity> create(Provider<LogManager> logManagerProvider) {
    return new CaptureActivity_MembersInjector(logManagerProvider);
  }

  @Override
  public void injectMembers(CaptureActivity instance) {
    injectLogManager(instance, logManagerProvider.get());
  }

  public static void injectLogManager(CaptureActivity instance, LogManager logManager) {
    instance.logManager = logManager;
  }
}
